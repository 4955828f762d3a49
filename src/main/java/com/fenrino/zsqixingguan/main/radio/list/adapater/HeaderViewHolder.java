/*
 * Holds the three views of the radio list's header row, found once when the holder is built so the
 * adapter can bind title, content and image without searching the layout again on each bind.
 */
package com.fenrino.zsqixingguan.main.radio.list.adapater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;

/**
 * Header row of the radio programme list (viewholder_radio_headerview); RadioListAdapter fills the
 * fields.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView content;
    ImageView imageView;

    /**
     * findViewById gives null when the inflated layout lacks one of these ids, and that only fails
     * when the adapter first uses the field.
     */
    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        content = itemView.findViewById(R.id.content);
        imageView = itemView.findViewById(R.id.imageView);
    }
}
