/*
 * Shows a grid of uploaded files followed by one trailing cell whose click fires onCameraClick.
 * getItemCount adds one to the list size, and getItemViewType marks the index equal to the size as
 * type 1 for that trailing cell. Every earlier index is an upload cell that loads its file with
 * Glide and has open and delete buttons. All clicks go to the ExposureMaterialOnListener, which
 * ExposureAdapter sets right after constructing the adapter.
 */
package com.fenrino.zsqixingguan.main.exposure.adapter.viewholder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.model.UploadModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class ExposureMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Positions 0 to size-1 index this list; the position equal to size is the trailing cell.
     */
    private List<UploadModel> dataArray;
    private ExposureMaterialOnListener mListener;

    public ExposureMaterialAdapter(List<UploadModel> dataArray) {
        this.dataArray = dataArray;
    }

    public void setOnClick(ExposureMaterialOnListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 uploads the count is 3, so positions 0 and 1 get the default type and
        // position 2 gets type 1. With an empty list, only the trailing cell at position 0 exists.
        return position == dataArray.size() ? 1 : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 inflates the trailing-cell layout; any other type inflates the upload cell
        // layout.
        if (viewType == 1) {
            viewHolder = new ExposureMaterialItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_exposure_material_item, parent, false));
        } else {
            viewHolder = new ExposureMaterialItem2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_exposure_material_item2, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExposureMaterialItemViewHolder) {
            ExposureMaterialItemViewHolder exposureMaterialItemViewHolder = (ExposureMaterialItemViewHolder) holder;
            exposureMaterialItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCameraClick();
                    }
                }
            });
        } else if (holder instanceof ExposureMaterialItem2ViewHolder) {
            ExposureMaterialItem2ViewHolder exposureMaterialItem2ViewHolder = (ExposureMaterialItem2ViewHolder) holder;
            exposureMaterialItem2ViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The position captured at bind time is reported as the index into
                        // dataArray.
                        mListener.onItemClick(position);
                    }
                }
            });
            // Only upload cells reach this line, so position is always below dataArray.size() and
            // the get is in range.
            UploadModel model = dataArray.get(position);
            Glide.with(holder.itemView.getContext()).load(model.getUploadFile().getPath()).into(exposureMaterialItem2ViewHolder.imageView);
            exposureMaterialItem2ViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onDeleteClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the trailing cell after the uploads.
        return dataArray.size() + 1;
    }

    /**
     * The int passed to onItemClick and onDeleteClick is a grid position and also an index into
     * the upload list.
     */
    public interface ExposureMaterialOnListener {
        void onCameraClick();

        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    /**
     * Has no child views; the whole cell is the click target for onCameraClick.
     */
    public class ExposureMaterialItemViewHolder extends RecyclerView.ViewHolder {
        public ExposureMaterialItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds an upload cell's preview image and its delete button.
     */
    public class ExposureMaterialItem2ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView, deleteButton;

        public ExposureMaterialItem2ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            deleteButton = itemView.findViewById(R.id.deleteButton);
        }
    }
}
