/*
 * UI-thread half of the load pipeline. LoadThread and ResponseCallback post messages here: what 1
 * for a completed step 1 and what 3 for a failure, with arg1 as the result code, arg2 as the tag
 * and obj as the LoadResult. Both paths end in the data source's step 2, but a failure first
 * switches the tag's layout to an error view with a retry button. Messages are dropped once the
 * weakly held data source is collected.
 */
package app.stateful;

import android.os.Handler;
import android.os.Message;

import com.gturedi.views.StatefulLayout;

import java.lang.ref.WeakReference;

public class LoadHandler extends Handler {

    private StatefulLoader loader;
    private WeakReference<StatefulDataSource> dataSourceRef = null;

    /**
     * The StatefulLoader constructor creates this handler, so it binds to the looper of the thread
     * that built the loader.
     */
    LoadHandler(StatefulLoader loader, StatefulDataSource dataSource) {
        this.loader = loader;
        this.dataSourceRef = new WeakReference<>(dataSource);
    }

    private void sendFailure(int tag, LoadResult result) {
        Message message = new Message();
        message.what = 3;
        message.arg1 = -1;
        message.arg2 = tag;
        message.obj = result;
        sendMessage(message);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        LoadListener dataSource = dataSourceRef.get();

        if (what == 1) {
            // Background thread load data success
            if (dataSource != null) {
                try {
                    int resultCode = msg.arg1;
                    dataSource.onLoadStep2InUIThread(resultCode, msg.arg2, (LoadResult) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadResult result = (LoadResult) msg.obj;
                    // A throwing step 2 is re-posted as a failure with code -1, so the error view
                    // appears and step 2 runs once more.
                    sendFailure(msg.arg2, result);
                }
            }
        } else if (what == 3) {
            // Background thread load data failed
            if (dataSource != null) {
                int tag = msg.arg2;
                int layoutIndex = loader.getLayoutIndex(tag);
                if (layoutIndex != -1) {
                    try {
                        StatefulLayout layout = loader.getLayouts().get(layoutIndex);
                        layout.showError("数据载入异常", new LoadRetryListener(loader, tag));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    dataSource.onLoadStep2InUIThread(msg.arg1, msg.arg2, (LoadResult) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
