package com.fenrino.zsqixingguan.enmu;

/**
 * 刷新加载状态
 */

public enum RefreshState {
    /**
     * HEADER values belong to refresh and FOOTER values to load-more.
     */
    HEADER_BEGIN,   //刷新开始
    FOOTER_BEGIN,   //加载开始
    HEADER_DONE, //刷新结束
    FOOTER_DONE, //加载结束
    FOOTER_DONE_NO_MORE //加载结束，无更多数据
}
