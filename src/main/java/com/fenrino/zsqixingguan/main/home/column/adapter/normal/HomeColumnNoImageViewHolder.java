/*
 * Binds a news item to a text-only row with title, source and time. The isHomeNews flag is
 * ignored, as it is in every news holder shown here.
 */
package com.fenrino.zsqixingguan.main.home.column.adapter.normal;

import android.text.Html;

import androidx.annotation.NonNull;

import com.fenrino.zsqixingguan.databinding.ViewholderHomeColumnNoimageBinding;
import com.fenrino.zsqixingguan.model.News;

public class HomeColumnNoImageViewHolder extends HomeColumnViewHolder {
    private ViewholderHomeColumnNoimageBinding viewBinding;

    public HomeColumnNoImageViewHolder(@NonNull ViewholderHomeColumnNoimageBinding itemView) {
        super(itemView.getRoot());
        viewBinding = itemView;
    }

    @Override
    public void setData(News model, boolean isHomeNews) {
        // Markup in the title is rendered by Html.fromHtml rather than shown as tags.
        viewBinding.title.setText(Html.fromHtml(model.getTitle()));
        viewBinding.source.setText(model.getAuthor());
        viewBinding.time.setText(model.getPublishTime() + "");
    }

}
