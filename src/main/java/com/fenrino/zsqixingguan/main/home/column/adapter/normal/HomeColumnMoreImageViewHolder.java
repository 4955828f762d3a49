/*
 * Binds a news item to a row that shows up to three pictures below the text. Earlier Glide loads
 * are cleared first. Then the image strip's height is set from the screen width, and each of the
 * first three header images is loaded into its own slot.
 */
package com.fenrino.zsqixingguan.main.home.column.adapter.normal;

import android.text.Html;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrino.zsqixingguan.databinding.ViewholderHomeColumnMoreimageBinding;
import com.fenrino.zsqixingguan.model.News;
import com.fenrino.zsqixingguan.model.NewsPhoto;
import com.fenrino.zsqixingguan.utils.DisplayUtils;
import com.bumptech.glide.Glide;

public class HomeColumnMoreImageViewHolder extends HomeColumnViewHolder {
    private ViewholderHomeColumnMoreimageBinding viewBinding;

    public HomeColumnMoreImageViewHolder(@NonNull ViewholderHomeColumnMoreimageBinding itemView) {
        super(itemView.getRoot());
        this.viewBinding = itemView;
    }

    @Override
    public void setData(News model, boolean isHomeNews) {
        viewBinding.title.setText(Html.fromHtml(model.getTitle()));
        viewBinding.source.setText(model.getAuthor());
        viewBinding.time.setText(model.getPublishTime() + "");
        // A recycled row still shows the images of the news it was bound to before.
        Glide.with(mContext).clear(viewBinding.image1);
        Glide.with(mContext).clear(viewBinding.image2);
        Glide.with(mContext).clear(viewBinding.image3);
        // With an empty list all three slots stay cleared and the strip keeps its current height.
        if (!model.getHeaderImageFileList().isEmpty()) {
            ViewGroup.LayoutParams layoutParams = viewBinding.imageContainer.getLayoutParams();
            // The division is done on integers before the 0.75 scaling. With a 1080px screen and
            // dpToPx(32) of 96, (1080 - 96) / 3 = 328 and 328 * 0.75 = 246, so each third keeps a
            // 4:3 shape.
            layoutParams.height = (int) ((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(32.0f)) / 3 * 0.75);

            // Entries past the third match no slot and are never shown. A null entry leaves its
            // slot empty.
            for (int i = 0; i < model.getHeaderImageFileList().size(); i++) {
                NewsPhoto modelInner = model.getHeaderImageFileList().get(i);
                if (i == 0 && modelInner != null) {
                    Glide.with(mContext).load(modelInner.getUrl()).into(viewBinding.image1);
                }
                if (i == 1 && modelInner != null) {
                    Glide.with(mContext).load(modelInner.getUrl()).into(viewBinding.image2);
                }
                if (i == 2 && modelInner != null) {
                    Glide.with(mContext).load(modelInner.getUrl()).into(viewBinding.image3);
                }
            }
        }
    }


}
