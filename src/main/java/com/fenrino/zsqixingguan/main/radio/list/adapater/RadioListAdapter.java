/*
 * Adapts the activity's programme list to a RecyclerView, adding one header row at position 0 that
 * shows the channel image, the title and the count text in content[0]. Data rows are shifted by
 * one: adapter position p shows dataArray element p - 1, and a tap reports p - 1 to the listener.
 * The list and the content array belong to the caller, so the adapter shows whatever they hold at
 * the next bind.
 */
package com.fenrino.zsqixingguan.main.radio.list.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.radio.list.model.RadioChildItem;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class RadioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RadioChildItem> dataArray;
    private RecyclerViewItemClickListener mListener;
    private Context mContext;

    private String title;
    /**
     * Only element 0 is read, and it is read again at each header bind.
     */
    private String[] content;
    private String imageUrl;
    public RadioListAdapter(List<RadioChildItem> dataArray, String imageUrl, String[] content, String title, Context context) {
        super();
        this.dataArray = dataArray;
        this.title = title;
        this.imageUrl = imageUrl;
        mContext = context;
        this.content = content;
    }
    public void setOnItemClick(RecyclerViewItemClickListener mListener){
        this.mListener = mListener;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks the header, and every other position falls back to the default type 0.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1){
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_radio_headerview, parent, false));
        }else {
            return new RadioListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_radio_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.title.setText(title);
            headerViewHolder.content.setText(content[0]);
            // Glide loads imageUrl into the header image asynchronously, so the image can appear
            // after the text.
            Glide.with(mContext).load(imageUrl).into(headerViewHolder.imageView);
        }else if (holder instanceof RadioListViewHolder){
            RadioListViewHolder radioListViewHolder = (RadioListViewHolder)holder;
            //设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        // position is the value captured at bind time, and subtracting 1 turns it
                        // into the dataArray index. Taps do nothing until a listener is set.
                        mListener.onItemClick(position - 1);
                    }
                }
            });

            RadioChildItem radioChildItem = dataArray.get(position - 1);
            radioListViewHolder.title.setText(radioChildItem.getTitle());
            radioListViewHolder.time.setText(radioChildItem.getTime());
        }

    }
    @Override
    public int getItemCount() {
        // The extra 1 is the header row, so an empty list still shows one row.
        return dataArray.size() + 1;
    }
}
