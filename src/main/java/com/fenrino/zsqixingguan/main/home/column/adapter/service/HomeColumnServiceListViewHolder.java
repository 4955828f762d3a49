/*
 * Fills a service row: the page name becomes the title, and each service in the page becomes a
 * tile in a grid. A tile is a rounded gray frame around a centered label of at most two lines.
 * Tapping a tile opens WebViewActivity with the service's external URL passed as the "url" extra.
 */
package com.fenrino.zsqixingguan.main.home.column.adapter.service;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.api.ServicePage;
import com.fenrino.zsqixingguan.base.BaseViewHolder;
import com.fenrino.zsqixingguan.databinding.ViewholderServiceNoimageBinding;
import com.fenrino.zsqixingguan.main.home.column.model.HomeColumnService;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;
import com.fenrino.zsqixingguan.utils.DisplayUtils;
import com.fenrino.zsqixingguan.view.SYTextView;

public class HomeColumnServiceListViewHolder extends BaseViewHolder {
    private ViewholderServiceNoimageBinding viewBinding;

    public HomeColumnServiceListViewHolder(@NonNull ViewholderServiceNoimageBinding itemView) {
        super(itemView.getRoot());
        this.viewBinding = itemView;
    }

    public void setData(ServicePage<HomeColumnService> model) {
        // A recycled holder still holds the previous page's tiles, so without this clear the new
        // tiles would pile up after the old ones.
        viewBinding.gridLayout.removeAllViews();
        viewBinding.title.setText(model.getName());
        // Each tile is half the screen width less 20dp. With a 1080px screen and dpToPx(20) of 60,
        // a tile is (1080 - 60) / 2 = 510px wide and 50dp tall.
        int serviceItemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(20)) / 2;
        for (HomeColumnService service : model.getDataArray()) {
            FrameLayout parent = new FrameLayout(mContext);
            parent.setLayoutParams(new ViewGroup.LayoutParams(serviceItemWidth, DisplayUtils.dpToPx(50)));
            FrameLayout parentInner = new FrameLayout(mContext);
            FrameLayout.LayoutParams parentInnerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            parentInner.setLayoutParams(parentInnerParams);
            parentInner.setBackgroundResource(R.drawable.shape_radius10_gray);
            parent.addView(parentInner);
            // This params object is already set on parentInner, so changing it after addView still
            // applies, and the label's textParams margins below work the same way. These margins
            // are raw pixels, unlike the label's dp margins.
            parentInnerParams.setMargins(12, 6, 12, 6);

            // 创建 SYTextView
            SYTextView textView = new SYTextView(mContext);
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(textParams);

            textView.setFontFamily(R.font.sy_bold); // 设置自定义字体
            textView.setTextSize(12.0f);
            textView.setTextColor(Color.parseColor("#262626"));
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(2);
            textParams.leftMargin = DisplayUtils.dpToPx(6);
            textParams.rightMargin = DisplayUtils.dpToPx(6);
            parentInner.addView(textView);
            textView.setText(service.getServiceName());
            viewBinding.gridLayout.addView(parent);
            // Each tile's listener captures its own loop service, so tapping a tile opens that
            // service's URL.
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", service.getExtUrl());
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
