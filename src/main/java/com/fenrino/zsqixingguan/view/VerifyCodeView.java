/*
 * Spreads the text of a hidden edit field across six TextView cells and reports each change as
 * complete or not. Every edit rebuilds all cells from the whole text, then calls the listener if
 * one is set. Callers read the digits with getEditContent(), or reach the field itself through
 * getEditText().
 */
package com.fenrino.zsqixingguan.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrino.zsqixingguan.databinding.ViewVerifyCodeBinding;

/**
 * Six-cell code input. A hidden VerifyEditText takes the typing and each cell shows one digit.
 * inputComplete() fires once all six are entered, invalidContent() on any shorter content.
 */
public class VerifyCodeView extends RelativeLayout {

    private ViewVerifyCodeBinding binding;
    private TextView[] textViews;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVerifyCodeBinding.inflate(LayoutInflater.from(context), this, true);
        // The array order is the display order, and its length, six, is also the length counted as
        // complete.
        textViews = new TextView[]{binding.tv0, binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5};
        binding.editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                for (int i = 0; i < textViews.length; i++) {
                    // Cells past the end of the text are cleared, so deleting a digit empties its
                    // cell. For example, text "12" fills tv0 and tv1 and blanks the other four.
                    textViews[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // Only an exact length match counts as complete. Longer text, if the field
                    // allows it, also gets invalidContent, and the listener runs on every change,
                    // including when the text becomes empty.
                    if (content.length() == textViews.length) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    public VerifyEditText getEditText() {
        return binding.editTextView;
    }

    public String getEditContent() {
        return binding.editTextView.getText().toString();
    }

    /**
     * Only one listener is kept and a new one replaces the old. Null silences both callbacks.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
