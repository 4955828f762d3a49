/*
 * Adapts the radio screen as a two-section list: first one row per live item, using the TV live
 * row's holder and layout, then one final row holding a three-column grid of channels. Both lists
 * are the caller's objects kept by reference, so the count and bindings follow whatever the caller
 * has put in them by the time of a refresh. Live-row taps go to the single-index listener; tile
 * taps go to the child listener with both the outer row and the tile index.
 */
package com.fenrino.zsqixingguan.main.radio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.radio.model.RadioItem;
import com.fenrino.zsqixingguan.main.radio.model.RadioLiveItem;
import com.fenrino.zsqixingguan.main.tv.fragment.adapater.TVLiveAdapter;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class RadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reports a channel tile tap: recycler is the outer adapter position of the grid row, and
     * position is the tile's index in the channel list.
     */
    public interface RadioAdapterItemClickListener{
        void onItemClick(int recycler,int position);
    }

    private RecyclerViewItemClickListener mListener;
    private RadioAdapterItemClickListener mChildListener;

    private List<RadioItem> dataArray;
    private List<RadioLiveItem> liveDataArray;

    private Context mContext;

    public RadioAdapter(List<RadioLiveItem> liveDataArray,List<RadioItem> dataArray,Context context){

        this.dataArray = dataArray;
        this.liveDataArray = liveDataArray;
        this.mContext = context;
    }

    public void setChildOnItemClick(RadioAdapterItemClickListener listener){
        mChildListener = listener;
    }

    public void setOnItemClick(RecyclerViewItemClickListener listener){
        mListener = listener;
    }

    /**
     * Example with two live items: positions 0 and 1 give 1, and position 2, the grid row, gives
     * 0. With no live items, position 0 is already past size minus one and gives 0.
     */
    @Override
    public int getItemViewType(int position) {

        // Live items come first (type 1), followed by the channel grid row (type 0)
        if (position > liveDataArray.size() - 1){
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1){
            return new TVLiveAdapter.TVLiveViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_tv_live,parent,false));
        }

        return new RadioViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_radio,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (position > liveDataArray.size() -1) {
            RadioViewHolder viewHolder = (RadioViewHolder)holder;
            // A new child adapter is made on every bind, reading the same channel list, so
            // notifyDataSetChanged on this adapter is enough to show new channels in the grid.
            viewHolder.adapter = new RadioChildAdapter(this.dataArray,this.mContext);
            viewHolder.adapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (mChildListener != null){
                        // The tap is forwarded only if a child listener has been set; otherwise it
                        // is dropped.
                        mChildListener.onItemClick(position,index);
                    }
                }
            });

            viewHolder.recyclerView.setAdapter(viewHolder.adapter);
        }else {
            TVLiveAdapter.TVLiveViewHolder viewHolder = (TVLiveAdapter.TVLiveViewHolder)holder;
            // position indexes liveDataArray directly, because live rows take the first positions.
            RadioLiveItem item = liveDataArray.get(position);
            viewHolder.liveTitle.setText(item.getRadioLiveTitle());
            Glide.with(mContext).load(item.getRadioLiveIcon()).into(viewHolder.liveImageView);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        mListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the channel grid row, present even when the channel list is empty, in
        // which case the grid shows nothing. An empty live list gives a count of 1.
        return liveDataArray.size() + 1;
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private RadioChildAdapter adapter;

        public RadioViewHolder(@NonNull View itemView) {
            super(itemView);

            this.recyclerView = itemView.findViewById(R.id.radioChildRecyclerView);

            // Three columns and disabled nested scrolling are set once when the holder is created,
            // not on each bind.
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(),3);
            this.recyclerView.setLayoutManager(manager);
            this.recyclerView.setNestedScrollingEnabled(false);

        }
    }
}
