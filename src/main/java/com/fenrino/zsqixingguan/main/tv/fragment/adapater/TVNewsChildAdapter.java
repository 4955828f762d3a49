/*
 * Lists the articles of one day group inside a TVNewsAdapter row, each row showing a 1-based
 * ordinal and the article title. Taps are reported by index in this list to the
 * RecyclerViewItemClickListener given at construction, which the parent adapter wraps to add its
 * own position. The divider under each row is hidden for the last article so the group ends
 * without a trailing line.
 */
package com.fenrino.zsqixingguan.main.tv.fragment.adapater;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.tv.fragment.model.TVNewsChildItem;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.utils.AppThemeManager;
import com.fenrino.zsqixingguan.utils.DisplayUtils;

import java.util.List;

public class TVNewsChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Articles for one group, read directly on every bind and count.
     */
    private List<TVNewsChildItem.TVNewsChildItemChild> dataArray;
    /**
     * May be null; it is checked when a row is tapped.
     */
    private RecyclerViewItemClickListener mListener;

    public TVNewsChildAdapter(List<TVNewsChildItem.TVNewsChildItemChild> array, RecyclerViewItemClickListener listener) {
        dataArray = array;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_tv_news_child, parent, false);
        return new TVNewsChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates TVNewsChildViewHolder, so this cast holds.
        TVNewsChildViewHolder viewHolder = (TVNewsChildViewHolder) holder;
        TVNewsChildItem.TVNewsChildItemChild item = dataArray.get(position);
        // Ordinals are 1-based: position 0 shows "1", position 4 shows "5".
        viewHolder.number.setText(String.valueOf(position+1));
        viewHolder.title.setText(item.getTitle());
        // Re-set on every bind so a recycled holder reports its new index, the one captured at
        // bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // Only the last row drops its divider: with 5 articles that is index 4, and a
        // single-article list hides it on row 0.
        if (position == dataArray.size()-1) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }

    public static class TVNewsChildViewHolder extends RecyclerView.ViewHolder {
        private TextView number;
        private TextView title;
        private View line;
        private FrameLayout tagView;
        public TVNewsChildViewHolder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.tvNewsChildChildNumber);
            title = itemView.findViewById(R.id.tvNewsChildChildTitle);
            line = itemView.findViewById(R.id.line);
            tagView = itemView.findViewById(R.id.tagView);
            // Rounded background with 12 dp corners in the app color, applied once per holder
            // because it does not depend on the item.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DisplayUtils.dpToPx(12.0F));
            drawable.setColor(AppThemeManager.getInstance().getAppColor());
            tagView.setBackground(drawable);
        }
    }
}
