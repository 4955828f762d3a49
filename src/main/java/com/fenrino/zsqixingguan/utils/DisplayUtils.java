/*
 * Screen-size helpers that read display metrics through QXGApplication.getContext(), so callers
 * pass no Context. Each call reads the metrics afresh.
 */
package com.fenrino.zsqixingguan.utils;

import android.util.TypedValue;

import com.fenrino.zsqixingguan.QXGApplication;

public class DisplayUtils {
    /**
     * 根据手机的分辨率从 dp 转成为 px
     */
    public static int dpToPx(float dpValue) {
        // The int cast truncates: 1.5 dp at density 3.0 is 4.5, which becomes 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, QXGApplication.getContext().getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 px(像素) 转成为 dp
     */
    public static int px2dip(float pxValue) {
        float scale = QXGApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value: 45 px at density 2.0 is 22.5 +
        // 0.5, which gives 23 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取手机分辨率宽度
     */
    public static int getScreenWidth() {
        return QXGApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取手机分辨率高度
     */
    public static int getScreenHeight() {
        return QXGApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(){
        // Computes a fixed 25 dp, rounded up: density 2.75 gives 68.75, so 69 px.
        return (int) Math.ceil( 25 * QXGApplication.getContext().getResources().getDisplayMetrics().density );
    }
}
