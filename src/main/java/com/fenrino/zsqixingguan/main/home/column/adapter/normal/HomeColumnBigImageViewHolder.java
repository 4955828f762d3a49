/*
 * Binds one news item to a row with a title, source, time and one large picture. The picture is
 * the first entry of the header image list, loaded through Glide.
 */
package com.fenrino.zsqixingguan.main.home.column.adapter.normal;

import android.text.Html;

import androidx.annotation.NonNull;

import com.fenrino.zsqixingguan.databinding.ViewholderHomeColumnBigBinding;
import com.fenrino.zsqixingguan.model.News;
import com.fenrino.zsqixingguan.model.NewsPhoto;
import com.bumptech.glide.Glide;

public class HomeColumnBigImageViewHolder extends HomeColumnViewHolder {
    private ViewholderHomeColumnBigBinding viewBinding;

    public HomeColumnBigImageViewHolder(@NonNull ViewholderHomeColumnBigBinding itemView) {
        super(itemView.getRoot());
        viewBinding = itemView;
    }

    @Override
    public void setData(News model, boolean isHomeNews) {
        // Html.fromHtml turns markup in the title into styled text. Concatenating the publish time
        // with an empty string shows its raw value.
        viewBinding.title.setText(Html.fromHtml(model.getTitle()));
        viewBinding.source.setText(model.getAuthor());
        viewBinding.time.setText(model.getPublishTime() + "");
        if (!model.getHeaderImageFileList().isEmpty()) {
            for (int i = 0; i < model.getHeaderImageFileList().size(); i++) {
                NewsPhoto modelInner = model.getHeaderImageFileList().get(i);
                // Only index 0 is used, so later entries are skipped and a null first entry loads
                // nothing.
                if (i == 0 && modelInner != null) {
                    Glide.with(mContext).load(modelInner.getUrl()).into(viewBinding.bigImageView);
                }
            }
        }
    }
}
