/*
 * Holds one edit row's title and text field, plus the TextWatcher currently attached to that
 * field. ExposureAdapter swaps the watcher on each bind, so a recycled row writes only into the
 * item it now shows.
 */
package com.fenrino.zsqixingguan.main.exposure.adapter.viewholder;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;

public class ExposureEditViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public EditText editText;
    public TextWatcher watcher;

    public ExposureEditViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        editText = itemView.findViewById(R.id.editText);
    }
}
