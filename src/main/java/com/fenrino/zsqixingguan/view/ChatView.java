/*
 * Builds a floating button and, when given an Activity context, adds itself to that activity's
 * content container in the bottom-right corner. Clicking the inflated baoliao view starts
 * ExposureActivity through the same context.
 */
package com.fenrino.zsqixingguan.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrino.zsqixingguan.databinding.ViewFloatingButtonBinding;
import com.fenrino.zsqixingguan.main.exposure.ExposureActivity;

/**
 * Floating button (view_floating_button) that places itself over the activity's content, at the
 * bottom right above the tab bar. 爆料 opens ExposureActivity.
 */
public class ChatView extends FrameLayout {

    public ChatView(final Context context) {
        super(context);
        // Inflating with attachToParent set to true puts the button inside this FrameLayout, so
        // ChatView is the view that gets positioned.
        ViewFloatingButtonBinding binding = ViewFloatingButtonBinding.inflate(LayoutInflater.from(context), this, true);
        binding.baoliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ExposureActivity.class));
            }
        });

        // With any other context the view is built but added nowhere.
        if (context instanceof Activity) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            // Margins are in dp and converted to pixels: at density 3 (xxhdpi) the right margin is
            // 42 px and the bottom margin 240 px.
            float density = getResources().getDisplayMetrics().density;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
            params.rightMargin = (int) (14 * density);
            params.bottomMargin = (int) (80 * density);
            content.addView(this, params);
        }
    }
}
