/*
 * Lists questionnaire entries by handing each one to QuestionListViewHolder.setData and reporting
 * row taps to an optional click listener.
 */
package com.fenrino.zsqixingguan.main.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionListViewHolder> {

    private List<QuestionList> questions;
    private RecyclerViewItemClickListener listener;

    /**
     * Keeps the caller's list rather than making its own copy, so the caller changes that list and
     * then notifies the adapter.
     */
    public QuestionAdapter(List<QuestionList> questions) {
        this.questions = questions;
    }

    public void setListener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public QuestionListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionListViewHolder holder, final int position) {
        holder.setData(questions.get(position));
        // The listener gets the position from this bind; a tap before setListener is called, or
        // with a null listener, does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return questions.size();
    }
}
