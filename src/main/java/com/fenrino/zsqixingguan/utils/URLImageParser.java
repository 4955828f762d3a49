package com.fenrino.zsqixingguan.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image getter for Html.fromHtml. Each <img> first gets an empty drawable; Universal-Image-Loader
 * (initialised by NewsDetailActivity) then loads the picture, which is scaled to maxWidth, and the
 * text view is set again so its layout makes room for it.
 */
public class URLImageParser implements Html.ImageGetter {

    private TextView textView;
    private int maxWidth;

    public URLImageParser(TextView textView, int maxWidth) {
        this.textView = textView;
        this.maxWidth = maxWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        final URLDrawable urlDrawable = new URLDrawable(textView.getResources());
        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage == null || loadedImage.getWidth() == 0) {
                    return;
                }
                int width = maxWidth;
                int height = (int) ((long) loadedImage.getHeight() * maxWidth / loadedImage.getWidth());
                urlDrawable.drawable = new BitmapDrawable(textView.getResources(), loadedImage);
                urlDrawable.drawable.setBounds(0, 0, width, height);
                urlDrawable.setBounds(0, 0, width, height);
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    /**
     * Placeholder handed to the text; it draws the loaded picture once there is one.
     */
    private static class URLDrawable extends BitmapDrawable {
        private Drawable drawable;

        URLDrawable(Resources resources) {
            super(resources, (Bitmap) null);
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
