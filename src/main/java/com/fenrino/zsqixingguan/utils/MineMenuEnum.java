/*
 * Menu entries that each carry an endpoint URL, which toString returns instead of the constant
 * name.
 */
package com.fenrino.zsqixingguan.utils;

public enum MineMenuEnum {
    HISTORY(QXGAddress.HISTORYDATA),MARK(QXGAddress.MARKDATA);

    private String url;

    private MineMenuEnum(String url){
      this.url= url;
    }

    @Override
    public String toString() {
        return url;
    }

}
