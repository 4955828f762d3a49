/*
 * Shows a form as a RecyclerView of ExposureItem rows, using either a text-entry row or a
 * media-grid row depending on each item's style. Edit rows write typed text straight back into
 * their item through a TextWatcher, so the item list itself holds the form's state. Media rows
 * build a nested ExposureMaterialAdapter over the item's upload list. That adapter's camera, open
 * and delete clicks are relayed to one ExposureOnListener, with the outer row position added.
 */
package com.fenrino.zsqixingguan.main.exposure.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.enmu.ExposureStyle;
import com.fenrino.zsqixingguan.main.exposure.adapter.viewholder.ExposureEditViewHolder;
import com.fenrino.zsqixingguan.main.exposure.adapter.viewholder.ExposureMaterialViewHolder;
import com.fenrino.zsqixingguan.main.exposure.adapter.viewholder.adapter.ExposureMaterialAdapter;
import com.fenrino.zsqixingguan.main.exposure.model.ExposureItem;

import java.util.List;

public class ExposureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored by reference, so values written by the watchers land in the
     * caller's own ExposureItem objects.
     */
    private List<ExposureItem> dataArray;
    private Context mContext;
    private ExposureOnListener mListener;

    public ExposureAdapter(List<ExposureItem> dataArray, Context context) {
        this.dataArray = dataArray;
        this.mContext = context;
    }

    /**
     * May be left null; each relayed callback reads mListener when the click happens, so clicks
     * before this call are dropped.
     */
    public void setOnClick(ExposureOnListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        ExposureItem item = dataArray.get(position);
        // Type 1 means an edit row and type 2 a media row; these codes must match the cases in
        // onCreateViewHolder.
        if (item.getStyle() == ExposureStyle.EXPOSURE_STYLE_EDIT) {
            return 1;
        } else if (item.getStyle() == ExposureStyle.EXPOSURE_STYLE_MATERIAL) {
            return 2;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from getItemViewType, so 1 inflates the edit layout and 2 the media
        // layout.
        switch (viewType) {
            case 1:
                viewHolder = new ExposureEditViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_exposure_edit, parent, false));
                break;
            case 2:
                viewHolder = new ExposureMaterialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_exposure_material, parent, false));
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExposureItem item = dataArray.get(position);
        if (holder instanceof ExposureEditViewHolder) {
            ExposureEditViewHolder exposureEditViewHolder = (ExposureEditViewHolder) holder;
            exposureEditViewHolder.title.setText(item.getTitle());
            // Rows at positions 0, 1 and 2 are held to a single line; from position 3 on, the
            // field can grow to any number of lines.
            if (position <= 2) {
                exposureEditViewHolder.editText.setMaxLines(1);
            } else {
                exposureEditViewHolder.editText.setMaxLines(Integer.MAX_VALUE);
            }
            // A recycled row still has the text and the watcher of the item it showed before.
            exposureEditViewHolder.editText.removeTextChangedListener(exposureEditViewHolder.watcher);
            // The text is loaded while no watcher is attached, so filling the field does not fire
            // afterTextChanged.
            exposureEditViewHolder.editText.setText(item.getValue());
            // The watcher is stored on the holder so the next bind of this recycled row can remove
            // exactly this instance.
            exposureEditViewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit replaces the item's value, so the item always holds the field's
                    // latest text.
                    if (TextUtils.isEmpty(s.toString())) {
                        item.setValue("");
                    } else {
                        item.setValue(s.toString());
                    }
                }
            };
            exposureEditViewHolder.editText.addTextChangedListener(exposureEditViewHolder.watcher);
        } else if (holder instanceof ExposureMaterialViewHolder) {
            ExposureMaterialViewHolder exposureMaterialViewHolder = (ExposureMaterialViewHolder) holder;
            exposureMaterialViewHolder.title.setText(item.getTitle());
            // A fresh nested adapter is built on every bind over this item's own upload list, so a
            // recycled row shows the current item's files.
            exposureMaterialViewHolder.adapter = new ExposureMaterialAdapter(item.getDataArray());
            exposureMaterialViewHolder.recyclerView.setAdapter(exposureMaterialViewHolder.adapter);
            exposureMaterialViewHolder.adapter.setOnClick(new ExposureMaterialAdapter.ExposureMaterialOnListener() {
                @Override
                public void onCameraClick() {
                    // position is the row index captured when this row was bound; it is passed out
                    // unchanged with every relayed click.
                    if (mListener != null) {
                        mListener.onCameraClick(position);
                    }
                }

                @Override
                public void onItemClick(int index) {
                    if (mListener != null) {
                        mListener.onItemClick(position, index);
                    }
                }

                @Override
                public void onDeleteClick(int index) {
                    if (mListener != null) {
                        mListener.onDeleteClick(position, index);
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
     * position is the outer form row; index is the cell position inside that row's grid, as
     * reported by ExposureMaterialAdapter.
     */
    public interface ExposureOnListener {
        void onCameraClick(int position);

        void onItemClick(int position, int index);

        void onDeleteClick(int position, int index);
    }
}
