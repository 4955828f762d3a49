package com.fenrino.zsqixingguan.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list reply. The items sit under the key "data" and the list is never null.
 */
public class Page<T> {
    @JSONField(name = "data")
    private List<T> dataArray = new ArrayList<>();

    public List<T> getDataArray() {
        return dataArray;
    }

    public void setDataArray(List<T> dataArray) {
        this.dataArray = dataArray;
    }
}
