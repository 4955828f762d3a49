package com.fenrino.zsqixingguan.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrino.zsqixingguan.databinding.ToolbarNormalBinding;

/**
 * Plain title bar: back button, centered title and an optional right-hand text button. It inflates
 * toolbar_normal with the hosting activity's inflater, so backButton and rightButton can also be
 * looked up from the activity (rightButton as AppCompatTextView).
 */
public class QXGNormalToolBar extends FrameLayout {

    private ToolbarNormalBinding binding;
    private QXGNormalToolBarListener backButtonListener;

    public QXGNormalToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ToolbarNormalBinding.inflate(LayoutInflater.from(context), this, true);
        binding.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Screens that set no listener are simply closed.
                if (backButtonListener != null) {
                    backButtonListener.backButtonClick();
                } else if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setRightButton(String text, OnClickListener listener) {
        binding.rightButton.setText(text);
        binding.rightButton.setOnClickListener(listener);
        binding.rightButton.setVisibility(View.VISIBLE);
    }

    public void setBackButtonClick(QXGNormalToolBarListener listener) {
        this.backButtonListener = listener;
    }

    public interface QXGNormalToolBarListener {
        void backButtonClick();
    }
}
