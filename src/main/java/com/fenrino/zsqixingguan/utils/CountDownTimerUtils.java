/*
 * Countdown that turns a text view into a disabled resend button showing the remaining seconds in
 * red, then makes it clickable again when time runs out. The durations go straight to Android's
 * CountDownTimer, which calls onTick at each interval and onFinish at the end; the caller must
 * call start().
 */
package com.fenrino.zsqixingguan.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class CountDownTimerUtils extends CountDownTimer {
    private AppCompatTextView mTextView;

    public CountDownTimerUtils(AppCompatTextView mTextView, long millisInFuture, long countDownInterval) {
        super( millisInFuture, countDownInterval );
        this.mTextView = mTextView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(mTextView == null){
            Log.d(toString(), "onTick: 获取验证码出错了");
            return;
        }
        mTextView.setClickable( false );
        // Integer division floors the seconds, so 4999 ms left shows (4)重发.
        mTextView.setText("(" + millisUntilFinished / 1000 + ")重发" );
        mTextView.setBackgroundColor( Color.parseColor("#cccccc"));
        //设置数字为红色
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The span colours only the digits: for 12 seconds the text (12)重发 is red from index 1 up
        // to 3, which leaves the opening parenthesis uncoloured.
        spannableString.setSpan(redSpan, 1, String.valueOf(millisUntilFinished / 1000).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重发");
        mTextView.setClickable(true);
        mTextView.setBackgroundColor(Color.parseColor("#cccccc"));
    }
}
