/*
 * Wraps an OkHttp ResponseBody so that reading it reports download progress as a percentage. The
 * content type and length come from the wrapped body. source() builds one buffered source around a
 * ForwardingSource that keeps a running count of bytes read. Each read compares that count with
 * the content length, logs it and passes it to the listener.
 */
package app.download;

import android.util.Log;

import java.io.IOException;

import app.callback.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody body;
    private ProgressListener listener;
    private BufferedSource buffered;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so every caller reads the same stream and the same running count;
        // a second wrapper would start counting from zero again.
        if(buffered == null) {
            buffered = Okio.buffer(wrapProgress(body.source()));
        }
        return buffered;
    }

    private Source wrapProgress(Source source) {
        return new ForwardingSource(source) {

            long totalBytesRead = 0;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);// 返回读取的字节数。如果字节读完，则返回-1。
                // A read of -1 marks the end of the body and adds nothing to the total.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                long contentLength = body.contentLength();
                // contentLength is -1 when unknown, so a percentage is only computed for a
                // positive length; for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                if(contentLength > 0) Log.e("download", "read: "+(int)(totalBytesRead * 100 / contentLength));
                // The listener is only called when bytes arrived and the length is known, never for the final -1 read.
                if(listener != null && bytesRead != -1 && contentLength > 0)listener.onProgress((int)(totalBytesRead * 100 / contentLength));
                return bytesRead;
            }
        };
    }
}
