/*
 * Callback that receives a result code, a message and the parsed response data.
 */
package com.fenrino.zsqixingguan.service;

public interface HttpCallBack {
    void onCallBack(int code,String msg,Object data);
}
