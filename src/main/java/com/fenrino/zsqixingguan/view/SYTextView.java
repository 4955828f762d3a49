/*
 * Text view that drops extra font padding and, when built from XML, picks one of three bundled
 * fonts by its syFont attribute.
 */
package com.fenrino.zsqixingguan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.fenrino.zsqixingguan.R;

public class SYTextView extends AppCompatTextView {

    public SYTextView(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    public SYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SYTextView);
        // syFont 2 picks medium and 3 picks bold, while 0 (the default when unset) and every other
        // value keep regular.
        int font = ta.getInt(R.styleable.SYTextView_syFont, 0);
        ta.recycle();
        int fontId = R.font.sy_regular;
        switch (font) {
            case 2:
                fontId = R.font.sy_medium;
                break;
            case 3:
                fontId = R.font.sy_bold;
                break;
            default:
        }
        Typeface typeface = ResourcesCompat.getFont(context, fontId);
        setIncludeFontPadding(false);
        setTypeface(typeface);
    }

    /**
     * Passes the style through to super only, so neither a syFont font nor
     * setIncludeFontPadding(false) is applied on this path.
     */
    public SYTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects a font resource id such as R.font.sy_bold, not a syFont attribute value.
     */
    public void setFontFamily(int fontFamily) {
        setTypeface(ResourcesCompat.getFont(getContext(), fontFamily));
    }
}
