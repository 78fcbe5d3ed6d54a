/*
 * Retry click handler for error views. It re-arms the loader's pending flag, which load requires,
 * then reloads the same tag with animation. The loader's stored loading flag is passed back
 * unchanged.
 */
package app.stateful;

import android.view.View;

import java.lang.ref.WeakReference;

public class LoadRetryListener implements View.OnClickListener {
    private WeakReference<StatefulLoader> loaderRef = null;
    private int tag;

    public LoadRetryListener(StatefulLoader loader, int tag) {
        this.loaderRef = new WeakReference<>(loader);
        this.tag = tag;
    }
    @Override
    public void onClick(View v) {
        StatefulLoader loader = loaderRef.get();
        if (loader != null) {
            loader.setPending(true);
            loader.load(loader.isLoading(), true, tag);
        }
    }
}
