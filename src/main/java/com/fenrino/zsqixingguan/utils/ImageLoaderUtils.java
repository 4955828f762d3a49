/*
 * Tells whether a Context still belongs to a live Activity before images are loaded into it. It
 * looks through one ContextWrapper layer to find that Activity.
 */
package com.fenrino.zsqixingguan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
    /**
     * 判断activity是否还持有，用来防止Glide加载图片闪退问题
     *
     * @param context
     * @return false 已被销毁
     * true 未被销毁
     */
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);

        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;

            // Only one level of wrapping is inspected; a base that is itself a wrapper falls
            // through to true.
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isDestroy((Activity) contextWrapper.getBaseContext());

            } else {
                // A wrapper whose base is not an Activity, such as an application context, counts
                // as valid.
                return true;
            }
        }

        // Any other context, including null, passes because instanceof is false for both checks.
        return true;
    }

    /**
     * 判断activity是否存在
     *
     * @param activity
     * @return true 已经销毁     false 未被销毁
     */
    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        }

        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }

        return false;

    }

}
