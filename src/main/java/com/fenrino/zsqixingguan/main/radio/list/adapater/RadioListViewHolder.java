/*
 * Keeps the title and time views of one programme row, looked up once per holder so each bind only
 * sets text on them.
 */
package com.fenrino.zsqixingguan.main.radio.list.adapater;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;

/**
 * One programme row of the radio list (viewholder_radio_list): title and time.
 */
public class RadioListViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView time;

    /**
     * The adapter must inflate a layout that has both ids.
     */
    public RadioListViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        time = itemView.findViewById(R.id.time);
    }
}
