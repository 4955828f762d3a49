/*
 * Binds MediaChildItem entries to viewholder_mediachild cells that show each item's title. A tap
 * reports the bound position to the listener given through setOnItemClick. The listener is read
 * when the tap happens, so it can be set before or after the list is shown.
 */
package com.fenrino.zsqixingguan.main.home.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.home.fragment.model.MediaItem;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeMediaChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MediaItem.MediaChildItem> dataArray;
    private Context mContext;
    /**
     * Stays null until setOnItemClick is called, and taps are ignored while it is null.
     */
    private RecyclerViewItemClickListener mListener;


    public void setOnItemClick(RecyclerViewItemClickListener listener) {
        this.mListener = listener;


    }

    /**
     * Keeps the caller's list and context. The list's size is the item count, so callers must
     * notify the adapter after changing it.
     */
    public HomeMediaChildAdapter(List<MediaItem.MediaChildItem> dataArray, Context context) {
        this.dataArray = dataArray;
        this.mContext = context;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so the XML layout params apply. It is not attached here
        // because RecyclerView attaches it.
        return new MediaChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_mediachild, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MediaItem.MediaChildItem item = dataArray.get(position);
        MediaChildViewHolder childViewHolder = (MediaChildViewHolder) holder;
        childViewHolder.title.setText(item.getTitle());

        // Options for a circular crop that cache both source and transformed data on disk and skip
        // the memory cache, built again on each bind.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true);

        // The position is captured at bind time, and the listener receives that index.
        childViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }

    /**
     * Holds the image and title views looked up by id once, when the holder is created.
     */
    public static class MediaChildViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView title;

        public MediaChildViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
