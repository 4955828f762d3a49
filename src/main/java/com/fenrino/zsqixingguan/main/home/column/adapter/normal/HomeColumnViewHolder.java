/*
 * Shared base type of the news row holders. The factory returns this type, so a row of any layout
 * is filled through setData.
 */
package com.fenrino.zsqixingguan.main.home.column.adapter.normal;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenrino.zsqixingguan.base.BaseViewHolder;
import com.fenrino.zsqixingguan.model.News;

public abstract class HomeColumnViewHolder extends BaseViewHolder {
    public HomeColumnViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void setData(News model, boolean isHomeNews);

}
