/*
 * Shows a single-choice question as a title and a RadioGroup with one button per answer, rebuilt
 * on each bind. Each button writes its checked state into its Answer, and the group's mutual
 * exclusion leaves one answer flagged, which submit turns into answerContent.
 */
package com.fenrino.zsqixingguan.main.question.detail;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenrino.zsqixingguan.R;

public class QuestionSingleViewHolder extends QuestionBaseViewHolder {
    private AppCompatTextView titleView;
    private RadioGroup radioGroup;

    public QuestionSingleViewHolder(@NonNull View itemView) {
        super(itemView);

        radioGroup = itemView.findViewById(R.id.radioGroup);
        titleView = itemView.findViewById(R.id.titleView);
    }

    @Override
    protected void setData(Question question) {
        titleView.setText(question.getIndex() + "." + question.getTitle());
        // A recycled row still holds the buttons of the question it showed before.
        radioGroup.removeAllViews();
        if (question.getAnswers() != null && !question.getAnswers().isEmpty()) {
            for (int a = 0; a <question.getAnswers().size(); a++) {
                Answer answer=question.getAnswers().get(a);
                RadioButton answerContentView = new RadioButton(itemView.getContext());
                // Attached before setChecked below, so restoring a saved selection calls it too
                // and writes the same value back.
                answerContentView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // When another button is chosen, the group unchecks this one and this call
                        // clears its select flag, so only the chosen answer stays flagged.
                        answer.setSelect(isChecked);
                    }
                });
                // The label is the serial number followed directly by the answer text, with
                // nothing between them.
                answerContentView.setText(answer.getSerialNumber()+answer.getContent());
                radioGroup.addView(answerContentView, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                // Checked once it is in the group, so the group unchecks it when another is chosen.
                answerContentView.setChecked(answer.isSelect());
            }
        }
    }
}
