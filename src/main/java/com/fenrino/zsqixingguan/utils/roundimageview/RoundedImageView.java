/*
 * Draws the image inside a rounded-rectangle clip that covers the whole view. The corner radius is
 * fixed at construction, and the clip path is rebuilt on every draw from the current size.
 */
package com.fenrino.zsqixingguan.utils.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to rounded corners (6dp).
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * The path and rectangle are reused across draws, so onDraw allocates no objects.
     */
    private Path path = new Path();
    private RectF rect = new RectF();
    private float radius;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp to pixels: on a screen with density 3 the radius is 18 pixels.
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to the image drawing, so later drawing is not clipped.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
