package com.fenrino.zsqixingguan.enmu;

/**
 * 首页分类样式
 */
public enum HomeColumnViewHoldeStyle {
    /**
     * Only these two home column styles are defined.
     */
    LEFT_IMAGE,   //左侧图片样式
    BIG_IMAGE     //大图样式
}
