/*
 * Builds a two-level news list: adapter position 0 is a header image loaded from a URL, and each
 * later position is one day group from dataArray, shown as a date title over a nested vertical
 * list of that day's articles. getItemViewType and onBindViewHolder both key on position 0, so the
 * header always takes one slot and data group i sits at adapter position i+1. A tap on an article
 * goes from the nested TVNewsChildAdapter through a callback built at bind time to
 * TVNewsItemClickListener, carrying both the outer adapter position and the article index.
 */
package com.fenrino.zsqixingguan.main.tv.fragment.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.tv.fragment.model.TVNewsChildItem;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.utils.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class TVNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Day groups; getItemCount adds one for the header, so an empty list still shows the header
     * row alone.
     */
    private List<TVNewsChildItem> dataArray;
    /**
     * Given at construction; when null, article taps are dropped.
     */
    private TVNewsItemClickListener mListener;
    /**
     * Image URL for the header row only, handed to Glide on each header bind.
     */
    private String headViewUrl;
    private Context mContext;

    public TVNewsAdapter(List<TVNewsChildItem> array, String url, Context context, TVNewsItemClickListener listener) {
        dataArray = array;
        mListener = listener;
        headViewUrl = url;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes only from position 0 in getItemViewType; every other position gets the news
        // group layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_recyclerview_headerview, parent, false);
            return new TVNewsHeaderView(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_tv_news, parent, false);
            return new TVNewsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Uses the same position test as getItemViewType, which is what makes the header cast
        // below hold.
        if (position == 0) {
            TVNewsHeaderView view = (TVNewsHeaderView) holder;
            Glide.with(mContext).load(headViewUrl).into(view.headerView);
        } else {
            TVNewsViewHolder viewHolder = (TVNewsViewHolder) holder;
            // Shift by one for the header: adapter position 1 maps to dataArray index 0.
            TVNewsChildItem item = dataArray.get(position-1);
            // The group heading is the group's date string.
            viewHolder.title.setText(item.getTime());
            // A fresh child adapter is built on each bind and wraps the child tap so the outer
            // position captured here is sent along with the child index; that outer value counts
            // the header, so the group's data index is position - 1.
            viewHolder.adapter = new TVNewsChildAdapter(item.getChildrens(), new RecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int childPosition) {
                    if (mListener != null) {
                        mListener.onItemClick(position, childPosition);
                    }
                }
            });
            viewHolder.recyclerView.setAdapter(viewHolder.adapter);
            // The last group sits at adapter position dataArray.size(): with 3 groups at positions
            // 1 to 3, only position 3 hides its divider.
            if (position == dataArray.size()) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataArray.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Receives the outer adapter position (header counted) and the index within that group's
     * article list.
     */
    public interface TVNewsItemClickListener {
        void onItemClick(int position, int childPosition);
    }

    public static class TVNewsHeaderView extends RecyclerView.ViewHolder {
        private RoundedImageView headerView;
        public TVNewsHeaderView(@NonNull View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.recyclerViewHeaderImageView);
        }
    }

    /**
     * Configures its nested list once: nested scrolling is off so the outer list handles
     * scrolling, and a vertical LinearLayoutManager is set; only the adapter changes on bind.
     */
    public static class TVNewsViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView recyclerView;
        /**
         * The child adapter most recently attached in onBindViewHolder.
         */
        private TVNewsChildAdapter adapter;
        private View line;
        public TVNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvNewsChildTitle);
            recyclerView = itemView.findViewById(R.id.tvNewsChildRecyclerView);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            line = itemView.findViewById(R.id.line);
        }
    }
}
