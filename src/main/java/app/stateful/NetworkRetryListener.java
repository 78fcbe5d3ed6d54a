/*
 * Retry click handler for the offline view. It sets pending, which load needs before it does
 * anything, then reloads the tag with loading forced to true. This makes load check the network
 * again before starting a request.
 */
package app.stateful;

import android.view.View;

import java.lang.ref.WeakReference;

public class NetworkRetryListener implements View.OnClickListener {
    private WeakReference<StatefulLoader> loaderRef = null;
    private int tag;

    public NetworkRetryListener(StatefulLoader loader, int tag) {
        this.loaderRef = new WeakReference<>(loader);
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        StatefulLoader loader = loaderRef.get();
        if (loader != null) {
            loader.setPending(true);
            loader.load(true, true, tag);
        }
    }
}
