package com.fenrino.zsqixingguan.main.home.column.adapter.normal;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.main.newsdetail.NewsDetailActivity;
import com.fenrino.zsqixingguan.model.News;

import java.util.List;

/**
 * News list shared by the home columns, love-help, history/likes and search. The caller's list is
 * kept by reference, so callers change it and call notifyDataSetChanged. A tap opens the article.
 */
public class HomeColumnAdapter extends RecyclerView.Adapter<HomeColumnViewHolder> {

    private List<News> dataArray;

    public HomeColumnAdapter(List<News> dataArray) {
        this.dataArray = dataArray;
    }

    @Override
    public int getItemViewType(int position) {
        // The news type is the factory's view type: 1 big image, 2 side thumbnail, 3 three images.
        return dataArray.get(position).getType();
    }

    @NonNull
    @Override
    public HomeColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return HomeColumnViewHolderFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeColumnViewHolder holder, int position) {
        final News news = dataArray.get(position);
        holder.setData(news, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NewsDetailActivity reads both ids with getLongExtra.
                Intent intent = new Intent(v.getContext(), NewsDetailActivity.class);
                intent.putExtra("docId", news.getId());
                intent.putExtra("siteId", news.getSiteId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }
}
