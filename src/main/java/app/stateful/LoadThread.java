/*
 * Runs step 1 off the UI thread for tags whose data source returned no Request, then posts the
 * outcome to the loader's handler. Success is a what 1 message carrying the result code, tag and
 * result. If step 1 throws, it posts a what 3 failure with code -1 instead. Nothing is posted once
 * the data source has been collected.
 */
package app.stateful;

import android.os.Message;

import java.lang.ref.WeakReference;

public class LoadThread extends Thread {
    private WeakReference<StatefulDataSource> dataSourceRef = null;
    private StatefulLoader loader;
    private int tag;

    public LoadThread(StatefulLoader loader, StatefulDataSource dataSource, int tag) {
        this.loader = loader;
        this.dataSourceRef = new WeakReference<>(dataSource);
        this.tag = tag;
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
    public void run() {
        LoadListener dataSource = dataSourceRef.get();
        if (dataSource != null) {
            LoadResult result = new LoadResult();
            try {
                // Body, response and header are all null because no HTTP exchange happens on this
                // path.
                int resultCode = dataSource.onLoadStep1InBackgroundThread(null, null, null, tag, result);
                Message m = new Message();
                m.what = 1;
                m.arg1 = resultCode;
                m.arg2 = tag;
                m.obj = result;
                loader.getHandler().sendMessage(m);
            } catch (Exception e) {
                e.printStackTrace();
                sendFailure(tag, result);
            }
        }
    }
}
