/*
 * Base for layout-driven dialogs: the constructor inflates the subclass layout, binds its views
 * and runs initView(), and onCreate later installs that view, sizes the window and routes
 * dismissal through the onDismiss hook and an optional external listener. show() and dismiss()
 * check whether the hosting Activity is finishing or destroyed before touching the window.
 * Progress calls are passed on to the context when it is a BaseActivity.
 */
package com.ralvario.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ralvario.R;
import com.ralvario.network.RetrofitExampleInterface;

public abstract class BaseDialog extends Dialog implements RetrofitExampleInterface {

    protected Context activity;
    private ViewGroup parent;
    private OnBaseDismissListener dismissListener;

    public BaseDialog(Context activity) {
        this(activity, R.style.DialogDimenPure);
    }

    public BaseDialog(Context activity, int style) {
        super(activity, style);
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // getContentView() and initView() run inside the superclass constructor, so a subclass's
        // own field initializers have not yet run when they are called.
        parent = (ViewGroup) inflater.inflate(getContentView(), null);
        ButterKnife.bind(this, parent);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(parent);
        // Passing 8 makes the dialog eight tenths of the screen width.
        buildSize(8);
    }

    protected void buildSize(int size) {
        Window window = this.getWindow();  //得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        // size is in tenths of the screen width, computed as widthPixels / (10 / size): with 1080
        // px and size 8 the width is 1080 / 1.25 = 864 px.
        wl.width = (int)(getContext().getResources().getDisplayMetrics().widthPixels/(10d/size)); //设置宽度
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.BaseDialogAnim);  //设置动画
        window.setAttributes(wl);
        // The dismiss wrapper is installed here, so a subclass that overrides onCreate without
        // reaching buildSize gets neither the onDismiss hook nor the external listener; the
        // listener field is read at dismiss time, so setDismissListener may be called before or
        // after this.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BaseDialog.this.onDismiss(dialog);
                if (dismissListener != null){
                    dismissListener.onDismiss(dialog);
                }
            }
        });
    }

    protected void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void show() {
        // 判断context是否存在
        if (activity != null && activity instanceof Activity) {
            // 判断activity是否在销毁中
            boolean activityFinishing = ((Activity) activity).isFinishing();
            if (activityFinishing) {
                return;
            }
            boolean activityDestroyed = ((Activity) activity).isDestroyed();
            if (activityDestroyed) {
                return;
            }
        }
        // A dialog already on screen is closed through this class's dismiss() and then shown
        // again.
        if (isShowing()) {
            this.dismiss();
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // 判断context是否存在
        if (activity != null && activity instanceof Activity) {
            // 判断activity是否在销毁中
            boolean activityFinishing = ((Activity) activity).isFinishing();
            if (activityFinishing) {
                // While the Activity is finishing its window still exists, so the dialog is closed
                // here.
                super.dismiss();
                return;
            }
            boolean activityDestroyed = ((Activity) activity).isDestroyed();
            if (activityDestroyed) {
                return;
            }
        }
        // activity is kept, so later show() calls still run the finishing check and
        // showProgress/hideProgress keep working.
        super.dismiss();
    }

    /**
     * Returns this so the call can be chained with setCancelableOutside.
     */
    public BaseDialog setDismissListener(OnBaseDismissListener dismissListener){
        this.dismissListener = dismissListener;
        return this;
    }

    public BaseDialog setCancelableOutside(boolean isCancel){
        setCanceledOnTouchOutside(isCancel);
        return this;
    }

    /**
     * Calls the listener at once with this dialog and which; nothing is registered for later
     * clicks.
     */
    protected void setOnClickListener(DialogInterface.OnClickListener listener, int which){
        if (listener != null){
            listener.onClick(this, which);
        }
    }

    public interface OnBaseDismissListener{
        void onDismiss(DialogInterface dialog);
    }

    public abstract int getContentView();

    public abstract void initView();

    public void showProgress(String msg) {
        // Only a BaseActivity context shows a progress indicator; any other context makes this a
        // no-op.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress(msg);
        }
    }

    public void hideProgress() {

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgress();
        }
    }


    @Override
    public Activity getActivityExample() {
        return null;
    }

    @Override
    public Fragment getFragmentExample() {
        return null;
    }

}
