/*
 * Paged list screen built on the stateful loader, using two tags of its own for refresh and load
 * more. getRequest builds the page URL. The background step parses the response into a new list:
 * empty on refresh, a copy of the current items on load more. It then keeps the optional bottom
 * spacer as the last item and stores the list as pendingData. The UI step swaps pendingData into
 * the adapter's list, calls the subclass, and sets the refresh layout and stateful layout from the
 * item count. onCreate wires the views and adapter and, unless turned off, records a refresh that
 * the base onStart then loads.
 */
package com.mivilia.libs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zy.libs.recycler_view.BottomItemEntity;
import com.zy.libs.recycler_view.BottomItemViewHolder;
import com.zy.libs.recycler_view.RecyclerViewAdapter;
import com.zy.libs.recycler_view.ViewTyped;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.mivilia.tool.tool;

import app.stateful.LoadResult;

import app.util2.ListUtils;

/**
 *
 * 使用说明:
 * 根据getRequestUrl函数返回的不同地址进行不同的处理
 */
public abstract class ListActivityBaseNeedExtends extends ActivityBaseNeedExtends implements OnRefreshLoadmoreListener {
    /**
     * Both list tags sit near Integer.MAX_VALUE; subclass tags must differ from them, because the
     * request and load-step methods here handle only these two and return null or 0 for any other
     * tag.
     */
    protected static final int TAG_REFRESH_ZY = Integer.MAX_VALUE-1000;
    protected static final int TAG_LOAD_MORE_ZY = Integer.MAX_VALUE-999;
    protected RecyclerView zy_recycler_view;
    private SmartRefreshLayout zy_smart_refresh_layout;
    /**
     * The adapter's backing list; it is changed only in the UI step, from pendingData.
     */
    protected List<ViewTyped> data = new ArrayList<>();
    protected Map<String, Object> other = new HashMap<>();
    protected RecyclerViewAdapter<ViewTyped> adapter = null;
    /**
     * Next page to request. A refresh resets it to 1, and each non-empty result adds 1.
     */
    private int page = 1;
    private int page_size = 10;
    protected  abstract String getRequestUrl(boolean isLoadmore, int page, int page_size);
    protected abstract void bindViewHolder(@NonNull RecyclerViewAdapter<ViewTyped> adapter);
    protected abstract int  onUiThread(boolean isLoadmore,int step1Result,@NonNull LoadResult result) throws Exception;
    @Nullable
    protected abstract List<? extends ViewTyped> onGetResponseStringSuccess(boolean isLoadmore,@NonNull String responseString, @NonNull LoadResult result) throws Exception;
    protected abstract void onCreateOver(@NonNull ActivityBaseNeedExtends activity,@NonNull View rootView,@NonNull RecyclerView zy_recycler_view,@NonNull RecyclerViewAdapter<ViewTyped> adapter, @NonNull List<ViewTyped> data, Bundle bundle);
    @Override
    public Request getRequest(@NonNull Request.Builder builder, int requestTag) throws Exception {
        // Any other tag gets a null request from this method.
        if (ListUtils.containsAny(requestTag, TAG_REFRESH_ZY, TAG_LOAD_MORE_ZY)) {
            if (requestTag == TAG_REFRESH_ZY) {
                // Only a refresh resets the page. Load more reuses the page already advanced by
                // the last success: a refresh loads page 1 and moves page to 2, so the next load
                // more requests page 2.
                page = 1;
            }
            String requestUrl = getRequestUrl(requestTag == TAG_LOAD_MORE_ZY, page, page_size);
            // A null URL from the subclass means no request is made for this tag.
            if (requestUrl == null) {
                return null;
            }
            // The version is appended with "&", so the subclass URL should already carry a query
            // string.
            requestUrl += "&v=" + tool.getVersionName(this);
            return builder.url(requestUrl).build();
        }
        return null;
    }
    @Override
    public int onLoadStep1InBackgroundThread(ResponseBody responseBody, Response response, String responseString, int requestTag, @NonNull LoadResult result) throws Exception {
        if (ListUtils.containsAny(requestTag, TAG_REFRESH_ZY, TAG_LOAD_MORE_ZY)) {
            if (responseBody != null) {
                // When a body is present its text replaces the given responseString and is read in
                // this background step.
                responseString = responseBody.string();
            }
            LoadResult loadResult = new LoadResult();
            // A new LoadResult is handed to the subclass parser and carried to the UI step through
            // result.message.
            result.message = loadResult;
            // Load more works on a copy of data, so the adapter's list is not changed off the UI
            // thread; a refresh starts empty, which clears old items.
            List<ViewTyped> newData = requestTag != TAG_LOAD_MORE_ZY ? new ArrayList<ViewTyped>() : new ArrayList<ViewTyped>(data);
            List<? extends ViewTyped> newModels = onGetResponseStringSuccess(requestTag == TAG_LOAD_MORE_ZY, responseString, loadResult);
            boolean isSuccess = ListUtils.isCollectionNotEmpty(newModels);
            if (isSuccess && bottomEntity != null) {
                int size = newData.size();
                // The spacer is removed only when new items arrived and the list ends with a
                // BottomItemEntity, so it can be re-added after them at the end.
                if (size > 0 && newData.get(size - 1) instanceof BottomItemEntity) {
                    newData.remove(bottomEntity);
                }
            }
            newData = ListUtils.addAllTo(newModels, newData, false);
            if (isSuccess) {
                page++;
                if (bottomEntity != null && bottomEntity.getHeight() > 0) {
                    // In a staggered grid the spacer spans every column.
                    bottomEntity.setFullSpan(zy_recycler_view.getLayoutManager() instanceof StaggeredGridLayoutManager);
                    newData.add(bottomEntity);
                }
            }
            pendingData = newData;
            // The count tells the UI step what happened: -1 for a null parse result (failure), 0
            // for no items, and otherwise the number of new items.
            return newModels == null ? -1 : newModels.size();
        }
        return 0;
    }
    @Override
    public void onLoadStep2InUIThread(int step1Result, int requestTag, @NonNull LoadResult result) throws Exception {
        if (ListUtils.containsAny(requestTag, TAG_REFRESH_ZY, TAG_LOAD_MORE_ZY)) {
            LoadResult message = (LoadResult) result.message;
            // pendingData is volatile because it is written in the background step and read here
            // on the UI thread.
            if (pendingData != null) {
                data.clear();
                data.addAll(pendingData);
                pendingData = null;
            }
            boolean isLoadMore = requestTag == TAG_LOAD_MORE_ZY;
            boolean ok = true;
            try {
                // An exception from the subclass is logged and counted as a failure, but data has
                // already been replaced above.
                onUiThread(isLoadMore, step1Result, message);
            } catch (Exception e) {
                e.printStackTrace();
                ok = false;
            }
            if (ok && step1Result >= 0) {
                // Zero items on a refresh shows the empty state over the cleared list. On load
                // more, the refresh layout's finishLoadMoreWithNoMoreData() is called instead.
                if (step1Result == 0) {
                    if (requestTag == TAG_REFRESH_ZY) {
                        finishRefreshOrLoadMore(true);
                        adapter.notifyDataSetChanged();
                        notifyStatefulLayoutShowEmpty(R.id.zy_stateful_layout, "暂无数据");
                    } else {
                        zy_smart_refresh_layout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    finishRefreshOrLoadMore(true);
                    notifyStatefulLayoutShowContent(R.id.zy_stateful_layout);
                }
            } else {
                // Only a failed refresh shows the error state, which offers the refresh tag for
                // retry. A failed load more keeps the current list and just ends the load-more
                // state as failed.
                if (requestTag == TAG_REFRESH_ZY) {
                    adapter.notifyDataSetChanged();
                    notifyStatefulLayoutShowError(R.id.zy_stateful_layout, "加载失败", requestTag);
                }
                finishRefreshOrLoadMore(false);
            }
        }
    }

    /**
     * Hook for subclasses to install their own layout manager; without one, onCreate falls back to
     * a vertical LinearLayoutManager.
     */
    protected void setLayoutManager(@NonNull RecyclerView recyclerView){

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zy_smart_refresh_layout = findView(R.id.zy_smart_refresh_layout);
        zy_recycler_view = findView(R.id.zy_recycler_view);
        zy_smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        adapter = new RecyclerViewAdapter<>(this, zy_recycler_view, data, other);
        zy_recycler_view.setAdapter(adapter);
        setLayoutManager(zy_recycler_view);
        if (zy_recycler_view.getLayoutManager()==null){
            zy_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView.LayoutManager lm = zy_recycler_view.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) lm;
            final int spanCount = glm.getSpanCount();
            // In a grid, items of the view type registered for BottomItemViewHolder take the whole
            // row, and every other item takes one span.
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    ViewTyped viewTyped = data.get(position);
                    if (viewTyped.getViewType() == 103598) {
                        return spanCount;
                    }
                    return 1;
                }
            });
        }
        // bindViewHolder and onCreateOver run before the autoNotifyLoadData check, so
        // setAutoNotifyLoadData only takes effect when called from them (or earlier).
        bindViewHolder(adapter);
        adapter.registerViewHolderClass(103598, BottomItemViewHolder.class);
        onCreateOver(this, rootView, zy_recycler_view, adapter, data, getBundle());
        if (autoNotifyLoadData){
            // Only records a refresh; the base class onStart performs the first load.
            notifyLoadData(true,true,TAG_REFRESH_ZY);
        }
    }

    private boolean autoNotifyLoadData = true;

    private volatile List<ViewTyped> pendingData = null;

    protected void setAutoNotifyLoadData(boolean autoNotifyLoadData) {
        this.autoNotifyLoadData = autoNotifyLoadData;
    }

    /**
     * Ends both the refresh and the load-more states with the same outcome, so callers need not
     * track which one is active.
     */
    private void finishRefreshOrLoadMore(boolean success) {
        zy_smart_refresh_layout.finishRefresh(success);
        zy_smart_refresh_layout.finishLoadMore(success);
    }
    public int getPage() {
        return page;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.zy_list_activity_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.onActivityResult(requestCode, resultCode, data);
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        zy_smart_refresh_layout.setEnableLoadMore(enableLoadmore);
    }

    @Override
    public void registerStatefulLayout(@NonNull HashSet<Integer> statefulLayouts) {
        statefulLayouts.add(R.id.zy_stateful_layout);
    }

    @Override
    public void registerTagAndStatefulContact(@NonNull HashMap<Integer, Integer> tagAndStatefulLayoutResId) {
        // Only the refresh tag is tied to the stateful layout; load more shows its state only
        // through the refresh layout.
        tagAndStatefulLayoutResId.put(TAG_REFRESH_ZY, R.id.zy_stateful_layout);
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state set by finishLoadMoreWithNoMoreData, so paging can resume
        // after the refresh.
        zy_smart_refresh_layout.setNoMoreData(false);
        refresh(true, false, TAG_REFRESH_ZY);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        refresh(true, false, TAG_LOAD_MORE_ZY);
    }
    private BottomItemEntity bottomEntity = null;
    /**
     * Height is given in dp and stored in pixels. The spacer is added only after a later non-empty
     * load and only when its height is above zero.
     */
    public void setBottomSpace(int heightDp) {
        if (bottomEntity==null){
            bottomEntity = new BottomItemEntity();
        }
        bottomEntity.setHeight(ListUtils.dpToPx(this, heightDp));
    }

    protected void setItemDecoration(RecyclerView.ItemDecoration serviceItemDecoration) {
        // Decorations add up; each call adds another rather than replacing the last.
        zy_recycler_view.addItemDecoration(serviceItemDecoration);
    }
}
