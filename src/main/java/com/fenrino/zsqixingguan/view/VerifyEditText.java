package com.fenrino.zsqixingguan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The hidden input behind VerifyCodeView's cells. Its text is not visible, so the cursor is kept
 * at the end: typing appends and deleting removes the last digit.
 */
public class VerifyEditText extends AppCompatEditText {

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length = getText() == null ? 0 : getText().length();
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }
}
