/*
 * Opens the PictureSelector gallery for images only and loads its thumbnails and previews through
 * Glide. One shared instance holds the crop flag and the selection limit. Callers chain the
 * setters and then call showPop. Values set by one caller stay in place for the next caller unless
 * they are set again.
 */
package com.zalvetra.chat.app.utile;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Opens the picture picker; the picked pictures come back in onActivityResult with
 * PictureConfig.CHOOSE_REQUEST.
 */
public class PictureSelectorHelper {
    /**
     * Created when the class loads, and getInstance returns this same object, so crop and
     * maxSelectNum act as app-wide settings.
     */
    private static final PictureSelectorHelper INSTANCE = new PictureSelectorHelper();
    /**
     * Each load method hands the url to Glide for the given context and puts the result into the
     * given ImageView.
     */
    private static final ImageEngine GLIDE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };
    /**
     * False by default, so pictures come back uncropped until setCropWay(true) is called.
     */
    private boolean crop;
    /**
     * Starts at 1, which allows a single pick.
     */
    private int maxSelectNum = 1;

    public static PictureSelectorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so calls chain, e.g.
     * getInstance().setCropWay(true).setMaxSelectNum(9).showPop(activity).
     */
    public PictureSelectorHelper setCropWay(boolean crop) {
        this.crop = crop;
        return this;
    }

    public PictureSelectorHelper setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Reads crop and maxSelectNum when it is called, so setters must run before it.
     */
    public void showPop(Activity activity) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(GLIDE)
                .maxSelectNum(maxSelectNum).isEnableCrop(crop).forResult(PictureConfig.CHOOSE_REQUEST, 0, 0);
    }
}
