/*
 * Opens the PictureSelector library's camera or gallery for images only and returns the model
 * used. Activity and Fragment overloads wrap their host with PictureSelector.create and forward to
 * a PictureSelector overload, and the gallery count defaults to four. The picked media come back
 * to the host under the given request code and are read with getResult.
 */
package com.ralvario.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorUtils {
    public static PictureSelectionModel openCamera(Activity mContext, int requestCode) {
        return openCamera(PictureSelector.create(mContext), requestCode);
    }

    public static PictureSelectionModel openCamera(Fragment mContext, int requestCode) {
        return openCamera(PictureSelector.create(mContext), requestCode);
    }

    public static PictureSelectionModel openCamera(PictureSelector mPictureSelector, int requestCode) {
        PictureSelectionModel model = mPictureSelector.openCamera(PictureMimeType.ofImage());
        // forResult is called before the model is returned, so any settings chained onto the
        // returned model come after the launch call.
        model.forResult(requestCode);
        return model;
    }

    public static PictureSelectionModel openGallery(Activity mContext, int requestCode) {
        return openGallery(PictureSelector.create(mContext), requestCode);
    }

    public static PictureSelectionModel openGallery(Fragment mContext, int requestCode) {
        return openGallery(PictureSelector.create(mContext), requestCode);
    }

    public static PictureSelectionModel openGallery(PictureSelector mPictureSelector, int requestCode) {
        // The default of four gives a 4-column grid and allows at most 4 picked images.
        return openGallery(mPictureSelector, requestCode, 4);
    }


    public static PictureSelectionModel openGallery(Activity mContext, int requestCode, int chooseSize) {
        return openGallery(PictureSelector.create(mContext), requestCode, chooseSize);
    }

    public static PictureSelectionModel openGallery(Fragment mContext, int requestCode, int chooseSize) {
        return openGallery(PictureSelector.create(mContext), requestCode, chooseSize);
    }

    /**
     * Because this overload is private, callers holding a PictureSelector can only get the default
     * of four; a custom count needs the Activity or Fragment overload. For example,
     * openGallery(activity, 7, 9) gives a 9-column grid, up to 9 images, preview on, and results
     * under request code 7.
     */
    private static PictureSelectionModel openGallery(PictureSelector mPictureSelector, int requestCode, int chooseSize) {
        PictureSelectionModel model = mPictureSelector.openGallery(PictureMimeType.ofImage());
        // chooseSize goes to imageSpanCount, the number of grid columns, and to maxSelectNum, the
        // limit on how many images can be picked.
        model.imageSpanCount(chooseSize)
                .maxSelectNum(chooseSize)
                .previewImage(true)
                .forResult(requestCode);
        return model;
    }

    /**
     * Takes the Intent delivered to the host with the request code and returns the list of picked
     * media.
     */
    public static List<LocalMedia> getResult(Intent data) {
        return PictureSelector.obtainMultipleResult(data);
    }
}
