package com.fenrino.zsqixingguan.main.question.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenrino.zsqixingguan.R;

/**
 * Renders a free-text question with one edit field.
 */
public class QuestionShortViewHolder extends QuestionBaseViewHolder {
    private AppCompatTextView titleView;
    private AppCompatEditText contentView;
    private TextWatcher watcher;

    public QuestionShortViewHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.titleView);
        contentView = itemView.findViewById(R.id.contentView);
    }

    @Override
    protected void setData(Question question) {
        titleView.setText(question.getIndex() + "." + question.getTitle());
        // Every edit copies the full text into answerContent, which submit() validates and sends.
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        // A recycled row still has the text and the watcher of the question it showed before.
        contentView.removeTextChangedListener(watcher);
        contentView.setText(question.getAnswerContent());
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                question.setAnswerContent(s.toString());
            }
        };
        contentView.addTextChangedListener(watcher);
    }
}
