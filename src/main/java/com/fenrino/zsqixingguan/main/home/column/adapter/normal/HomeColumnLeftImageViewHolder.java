/*
 * Binds a news item to a row with text and a small picture beside it. The picture is sized from
 * the screen width before Glide loads the first header image into it.
 */
package com.fenrino.zsqixingguan.main.home.column.adapter.normal;

import android.text.Html;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenrino.zsqixingguan.databinding.ViewholderHomeColumnLeftBinding;
import com.fenrino.zsqixingguan.model.News;
import com.fenrino.zsqixingguan.model.NewsPhoto;
import com.fenrino.zsqixingguan.utils.DisplayUtils;
import com.bumptech.glide.Glide;

public class HomeColumnLeftImageViewHolder extends HomeColumnViewHolder {
    ViewholderHomeColumnLeftBinding viewBinding;

    public HomeColumnLeftImageViewHolder(@NonNull ViewholderHomeColumnLeftBinding itemView) {
        super(itemView.getRoot());
        viewBinding = itemView;
    }

    @Override
    public void setData(News model, boolean isHomeNews) {
        viewBinding.title.setText(Html.fromHtml(model.getTitle()));
        viewBinding.source.setText(model.getAuthor());
        viewBinding.time.setText(model.getPublishTime() + "");
        if (!model.getHeaderImageFileList().isEmpty()) {
            ViewGroup.LayoutParams layoutParams = viewBinding.imageView.getLayoutParams();
            // The width is a quarter of the screen width less 32dp, kept at a 4:3 ratio. With a
            // 1080px screen and dpToPx(32) giving 96, the width is (1080 - 96) / 4 = 246 and the
            // height is (int) 184.5 = 184.
            int imageWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(32.0f)) / 4;
            layoutParams.width = imageWidth;
            layoutParams.height = (int) (imageWidth * 0.75);
            NewsPhoto modelInner = model.getHeaderImageFileList().get(0);
            // A null first entry leaves the picture unloaded, and no other entry is tried in its
            // place.
            if (modelInner != null) {
                Glide.with(mContext).load(modelInner.getUrl()).into(viewBinding.imageView);
            }
        }
    }
}
