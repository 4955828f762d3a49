/*
 * Fills one row of the survey list with its theme and its start and end times, each time passed to
 * QXGUtils.parseServerTime with the "yyyy-MM-dd HH:mm" pattern.
 */
package com.fenrino.zsqixingguan.main.question;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseViewHolder;
import com.fenrino.zsqixingguan.utils.QXGUtils;

public class QuestionListViewHolder extends BaseViewHolder {
    private AppCompatTextView title1;
    private AppCompatTextView time1;
    private AppCompatTextView time2;

    public QuestionListViewHolder(@NonNull View itemView) {
        super(itemView);

        title1 = itemView.findViewById(R.id.title1);
        time1=itemView.findViewById(R.id.time1);
        time2 = itemView.findViewById(R.id.time2);
    }

    public void setData(QuestionList question) {
        // Each view is null-checked, so a layout without one of these ids still binds the rest
        // instead of failing.
        if (title1 != null) title1.setText(question.getTheme());
        if (time1 != null) time1.setText(QXGUtils.parseServerTime(question.getStartTime(), "yyyy-MM-dd HH:mm"));
        if (time2 != null) time2.setText(QXGUtils.parseServerTime(question.getEndTime(), "yyyy-MM-dd HH:mm"));
    }
}
