/*
 * Shows a multiple-choice question as a title and one checkbox per answer, built fresh on each
 * bind. Ticking or unticking a box writes the flag straight into its Answer, and submit later
 * joins the flagged serial numbers into answerContent.
 */
package com.fenrino.zsqixingguan.main.question.detail;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fenrino.zsqixingguan.R;

public class QuestionMultipleViewHolder extends QuestionBaseViewHolder {
    private AppCompatTextView titleView;

    private LinearLayoutCompat checkBoxGroup;

    public QuestionMultipleViewHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.titleView);
        checkBoxGroup = itemView.findViewById(R.id.checkBoxGroup);
    }

    @Override
    protected void setData(Question question) {
        // The title uses the 1-based index set by the detail view model, e.g. "2." followed by the
        // title.
        titleView.setText(question.getIndex() + "." + question.getTitle());
        // A recycled row still holds the checkboxes of the question it showed before.
        checkBoxGroup.removeAllViews();
        // With no answers the group stays empty and only the title shows.
        if (question.getAnswers() != null && !question.getAnswers().isEmpty()) {
            for (Answer answer : question.getAnswers()) {
                AppCompatCheckBox checkBox = new AppCompatCheckBox(itemView.getContext());
                checkBox.setText(answer.getContent());
                // Checked before the listener is attached, so restoring the state does not write
                // back into the answer.
                checkBox.setChecked(answer.isSelect());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each listener captures its own Answer, so a tick updates only that
                        // answer.
                        answer.setSelect(isChecked);
                    }
                });
                checkBoxGroup.addView(checkBox, LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
