/*
 * Holds one media row's title and nested grid. The grid gets its layout manager once, when the
 * holder is created, while ExposureAdapter replaces the grid's adapter on every bind.
 */
package com.fenrino.zsqixingguan.main.exposure.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.exposure.adapter.viewholder.adapter.ExposureMaterialAdapter;

public class ExposureMaterialViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public RecyclerView recyclerView;

    public ExposureMaterialAdapter adapter;

    public ExposureMaterialViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        recyclerView = itemView.findViewById(R.id.recycerView);
        // Three columns per line: with 5 uploads plus the trailing camera cell, the 6 cells fill
        // exactly two lines.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
    }
}
