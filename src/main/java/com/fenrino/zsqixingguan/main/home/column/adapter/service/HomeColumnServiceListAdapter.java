/*
 * Lists service pages in a RecyclerView, one row per page. HomeColumnServiceListViewHolder builds
 * each row from the page's name and services.
 */
package com.fenrino.zsqixingguan.main.home.column.adapter.service;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.api.ServicePage;
import com.fenrino.zsqixingguan.databinding.ViewholderServiceNoimageBinding;
import com.fenrino.zsqixingguan.main.home.column.model.HomeColumnService;

import java.util.List;

public class HomeColumnServiceListAdapter extends RecyclerView.Adapter<HomeColumnServiceListViewHolder> {
    /**
     * The list given to the constructor is kept by reference, so later changes to it are what
     * getItemCount and onBindViewHolder read.
     */
    private List<ServicePage<HomeColumnService>> dataArray;

    public HomeColumnServiceListAdapter(List<ServicePage<HomeColumnService>> itemDataArray) {
        this.dataArray = itemDataArray;
    }

    @NonNull
    @Override
    public HomeColumnServiceListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        ViewholderServiceNoimageBinding viewBinding = ViewholderServiceNoimageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeColumnServiceListViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeColumnServiceListViewHolder holder, int position) {
        // Binding hands the whole page to setData, which rebuilds the row's tiles each time.
        holder.setData(dataArray.get(position));
    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }


}
