/*
 * Common base for the survey question rows, so one adapter can hold all of them and bind any of
 * them through setData.
 */
package com.fenrino.zsqixingguan.main.question.detail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class QuestionBaseViewHolder extends RecyclerView.ViewHolder {
    public QuestionBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    protected abstract void setData(Question question);
}
