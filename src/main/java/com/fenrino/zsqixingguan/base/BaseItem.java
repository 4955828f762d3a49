package com.fenrino.zsqixingguan.base;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of the list models built from server JSON.
 */
public class BaseItem {

    /**
     * Epoch milliseconds as text to "yyyy-MM-dd HH:mm", e.g. "1700000000000" to "2023-11-15 06:13"
     * in UTC+8.
     */
    protected String getTimeFromTimeStamp(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(Long.parseLong(String.valueOf(time))));
    }
}
