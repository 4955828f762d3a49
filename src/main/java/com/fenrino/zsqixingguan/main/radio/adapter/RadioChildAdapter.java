/*
 * Binds each channel to a grid tile with its title and an icon loaded by Glide, and reports taps
 * by the tile's index in the list it was given. The list is shared with the parent adapter, which
 * builds a new instance of this adapter on each bind of the grid row.
 */
package com.fenrino.zsqixingguan.main.radio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.radio.model.RadioItem;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.utils.roundimageview.RoundedImageView;
import com.fenrino.zsqixingguan.view.SYTextView;
import com.bumptech.glide.Glide;

import java.util.List;

public class RadioChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RadioItem> dataArray;
    private RecyclerViewItemClickListener mListener;
    private Context mContext;

    public RadioChildAdapter(List<RadioItem> dataArray,Context context){

        this.dataArray = dataArray;
        this.mContext = context;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener){
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioChildViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.viewholder_radio_child,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        RadioChildViewHolder viewHolder = (RadioChildViewHolder)holder;
        // position maps one to one onto dataArray, with no header or offset.
        RadioItem item = dataArray.get(position);
        viewHolder.title.setText(item.getTitle());
        Glide.with(mContext).load(item.getIcon()).into(viewHolder.imageView);

        // The click handler captures the position bound at this time; a full refresh from the
        // parent replaces this adapter, so the captured index matches the list again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if (mListener != null){
                    mListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty channel list gives zero tiles.
        return dataArray.size();
    }

    public static class RadioChildViewHolder extends RecyclerView.ViewHolder{

        private RoundedImageView imageView;
        private SYTextView title;

        public RadioChildViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.radioChildImage);
            this.title = itemView.findViewById(R.id.radioChildTitle);
        }
    }
}
