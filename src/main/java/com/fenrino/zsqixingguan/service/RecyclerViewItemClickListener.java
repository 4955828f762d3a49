/*
 * Callback that reports the adapter position of a clicked list item.
 */
package com.fenrino.zsqixingguan.service;

public interface RecyclerViewItemClickListener{
    void onItemClick(int position);
}
