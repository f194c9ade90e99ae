/*
 * Wraps PictureSelector in three entry points: the camera started from an activity, the camera
 * started from a fragment, and a single-select album started from an activity. Each call builds a
 * new selector request and returns at once. Nothing is stored between calls, and the chosen photo
 * reaches the screen only through its result callback. Only the album request sets an image
 * engine, here a Glide-backed one; the camera requests set none.
 */
package com.aldatec.xydd.picture_selector.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Opens the camera or the album for one new photo, with nothing pre-selected. The screen gets
 * the result in onActivityResult under PictureConfig.CHOOSE_REQUEST (188) and reads it with
 * PictureSelector.obtainSelectorList.
 */
public class TakePhotosUtils {

    /**
     * The instance holds no state, so sharing it across screens carries nothing over between
     * calls.
     */
    private static TakePhotosUtils mInstance;

    /**
     * Keeps no screen: each call names the screen that gets the result.
     */
    public static TakePhotosUtils getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new TakePhotosUtils();
        }
        return mInstance;
    }

    /**
     * 拍照（单张）
     */
    public void tokePhotoMoreClear(Activity activity) {
        // openCamera skips the album and goes straight to taking a photo.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍照（单张），结果回到 fragment
     */
    public void tokePhotoMoreClear(Fragment fragment) {
        // Same camera request as above, built from a fragment instead of an activity.
        PictureSelector.create(fragment)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 相册选择（单张）, isDisplayCamera: the album's first cell takes a new photo
     */
    public void tokePhotoMoreClearHasGallery(Activity activity, boolean isDisplayCamera) {
        // SINGLE mode with a maximum of 1 allows only one image to be picked. Here forResult opens
        // the album screen, while the camera calls use forResultActivity, and both return under
        // the same request code.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isDisplayCamera(isDisplayCamera)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The album's thumbnails and previews, drawn by Glide.
     */
    private static class GlideEngine implements ImageEngine {
        /**
         * A single shared engine with no fields; every method receives its Context on each call.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override decodes the image at maxWidth by maxHeight instead of the view's size, so a
            // large photo is not decoded at full resolution.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers and grid cells are centre-cropped so each one fills its cell.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // While paused, Glide holds back new loads for this context until resumeRequests is
            // called.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
