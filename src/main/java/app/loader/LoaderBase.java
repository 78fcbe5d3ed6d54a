/*
 * Abstract base for loaders that copy the data named by a url into an output stream. Callers set
 * the context, timeouts and default expiry through setters, and subclasses read them through
 * getters when load runs.
 */
package app.loader;

import android.content.Context;

import net.Downloader.DownloadTask;

import java.io.OutputStream;

/**
 * 加载器基类，负责把数据写入输出流
 */
public abstract class LoaderBase {
    private int connectTimeout;
    private int readTimeout;
    private Context context;
    /**
     * A duration in milliseconds that StreamLoader adds to the current time when a source gives no
     * usable expiry.
     */
    private long defaultExpiry;

    /**
     * StreamLoader's version returns an expiry time in milliseconds, or -1 on failure or
     * cancellation.
     */
    public abstract long load(String url, OutputStream output, DownloadTask<?> task);

    /**
     * @return the context
     */
    public Context getContext() {
        return context;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public long getDefaultExpiry() {
        return defaultExpiry;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * @param context the context to set
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setDefaultExpiry(long defaultExpiry) {
        this.defaultExpiry = defaultExpiry;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

}
