/*
 * Shows each HomeColumnService name as a plain text row. A tap reports the bound position to the
 * listener given through setItemClick, which is read when the tap happens and ignored while null.
 * Changes to the caller's list need a notify call, because the list's size is the item count.
 */
package com.fenrino.zsqixingguan.main.home.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.home.column.model.HomeColumnService;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;

import java.util.List;

public class ServiceNoImageAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HomeColumnService> dataArray;
    /**
     * Package-private and null until setItemClick is called.
     */
    RecyclerViewItemClickListener mListener;


    public void setItemClick(RecyclerViewItemClickListener listener){
        this.mListener = listener;
    }

    public ServiceNoImageAdapter(List<HomeColumnService> array)
    {
        this.dataArray = array;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same text-only row. It is inflated against the parent so the
        // XML layout params apply.
        return new NoImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_service_noimage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates NoImageViewHolder, so this check always passes here. It
        // keeps a holder of another type from causing a failed cast.
        if (holder instanceof  NoImageViewHolder) {
            NoImageViewHolder viewHolder = (NoImageViewHolder)holder;

            HomeColumnService model = dataArray.get(position);
            viewHolder.title.setText(model.getServiceName());

            // Captures the position at bind time, and the listener receives that index.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return dataArray.size();
    }


    /**
     * Holds the single title view, looked up once when the holder is created.
     */
    public static class NoImageViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        public NoImageViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
        }
    }
}
