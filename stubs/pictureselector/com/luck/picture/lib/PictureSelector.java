// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts a pick from an activity or a fragment and reads the answer. Picked content is copied
 * into the app's cache folder ("picture_selector"), so every LocalMedia has a file path.
 */
public final class PictureSelector {
    private static final String CACHE_FOLDER = "picture_selector";
    /**
     * Application context of the last selector, for copying picked content.
     */
    private static Context appContext;

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
        Context context = activity != null ? activity : fragment.getContext();
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * The files in a picker's answer: its clip items, else its data uri, else the camera's
     * picture in the "data" extra. Items that cannot be read are left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // In PictureSelector, its own picker screen puts the chosen LocalMedia list into the
        // result intent, and this method only reads that list back. This stub instead reads the
        // system picker's answer and copies each picked item into the cache folder. A null intent
        // gives an empty list in both.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                addUri(result, clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addUri(result, data.getData());
        } else {
            // The camera is started without EXTRA_OUTPUT, so the system camera hands back only a
            // small thumbnail bitmap in this extra. A camera pick therefore yields a
            // low-resolution JPEG, whereas PictureSelector's own camera saves the full-size photo.
            Object extra = data.getExtras() == null ? null : data.getExtras().get("data");
            if (extra instanceof Bitmap && appContext != null) {
                File file = newCacheFile("jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 100, out);
                    result.add(new LocalMedia(file.getAbsolutePath()));
                } catch (IOException ignored) {
                    file.delete();
                }
            }
        }
        return result;
    }

    void startForResult(Intent intent, int requestCode) {
        Fragment host = fragment.get();
        if (host != null) {
            if (host.getContext() != null) {
                appContext = host.getContext().getApplicationContext();
            }
            host.startActivityForResult(intent, requestCode);
            return;
        }
        Activity hostActivity = activity.get();
        if (hostActivity != null) {
            hostActivity.startActivityForResult(intent, requestCode);
        }
    }

    private static void addUri(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            result.add(new LocalMedia(uri.getPath()));
            return;
        }
        if (appContext == null) {
            return;
        }
        ContentResolver resolver = appContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = newCacheFile(extension == null ? "jpg" : extension);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                file.delete();
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            result.add(new LocalMedia(file.getAbsolutePath()));
        } catch (IOException | SecurityException e) {
            file.delete();
        }
    }

    private static File newCacheFile(String extension) {
        File folder = new File(appContext.getCacheDir(), CACHE_FOLDER);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + "_" + System.nanoTime() + "." + extension);
    }
}
