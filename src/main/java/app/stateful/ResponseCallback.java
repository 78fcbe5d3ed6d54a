/*
 * OkHttp callback for tags whose data source returned a Request; it runs off the UI thread and
 * reports through the loader's handler. A 2xx response goes to step 1 with its body and is posted
 * as what 1. A non-2xx code or a transport failure is posted as what 3 with code -1 and an empty
 * result. If the data source has been collected, the response is closed and nothing is posted.
 */
package app.stateful;

import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResponseCallback implements Callback {
    private StatefulLoader loader;
    private WeakReference<StatefulDataSource> dataSource = null;
    private int tag;

    public ResponseCallback(int tag, StatefulLoader loader, StatefulDataSource dataSource) {
        this.loader = loader;
        this.tag = tag;
        this.dataSource = new WeakReference<>(dataSource);
    }

    private void sendFailure(int tag, LoadResult result) {
        Message m = new Message();
        m.what = 3;
        m.arg1 = -1;
        m.arg2 = tag;
        m.obj = result;
        loader.getHandler().sendMessage(m);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        StatefulDataSource dataSource = this.dataSource.get();
        if (dataSource != null) {
            LoadResult result = new LoadResult();
            sendFailure(tag, result);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int statusCode = response.code();
        LoadListener dataSource = this.dataSource.get();
        LoadResult result = new LoadResult();

        if (dataSource != null) {
        if (statusCode >= 200 && statusCode < 300) {
            // If step 1 throws, the code stays -1 but the message is still posted as what 1, so
            // LoadHandler calls step 2 with -1.
            int resultCode = -1;
            Log.i("CallbackImpl", "onResponse: code= " + statusCode);
            try {
                resultCode = dataSource.onLoadStep1InBackgroundThread(response.body(), response, null, tag, result);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Message m = new Message();
            m.what = 1;
            m.arg1 = resultCode;
            m.arg2 = tag;
            m.obj = result;
            loader.getHandler().sendMessage(m);
        } else {
            response.close();
            sendFailure(tag, result);
        }
    } else {
        response.close();
    }
}
}
