package com.fenrino.zsqixingguan.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of services. The items sit under the key "list" and the list is never null.
 */
public class ServicePage<T> {
    private String name;
    @JSONField(name = "list")
    private List<T> dataArray = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<T> getDataArray() {
        return dataArray;
    }

    public void setDataArray(List<T> dataArray) {
        this.dataArray = dataArray;
    }
}
