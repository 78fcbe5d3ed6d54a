/*
 * Lazily creates one holder of a single OkHttpClient and passes each request to it to run
 * asynchronously. The result goes to the caller's Callback.
 */
package app.http;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one OkHttp client that the stateful loader sends its requests through.
 */
public class HttpClient2 {
    private static volatile HttpClient2 instance;
    private final OkHttpClient client = new OkHttpClient();

    private HttpClient2() {
    }

    public static HttpClient2 getInstance() {
        if (instance == null) {
            synchronized (HttpClient2.class) {
                // Checked again under the lock so two racing threads create only one instance.
                if (instance == null) {
                    instance = new HttpClient2();
                }
            }
        }
        return instance;
    }

    public void enqueue(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }
}
