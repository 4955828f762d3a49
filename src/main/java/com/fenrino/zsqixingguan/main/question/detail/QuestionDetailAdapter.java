/*
 * Shows a survey's questions in a RecyclerView, choosing a row type from each question's nature
 * type and letting QuestionViewHolderFactory build the matching holder. The adapter keeps the list
 * it is given, so the selections and text that holders write into Question objects land in that
 * same list.
 */
package com.fenrino.zsqixingguan.main.question.detail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class QuestionDetailAdapter extends RecyclerView.Adapter<QuestionBaseViewHolder> {
    private List<Question> questions;

    public QuestionDetailAdapter(List<Question> questions) {
        this.questions = questions;
    }

    @Override
    public int getItemViewType(int position) {
        Question question = questions.get(position);
        if(question.getNatureType().contentEquals("single")){
            return QuestionViewHolderFactory.SINGLE;
        }else if(question.getNatureType().contentEquals("short_answer")){
            return QuestionViewHolderFactory.SHORT;
        }else if(question.getNatureType().contentEquals("multiple")){
            return QuestionViewHolderFactory.MULTIPLE;
        }
        // An unrecognised nature type gives 0, which the factory's default branch turns into a
        // single-choice row.
        return 0;
    }

    @NonNull @NotNull
    @Override
    public QuestionBaseViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return QuestionViewHolderFactory.getViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull QuestionBaseViewHolder holder, int position) {
        holder.setData(questions.get(position));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

}
