/*
 * Draws a ripple that repeats without end. Each frame takes a phase from the uptime clock and
 * draws two filled circles in the app colour, whose radius grows and alpha falls as the phase
 * rises.
 */
package com.fenrino.zsqixingguan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.fenrino.zsqixingguan.R;

/**
 * Rings that keep spreading out from the centre and fading, drawn behind the play button.
 */
public class RippleView extends View {
    private static final long PERIOD = 2000;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.app_color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        float minRadius = maxRadius / 3;
        // Phase runs from 0 to 1 every 2000 ms. For example, uptime 4500 gives 0.25; in a 300 px
        // square view the rings are then 50 + 100·0.25 = 75 px and 125 px wide in radius, with
        // alpha 75 and 25.
        float phase = (SystemClock.uptimeMillis() % PERIOD) / (float) PERIOD;
        // Two rings half a period apart.
        for (float p : new float[]{phase, (phase + 0.5f) % 1f}) {
            paint.setAlpha((int) (100 * (1 - p)));
            canvas.drawCircle(cx, cy, minRadius + (maxRadius - minRadius) * p, paint);
        }
        // Each draw asks for the next frame; nothing else drives the animation.
        postInvalidateOnAnimation();
    }
}
