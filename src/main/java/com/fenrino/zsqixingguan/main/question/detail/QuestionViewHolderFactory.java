/*
 * Inflates the row layout for a question view type and wraps it in the matching holder for
 * QuestionDetailAdapter.
 */
package com.fenrino.zsqixingguan.main.question.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.IntDef;

import com.fenrino.zsqixingguan.R;

public class QuestionViewHolderFactory {

    /**
     * Lets lint flag calls to getViewHolder that pass a plain int outside these three constants.
     */
    @IntDef({QuestionViewHolderFactory.SINGLE, QuestionViewHolderFactory.SHORT, QuestionViewHolderFactory.MULTIPLE})
    @interface ViewType {}

    public static final int SINGLE = 1;
    public static final int SHORT = 2;
    public static final int MULTIPLE = 3;

    public static QuestionBaseViewHolder getViewHolder(ViewGroup parent, @ViewType int viewType) {
        switch (viewType){
            case MULTIPLE:
                // Inflated against the parent for its layout params but not attached, because
                // RecyclerView adds the row itself.
                return new QuestionMultipleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_question_item_multiple,parent,false));
            case SHORT:
                return new QuestionShortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_question_item_short,parent,false));
            // SINGLE and any other value, such as the 0 the adapter returns for an unknown type,
            // get the single-choice row.
            default:
                return new QuestionSingleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_question_single_item,parent,false));
        }
    }
}
