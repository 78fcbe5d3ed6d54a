/*
 * Copies data into a caller's output stream from one of three sources, picked by the url's prefix:
 * an absolute file path, an assets entry or a URL opened with URLConnection. Both methods return
 * an expiry time in milliseconds, or -1 on failure. load also needs a live DownloadTask, stops
 * once the task is cancelled or loses its callback, and publishes progress after each chunk.
 */
package app.loader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import net.Downloader.DownloadTask;
import logging.AppLogger;
import util.IoUtils;
import util.Tracer;

/**
 * 从文件、assets或网络加载数据到输出流
 */
public class StreamLoader extends LoaderBase {
    @Override
    public long load(String url, OutputStream os, DownloadTask<?> task) {
        // Nothing is opened for a missing, cancelled or callback-less task.
        if (task == null || task.isCancelled() || task.getCallback() == null) {
            return -1;
        }
        BufferedInputStream bis = null;
        Tracer.start();
        long retExpiry = -1;
        try {
            long totalBytes = 0;
            long curBytes = 0;
            long defaultExpiry = 0;
            if (url.startsWith("/")) {
                FileInputStream fis = new FileInputStream(url);
                // available() gives the bytes readable without blocking, and it serves here as the
                // progress total for local files and assets.
                totalBytes = fis.available();
                bis = new BufferedInputStream(fis);
                defaultExpiry = getDefaultExpiry() + System.currentTimeMillis();
                retExpiry = defaultExpiry;
            } else if (url.startsWith("assets/")) {
                // substring(7) strips the 7-character assets/ prefix, so assets/a.png opens a.png
                // from the app's assets.
                InputStream is = getContext().getAssets().open(url.substring(7, url.length()));
                totalBytes = is.available();
                bis = new BufferedInputStream(is);
                // Asset data has no time-based expiry, so it gets the largest long value.
                retExpiry = Long.MAX_VALUE;
            } else {
                URLConnection conn = new URL(url).openConnection();
                conn.setConnectTimeout(getConnectTimeout());
                conn.setReadTimeout(getReadTimeout());
                bis = new BufferedInputStream(conn.getInputStream());
                long expiration = conn.getExpiration();
                // getExpiration returns 0 when the response has no Expires header; that value and
                // any other past time are replaced with now plus the default expiry.
                if (expiration < System.currentTimeMillis()) {
                    expiration = getDefaultExpiry() + System.currentTimeMillis();
                }
                // This is -1 when the server sends no length, and progress is then published with
                // a total of -1.
                totalBytes = conn.getContentLength();
                retExpiry = expiration;
            }

            if (task.isCancelled() || task.getCallback() == null) {
                return -1;
            }

            byte[] data = new byte[4096];
            BufferedOutputStream bos = new BufferedOutputStream(os);
            int bytesRead = 0;
            while ((bytesRead = bis.read(data)) != -1) {
                bos.write(data, 0, bytesRead);
                curBytes += bytesRead;
                // Checked after every chunk, so a cancel stops the copy within one 4096-byte read.
                if (task.isCancelled() || task.getCallback() == null) {
                    return -1;
                }
                task.publishProgress(totalBytes, curBytes);
            }
            // Flushing pushes the wrapper's last partial buffer into os, and os itself is left
            // open for the caller.
            bos.flush();
        } catch (Throwable e) {
            AppLogger.error(e.getMessage(), e);
            retExpiry = -1;
        } finally {
            IoUtils.closeQuietly(bis);
        }
        return retExpiry;
    }

    /**
     * Uses the same source selection and expiry rules as load, but has no task, cancellation
     * checks or progress; the results of available() and getContentLength() are discarded.
     */
    public long downloadTo(String url, OutputStream os) {
        Tracer.start();
        BufferedInputStream bis = null;
        long retExpiry = -1;
        try {
            long defaultExpiry = 0;
            if (url.startsWith("/")) {
                FileInputStream fis = new FileInputStream(url);
                fis.available();
                bis = new BufferedInputStream(fis);
                defaultExpiry = getDefaultExpiry() + System.currentTimeMillis();
                retExpiry = defaultExpiry;
            } else if (url.startsWith("assets/")) {
                InputStream is = getContext().getAssets().open(url.substring(7, url.length()));
                is.available();
                bis = new BufferedInputStream(is);
                retExpiry = Long.MAX_VALUE;
            } else {
                URLConnection conn = new URL(url).openConnection();
                conn.setConnectTimeout(getConnectTimeout());
                conn.setReadTimeout(getReadTimeout());
                bis = new BufferedInputStream(conn.getInputStream());
                long expiration = conn.getExpiration();
                if (expiration < System.currentTimeMillis()) {
                    expiration = getDefaultExpiry() + System.currentTimeMillis();
                }
                conn.getContentLength();
                retExpiry = expiration;
            }

            byte[] data = new byte[4096];
            BufferedOutputStream bos = new BufferedOutputStream(os);
            int bytesRead = 0;
            while ((bytesRead = bis.read(data)) != -1) {
                bos.write(data, 0, bytesRead);
            }
            bos.flush();
        } catch (Throwable e) {
            AppLogger.error(e.getMessage(), e);
            retExpiry = -1;
        } finally {
            IoUtils.closeQuietly(bis);
        }
        return retExpiry;
    }
}
