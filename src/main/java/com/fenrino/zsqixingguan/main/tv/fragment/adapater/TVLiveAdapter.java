/*
 * Shows a list of live TV entries in a RecyclerView, one row per TVLiveItem with its title and an
 * icon loaded through Glide. The list and context are supplied at construction and read on every
 * bind and count; the adapter keeps the caller's list reference, so changes to it appear only
 * after the owner notifies the adapter. Row taps are forwarded by position to a listener that can
 * be set later through setOnItemClick, and taps before that are ignored.
 */
package com.fenrino.zsqixingguan.main.tv.fragment.adapater;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.tv.fragment.model.TVLiveItem;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.utils.AppThemeManager;
import com.fenrino.zsqixingguan.utils.DisplayUtils;
import com.fenrino.zsqixingguan.view.SYTextView;
import com.bumptech.glide.Glide;

import java.util.List;

public class TVLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; row count and item lookup both read it directly, so it must be non-null.
     */
    private List<TVLiveItem> dataArray;
    /**
     * Null until setOnItemClick is called; click handlers check it at tap time, so a listener set
     * after binding still receives clicks.
     */
    private RecyclerViewItemClickListener mListener;
    /**
     * Context used as Glide's request scope for the icon loads.
     */
    private Context mContext;

    public TVLiveAdapter(List<TVLiveItem> array, Context context) {
        dataArray = array;
        mContext = context;
    }

    public void setOnItemClick(RecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_tv_live, parent, false);
        return new TVLiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates TVLiveViewHolder; a second
        // view type would need its own branch here.
        TVLiveViewHolder viewHolder = (TVLiveViewHolder) holder;
        TVLiveItem item = dataArray.get(position);
        viewHolder.liveTitle.setText(item.getTitle());
        Glide.with(mContext).load(item.getIcon()).into(viewHolder.liveImageView);
        // Re-set on every bind, so a recycled holder drops the click handler of its previous item;
        // it reports the position captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
     * Views are looked up once per holder, and the state badge background is set here rather than
     * in bind because it depends only on the app theme color, not on the item.
     */
    public static class TVLiveViewHolder extends RecyclerView.ViewHolder {
        public ImageView liveImageView;
        public SYTextView liveTitle;
        private SYTextView liveStateView;
        public TVLiveViewHolder(@NonNull View itemView) {
            super(itemView);
            liveImageView = itemView.findViewById(R.id.imageView);
            liveTitle = itemView.findViewById(R.id.titleView);
            liveStateView = itemView.findViewById(R.id.liveStateView);
            // Rounded rectangle with 5 dp corners, filled with the app color AppThemeManager gives
            // when the holder is created.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(AppThemeManager.getInstance().getAppColor());
            drawable.setCornerRadius(DisplayUtils.dpToPx(5.0F));
            liveStateView.setBackground(drawable);
        }
    }
}
