/*
 * Adapts the picture selector's ImageEngine calls to Glide, with one shared instance. The plain
 * and grid loads go straight into an ImageView, while the preview load decodes a Bitmap into a
 * custom target so it can pick the view and drive the selector's loading callback.
 */
package com.fenrino.zsqixingguan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picture selector's images through Glide. Every load is skipped once the activity is
 * gone (ImageLoaderUtils.assertValidRequest).
 */
public class GlideEngine implements ImageEngine {

    /**
     * volatile makes the instance built inside the lock fully visible to threads that read it
     * without taking the lock.
     */
    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview of a network image. The selector has already made visible the view to use: the long
     * image view for very tall pictures, imageView otherwise.
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // The callback is optional, so every use of it checks for null first.
        if (callback != null) {
            callback.onShowLoading();
        }
        // asBitmap gives a Bitmap that either the long image view or the plain ImageView can take,
        // so the target decides where it goes.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The long image view wins only when it exists and is visible; otherwise the
                // bitmap goes to imageView.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure also hides the loading indicator, so it does not stay on screen when a
                // preview cannot load.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // asBitmap decodes an animated image as a single frame, and 180 by 180 with centerCrop
        // fills the folder thumbnail.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // Grid cells are decoded at 200 by 200 and centre-cropped, so large photos are not loaded
        // at full size into small cells.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
