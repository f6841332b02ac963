/*
 * Loads images into ImageViews through Glide after checking that the host Activity or Fragment can
 * still take a request. Each with overload returns a RequestManager or null. Every downloadImage
 * overload returns silently on null, and shows a fallback image directly when the url is empty or
 * the file is missing. Otherwise it starts a load that uses that same image as placeholder and
 * error. Overloads without defaultPic use R.mipmap.ic_launcher as the fallback.
 */
package com.ralvario.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ralvario.R;

import java.io.File;

/**
 * Stateless; the overloads differ only in host type (Activity, Fragment, Context), image source
 * (url or File) and whether the fallback resource is passed in.
 */
public class GlideUtils {

    //解决Glide.with传入activity必须做判断问题

    public static RequestManager with(Activity activity) {
        // Returns null for a destroyed or finishing activity, so no load is started for a screen
        // that is closing.
        if (!(activity.isDestroyed() || activity.isFinishing())) {
            return Glide.with(activity);
        }
        return null;
    }

    public static RequestManager with(Fragment fragment) {
        // A fragment that is not added yields null.
        if (fragment.isAdded()) {
            return Glide.with(fragment);
        }

        return null;
    }

    public static RequestManager with(Context context) {
        // A context that is not an Activity, such as the application context, always gets a
        // manager; an Activity is checked the same way as in with(Activity).
        if (context instanceof Activity){
            Activity activity = (Activity) context;
            if (!(activity.isDestroyed() || activity.isFinishing())) {
                return Glide.with(context);
            }
        }else {
            return Glide.with(context);
        }

        return null;
    }

    /**
     * 常用Glide下载图片工具
     * @param activity activity
     * @param url url
     * @param view ImageView
     */
    public static void downloadImage(Activity activity, String url, ImageView view) {
        // A null manager means the host is gone, so the method returns without touching the view.
        RequestManager myRequestManager = with(activity);
        if (myRequestManager==null){
            return;
        }
        // A null or empty url shows the launcher icon at once instead of issuing a request.
        if (TextUtils.isEmpty(url)){
            view.setImageResource(R.mipmap.ic_launcher);
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        // The launcher icon is shown while loading and stays if loading fails.
        myOptions.error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher);
        // Glide.with(activity) ties this request to the activity's lifecycle.
        myRequestManager.load(url).apply(myOptions).into(view);
    }

    /**
     * 常用Glide下载图片工具
     * @param fragment fragment
     * @param url url
     * @param view ImageView
     */
    public static void downloadImage(Fragment fragment, String url, ImageView view) {
        // A null result from with(fragment) means the fragment is not added; otherwise the request
        // follows the fragment's lifecycle.
        RequestManager myRequestManager = with(fragment);
        if (myRequestManager==null){
            return;
        }
        if (TextUtils.isEmpty(url)){
            view.setImageResource(R.mipmap.ic_launcher);
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher);
        myRequestManager.load(url).apply(myOptions).into(view);
    }

    /**
     * 常用Glide下载图片工具
     * @param context context
     * @param url url
     * @param view ImageView
     */
    public static void downloadImage(Context context, String url, ImageView view) {
        // With an Activity context this behaves like the Activity overload; other contexts always
        // get a manager.
        RequestManager myRequestManager = with(context);
        if (myRequestManager==null){
            return;
        }
        if (TextUtils.isEmpty(url)){
            view.setImageResource(R.mipmap.ic_launcher);
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher);
        myRequestManager.load(url).apply(myOptions).into(view);
    }


    /**
     * 常用Glide加载图片工具
     * @param activity activity
     * @param file file
     * @param view ImageView
     */
    public static void downloadImage(Activity activity, File file, ImageView view) {
        // File variant: a missing file shows the launcher icon without calling Glide, and file
        // must be non-null because exists() is called on it.
        RequestManager myRequestManager = with(activity);
        if (myRequestManager==null){
            return;
        }
        if (!file.exists()){
            view.setImageResource(R.mipmap.ic_launcher);
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher);
        // A File source uses the same placeholder and error options as a url.
        myRequestManager.load(file).apply(myOptions).into(view);

    }

    /**
     * 常用Glide加载图片工具
     * @param fragment fragment
     * @param file file
     * @param view ImageView
     */
    public static void downloadImage(Fragment fragment, File file, ImageView view) {
        RequestManager myRequestManager = with(fragment);
        if (myRequestManager==null){
            return;
        }
        if (!file.exists()){
            view.setImageResource(R.mipmap.ic_launcher);
            return;
        }
        // Options are built in one chain here, with the same placeholder and error as the other
        // overloads.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher);
        myRequestManager.load(file).apply(requestOptions).into(view);
    }

    /**
     * 常用Glide加载图片工具
     * @param context context
     * @param file file
     * @param view ImageView
     */
    public static void downloadImage(Context context, File file, ImageView view) {
        RequestManager myRequestManager = with(context);
        if (myRequestManager==null){
            return;
        }
        // Existence is checked only at call time; a file removed afterwards shows the error image
        // during loading.
        if (!file.exists()){
            view.setImageResource(R.mipmap.ic_launcher);
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher);
        myRequestManager.load(file).apply(myOptions).into(view);
    }



    /**
     * 常用Glide下载图片工具
     * @param activity activity
     * @param url url
     * @param view ImageView
     * @param defaultPic int
     */
    public static void downloadImage(Activity activity, String url, ImageView view,int defaultPic) {
        // defaultPic is a drawable resource id used for the empty-url case, the placeholder and
        // the error image alike.
        RequestManager myRequestManager = with(activity);
        if (myRequestManager==null){
            return;
        }
        if (TextUtils.isEmpty(url)){
            view.setImageResource(defaultPic);
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        // The same id serves as placeholder and error, so a failed load looks the same as one
        // still in progress.
        myOptions.error(defaultPic).placeholder(defaultPic);
        myRequestManager.load(url).apply(myOptions).into(view);
    }

    /**
     * 常用Glide下载图片工具
     * @param fragment fragment
     * @param url url
     * @param view ImageView
     * @param defaultPic int
     */
    public static void downloadImage(Fragment fragment, String url, ImageView view,int defaultPic) {
        // Fragment form of the defaultPic overload; a fragment that is not added leaves the view
        // unchanged.
        RequestManager myRequestManager = with(fragment);
        if (myRequestManager==null){
            return;
        }
        // An empty url sets defaultPic directly and skips Glide.
        if (TextUtils.isEmpty(url)){
            view.setImageResource(defaultPic);
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.error(defaultPic).placeholder(defaultPic);
        myRequestManager.load(url).apply(myOptions).into(view);
    }

    /**
     * 常用Glide下载图片工具
     * @param context context
     * @param url url
     * @param view ImageView
     * @param defaultPic int
     */
    public static void downloadImage(Context context, String url, ImageView view,int defaultPic) {
        // A finishing or destroyed Activity passed as a Context also returns without changing the
        // view.
        RequestManager myRequestManager = with(context);
        if (myRequestManager==null){
            return;
        }
        if (TextUtils.isEmpty(url)){
            view.setImageResource(defaultPic);
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.error(defaultPic).placeholder(defaultPic);
        myRequestManager.load(url).apply(myOptions).into(view);
    }


    /**
     * 常用Glide加载图片工具
     * @param activity activity
     * @param file file
     * @param view ImageView
     * @param defaultPic int
     */
    public static void downloadImage(Activity activity, File file, ImageView view,int defaultPic) {
        // defaultPic replaces the launcher icon for a missing file, the placeholder and the error
        // case.
        RequestManager myRequestManager = with(activity);
        if (myRequestManager==null){
            return;
        }
        // file must be non-null, since exists() is called on it before any request.
        if (!file.exists()){
            view.setImageResource(defaultPic);
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.error(defaultPic).placeholder(defaultPic);
        myRequestManager.load(file).apply(myOptions).into(view);

    }

    /**
     * 常用Glide加载图片工具
     * @param fragment fragment
     * @param file file
     * @param view ImageView
     * @param defaultPic int
     */
    public static void downloadImage(Fragment fragment, File file, ImageView view,int defaultPic) {
        // Same steps as the Activity File overload, gated by whether the fragment is added.
        RequestManager myRequestManager = with(fragment);
        if (myRequestManager==null){
            return;
        }
        if (!file.exists()){
            view.setImageResource(defaultPic);
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .error(defaultPic)
                .placeholder(defaultPic);
        // Starts the asynchronous load from the file with defaultPic shown until it finishes or
        // fails.
        myRequestManager.load(file).apply(requestOptions).into(view);
    }

    /**
     * 常用Glide加载图片工具
     * @param context context
     * @param file file
     * @param view ImageView
     * @param defaultPic int
     */
    public static void downloadImage(Context context, File file, ImageView view,int defaultPic) {
        // Context form; only an Activity context can cause the early return.
        RequestManager myRequestManager = with(context);
        if (myRequestManager==null){
            return;
        }
        // A missing file shows defaultPic directly instead of starting a load.
        if (!file.exists()){
            view.setImageResource(defaultPic);
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.error(defaultPic).placeholder(defaultPic);
        myRequestManager.load(file).apply(myOptions).into(view);
    }

}
