/*
 * Wraps an OkHttp request body so that writing it reports upload progress. writeTo sends the
 * wrapped body's bytes through an inner forwarding sink. That sink counts the bytes and, after
 * every write, calls the listener with the running total and the cached content length. Content
 * type and length come from the wrapped body unchanged.
 */
package com.fenrino.zsqixingguan.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    /**
     * 请求体总长度（缓存）
     */
    private long mContentLength;

    /**
     * 实际的待包装请求体
     */
    private RequestBody mRequestBody;

    /**
     * 进度回调接口
     */
    private UploadListener mListener;

    /**
     * 构造函数，赋值
     * @param mRequestBody 待包装的请求体
     * @param mListener 回调接口
     */

    public ProgressRequestBody(RequestBody mRequestBody, UploadListener mListener) {
        this.mRequestBody = mRequestBody;
        this.mListener = mListener;
    }

    /**
     * 重写调用实际的响应体的contentLength
     * @return
     * @throws IOException
     */
    @Override
    public long contentLength() throws IOException {
        // Zero marks the value as not yet cached. A body of length 0 is therefore asked again on
        // every call, while -1 for an unknown length is cached and passed to the listener as the
        // total.
        if (mContentLength == 0) {
            mContentLength = mRequestBody.contentLength();
        }
        return mContentLength;
    }

    /**
     * 重写调用实际的响应体的contentType
     * @return
     */
    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    /**
     * 重写进行写入
     * @param sink BufferedSink
     * @throws IOException
     */

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // 这里使用代理sink
        BufferedSink bufferedSink = Okio.buffer(new ByteSink(sink));
        //写入
        mRequestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 上传回调接口
     */

    public interface UploadListener {
        /**
         * 上传监听
         * @param uploadBytes 已上传的字节数
         * @param totalBytes 上传的总字节数
         */
        void onProgress(long uploadBytes, long totalBytes);
    }

    /**
     * 重写ForwardingSink
     */
    private final class ByteSink extends ForwardingSink {
        /**
         * 当前写入字节数
         */
        private long mByteLength = 0;

        /**
         * 重写构造函数
         * @param delegate
         */
        public ByteSink(Sink delegate) {
            super(delegate);
        }

        /**
         * 重写写入，在写入的过程中不断通知进度
         * @param source
         * @param byteCount
         * @throws IOException
         */
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Bytes are forwarded first, so progress counts only bytes the delegate has accepted.
            super.write(source, byteCount);
            // The count belongs to this ByteSink, and each writeTo creates a new one, so a
            // repeated write starts again from zero.
            mByteLength += byteCount;

            if (mListener != null) { //不断回调当前已经写入的字节byteCount和总字节contentLength
                // uploadBytes grows by each chunk's size, for example two 8192-byte chunks report
                // 8192 and then 16384, ending equal to the body length.
                mListener.onProgress(mByteLength, contentLength());
            }
        }

    }

}
