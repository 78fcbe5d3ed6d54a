/*
 * Drives per-tag loads into StatefulLayout views. A caller sets the root view, calls
 * setPending(true), then calls load. load refreshes the layout and tag tables from the data
 * source, shows a loading view and checks the network when asked. It then either enqueues the data
 * source's Request through HttpClient2 with a ResponseCallback or, when there is no Request,
 * starts a LoadThread. Both report back through LoadHandler, which runs step 2 and shows an error
 * view on failure, while the show methods switch a layout's state directly.
 */
package app.stateful;

import android.app.Activity;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import com.gturedi.views.StatefulLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.Request;
import app.http.HttpClient2;
import app.util2.NetworkUtils;

/**
 * StatefulLayout加载管理类
 */

public class StatefulLoader {
    /**
     * Keyed by layout view id, and also the lock for load, registerLayouts and the show methods.
     */
    private HashMap<Integer, StatefulLayout> layouts = null;
    private LoadHandler handler = null;
    private WeakReference<StatefulDataSource> dataSourceRef = null;
    private WeakReference<Activity> activityRef = null;
    private View rootView = null;
    /**
     * Stores load's first argument; when it is true, load checks the network first, and
     * LoadRetryListener passes the stored value back on retry.
     */
    private boolean loading = false;
    /**
     * One-shot gate: load runs only while this is true and resets it, so each load needs a fresh
     * setPending(true).
     */
    private boolean pending = false;
    private boolean animate = true;
    private int currentTag = -100;

    private int firstLayoutId = -1;
    /**
     * Maps a load tag to the layout view id it controls; registerTags refills it on every load.
     */
    private HashMap<Integer, Integer> tagToContact = new HashMap<>();

    @UiThread
    public StatefulLoader(Activity activity, StatefulDataSource dataSource) {
        this.activityRef = new WeakReference<>(activity);
        this.dataSourceRef = new WeakReference<>(dataSource);
        this.handler = new LoadHandler(this, dataSource);
        this.layouts = new HashMap<>();
    }

    /**
     * Returns the layout id for the tag, or -1 when the tag is unmapped. An int argument is boxed
     * to Integer, so it matches the keys.
     */
    public int getLayoutIndex(Object tag) {
        int layoutIndex = -1;
        if (tagToContact.containsKey(tag)) {
            layoutIndex = tagToContact.get(tag);
        }

        return layoutIndex;
    }

    LoadHandler getHandler() {
        return handler;
    }

    Map<Integer, StatefulLayout> getLayouts() {
        return layouts;
    }

    public int getCurrentTag() {
        return this.currentTag;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isAnimate() {
        return this.animate;
    }

    @UiThread
    public void load(boolean loading, boolean animate, int tag) {
        if (!pending) {
            return;
        }

        synchronized (layouts) {
            setAnimate(animate);
            this.pending = false;
            this.loading = loading;
            Activity activity = activityRef.get();
            if (activity == null) return;

            // Precondition: rootView must already be set through setRootView, because
            // registerLayouts looks up each registered id under it.
            registerLayouts(rootView);
            registerTags();

            int layoutIndex = getLayoutIndex(tag);
            StatefulLayout tempLayout;

            // The loading view is shown only when animate is true and the tag maps to a layout.
            if (this.animate && layoutIndex != -1) {
                tempLayout = layouts.get(layoutIndex);
                if (tempLayout != null) {
                    tempLayout.setAnimationEnabled(false);
                    tempLayout.showLoading("加载中请稍后");
                }
            }

            // When offline with loading set, the offline view's retry button reloads with loading
            // forced to true, and no request or thread starts.
            if (loading && !NetworkUtils.isNetworkAvailable(activity)) {
                if (layoutIndex != -1) {
                    tempLayout = layouts.get(layoutIndex);
                    if (tempLayout != null) {
                        tempLayout.showOffline("请连接网络后重试", new NetworkRetryListener(this, tag));
                    }
                }
                return;
            }

            StatefulDataSource dataSource = dataSourceRef.get();
            if (dataSource != null) {
                boolean failed = false;
                try {
                    Request.Builder builder = new Request.Builder();
                    Request request = dataSource.getRequest(builder, tag);
                    // A null Request means step 1 produces the data on a LoadThread instead of
                    // over HTTP.
                    if (request != null) {
                        Log.i("StatefulLayoutHelper", "notifyLoadData: tag=" + tag +
                                " url=" + request.url().url().toString());
                        HttpClient2.getInstance().enqueue(request, new
                                ResponseCallback(tag, this, dataSource));
                    } else {
                        LoadThread thread = new LoadThread(this, dataSource, tag);
                        thread.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                }

                // getRequest or enqueue threw, so step 2 runs at once on this thread with code -1
                // and a message. Nothing goes through the handler, so no error view is shown.
                if (failed) {
                    LoadResult result = new LoadResult();
                    result.message = "系统错误";
                    try {
                        dataSource.onLoadStep2InUIThread(-1, tag, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @UiThread
    public void showContent(int tag) {
        synchronized (layouts) {
            // The argument is looked up directly in layouts, so it must be a layout view id, not a
            // load tag; getLayoutIndex translates a tag into an id.
            StatefulLayout layout = layouts.get(tag);
            if (layout != null) {
                layout.setAnimationEnabled(false);
                layout.showContent();
            }
        }
    }

    @UiThread
    public void showEmpty(int tag, String errorText) {
        synchronized (layouts) {
            StatefulLayout layout = layouts.get(tag);
            if (layout != null) {
                layout.setAnimationEnabled(false);
                layout.showEmpty(errorText);
            }
        }
    }

    @UiThread
    public void showError(int tag, String errorText, int tag2) {
        synchronized (layouts) {
            // Here tag is a layout view id, and tag2 is the load tag that the retry button
            // reloads.
            StatefulLayout layout = layouts.get(tag);
            if (layout != null) {
                layout.setAnimationEnabled(false);
                layout.showError(errorText, new LoadRetryListener(this, tag2));
            }
        }
    }

    /**
     * load needs a new setRootView afterwards, because registerLayouts looks up views under
     * rootView.
     */
    public void clearLayouts() {
        layouts.clear();
        rootView = null;
    }

    public void registerLayouts(View rootView) {
        Log.i("StatefulLayoutHelper", "registerStatefulLayouts: rootView=" + rootView);
        synchronized (layouts) {
            layouts.clear();
            firstLayoutId = -1;
            StatefulDataSource dataSource = dataSourceRef.get();
            if (dataSource != null) {
                HashSet<Integer> statefulLayouts = new HashSet<>();
                dataSource.registerStatefulLayout(statefulLayouts);
                // Each id must name a StatefulLayout under rootView; an id that is not found
                // stores null, which the show methods skip.
                for (int tmp : statefulLayouts) {
                    layouts.put(tmp, (StatefulLayout) rootView.findViewById(tmp));
                    if (firstLayoutId == -1) firstLayoutId = tmp;
                }
            }
        }
    }

    public void registerTags() {
        StatefulDataSource dataSource = dataSourceRef.get();
        if (dataSource != null) {
            // The mapping is cleared only while the data source is reachable; otherwise the
            // previous mapping stays.
            tagToContact.clear();
            dataSource.registerTagAndStatefulContact(tagToContact);
        }
    }


    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setCurrentTag(int tag) {
        this.currentTag = tag;
    }


}
