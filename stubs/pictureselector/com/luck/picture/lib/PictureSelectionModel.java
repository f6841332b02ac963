// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves.
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * The settings of one pick; forResult starts it. The gallery is the system's picker
 * (ACTION_GET_CONTENT), the camera the system's camera (ACTION_IMAGE_CAPTURE).
 */
public class PictureSelectionModel {
    /**
     * Selection mode: several files may be picked.
     */
    private static final int MULTIPLE = 2;

    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    private int selectionMode = MULTIPLE;
    private int imageSpanCount = 4;
    private int maxSelectNum = 9;
    private boolean previewImage;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /**
     * Columns of the picker's grid. The system picker lays itself out, so it is kept only.
     */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /**
     * Most files that one pick may return. The system picker has no such limit, so it is kept only.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Whether a picked image may be previewed. The system picker decides, so it is kept only.
     */
    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    /**
     * 1 for one file, 2 for several; it applies to a later forResult.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /**
     * Starts the picker; its answer comes to onActivityResult with this request code and is read
     * with PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
            if (selectionMode == MULTIPLE) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        selector.startForResult(intent, requestCode);
    }
}
