/*
 * Enumerates two display styles; neither constant carries any data or behavior.
 */
package com.fenrino.zsqixingguan.enmu;

public enum ExposureStyle {
    /*文章题目样式*/
    EXPOSURE_STYLE_MATERIAL,
    /*稿件审核修改样式*/
    EXPOSURE_STYLE_EDIT
}
