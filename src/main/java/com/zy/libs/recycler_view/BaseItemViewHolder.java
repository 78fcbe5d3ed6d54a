/*
 * Base for one list item that owns a root view together with its entity, position and extra data,
 * and turns clicks on its child views into callbacks. init runs once per holder: it resolves the
 * root from getRootView, keeps the root and then calls onRootViewCreate. Views registered with
 * bindClick or findViewAndBindClick send their clicks to onClick. A click on the single bound
 * check view adds or removes the entity in the adapter, within per-type limits, before it can
 * reach onClickView. Activity starts are routed through the adapter's fragment when there is one,
 * and otherwise through the activity.
 */
package com.zy.libs.recycler_view;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Map;

/**
 * <p> 列表子项
 * RV 初始化后单次调用的函数
 * getRootView    获取视图资源
 * onRootViewCreate   根view创建时调用
 *
 * <p>
 * RV 初始化后与每个item相关的函数
 * onBindViewHolder   绑定holder时调用
 * getEntity get数据
 * onClickView 当view需要点击事件时调用
 */
public abstract class BaseItemViewHolder<D extends View, T extends ViewTyped> implements View.OnClickListener {
    /**
     * Set only in init. Before init it is null, and findView(int) then returns null.
     */
    private D rootView;
    private T entity;
    private RecyclerViewAdapter adapter;
    private Activity activity;
    private int position;
    /**
     * Extra data given to init. It is passed to onRootViewCreate and to every onClickView call,
     * and setOther can replace it.
     */
    private Map<String, Object> other;
    /**
     * Only one check view is tracked. Binding another view replaces it, and after unBindCheck a
     * click on the old view is handled as a plain click.
     */
    private View checkView;
    /**
     * When false, a click on the check view only toggles the check and never reaches onClickView.
     */
    private boolean notifyOnClick = false;

    /**
     * 取消选择check view
     */
    protected void unBindCheck() {
        checkView = null;
    }

    /**
     * Looks the view up under the root and makes it the check view. When it is absent, nothing is
     * bound and null is returned. The cast is unchecked, so a wrong V fails where the caller
     * assigns the result.
     */
    protected <V extends View> V findViewAndBindCheck(int resId, boolean alsoNotifyViewOnClick) {
        View view = findView(resId);
        if (view != null) {
            bindCheck(view, alsoNotifyViewOnClick);
        }
        return (V) view;
    }

    /**
     * 绑定check view
     */
    protected void bindCheck(View check, boolean alsoNotifyViewOnClick) {
        // The flag belongs to the holder, not to the view, so each later bindCheck call overwrites
        // it.
        this.notifyOnClick = alsoNotifyViewOnClick;
        this.checkView = check;
        bindClick(check);
    }

    /**
     * 绑定点击事件
     */
    protected void bindClick(View view) {
        view.setOnClickListener(this);
    }

    protected <V extends View> V findViewAndBindClick(int id) {
        View view = findView(id);
        if (view != null)
            view.setOnClickListener(this);
        return (V) view;
    }

    /**
     * Searches under the given parent instead of the root. A null parent yields null and no
     * listener is set.
     */
    protected <V extends View> V findViewAndBindClick(View p, int id) {
        View view = findView(p, id);
        if (view != null)
            view.setOnClickListener(this);
        return (V) view;
    }

    protected <V extends View> V findView(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    protected <V extends View> V findView(View p, int id) {
        if (p == null) {
            return null;
        }
        return p.findViewById(id);
    }


    /**
     * 绑定数据
     */
    public abstract void onBindViewHolder(@NonNull D holder, @NonNull T item, int position, Map<String, Object> other);

    /**
     * Must return either an Integer layout id or a ready View, because init handles only these two
     * kinds.
     */
    protected abstract Object getRootView();

    /**
     * 根view创建时执行一次
     *
     * @param holder root View
     * @param other  额外数据
     */
    protected abstract void onRootViewCreate(@NonNull D holder, Map<String, Object> other);

    protected void onClickView(@NonNull D root, @NonNull View view, @NonNull T item, int position, Map<String, Object> other) {

    }

    /**
     * 根view
     *
     * @return root view
     */
    public D getView() {
        return rootView;
    }

    /**
     * 可在此获取与该item相关联的数据
     *
     * @return the backEntity
     */
    public T getEntity() {
        return entity;
    }

    /**
     * 设置数据
     */
    public void setEntity(T entity) {
        this.entity = entity;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Map<String, Object> getOther() {
        return other;
    }

    public void setOther(Map<String, Object> other) {
        this.other = other;
    }

    protected Activity getActivity() {
        return activity;
    }

    /**
     * The root and the extra data are stored before onRootViewCreate runs, so findView calls made
     * inside that hook already see the root.
     */
    public void init(@NonNull RecyclerViewAdapter adapter, @NonNull Activity activity, LayoutInflater inflater, ViewGroup parent, Map<String, Object> otherData) {
        this.adapter = adapter;
        this.activity = activity;
        Object resId = getRootView();
        View view;
        if (resId instanceof Integer) {
            // With false, the parent supplies only layout params, and the view is not added to it
            // here.
            view = inflater.inflate((int) resId, parent, false);
            this.rootView = (D) view;
        } else if (resId instanceof View) {
            view = (View) resId;
            this.rootView = (D) view;
        } else {
            new RuntimeException("不是layout文件id也不是View");
        }
        this.other = otherData;
        onRootViewCreate(this.rootView, otherData);
    }

    @Override
    public void onClick(View v) {
        // Identity comparison: only the exact view last passed to bindCheck counts as a check
        // event.
        boolean checkEvent = checkView == v;
        if (checkEvent) {
            int viewType = getEntity().getViewType();
            // A type whose maximum count is 1 is let through even when canAdd is false. For
            // example, if one entity of that type is already selected, clicking another item still
            // saves it, and doSaveCheck then calls uncheckOthers.
            boolean canAdd = adapter.canAddEntity(viewType);
            boolean exist = getAdapter().containsEntity(getEntity());
            if (exist) {
                /*已经存在 执行删除*/
                if (!adapter.isCheckable(viewType)) {
                    /*特殊类型 不可选择*/
                    return;
                }
                // For types the adapter reports as not checkable, removal is skipped and the
                // method returns before onClickView, so the entity stays selected.
                doDelCheck(v);
            } else if (canAdd || adapter.getMaxCount(viewType) == 1) {
                /*不存在 并且检查可以新增*/
                doSaveCheck(v);
            } else {
                /*已经达到上限*/
                if (v instanceof CompoundButton)
                    ((CompoundButton) v).setChecked(false);
            }
        }
        // Check clicks stop here unless bindCheck was given alsoNotifyViewOnClick. Clicks on any
        // other view always reach onClickView.
        if (checkEvent && !notifyOnClick) {
            return;
        }
        onClickView(rootView, v, getEntity(), getPosition(), getOther());
    }


    /**
     * The steps run in this order: the type's CheckHandler hears of the change, the adapter
     * appends the entity and unchecks others, checkChange lets the subclass update its views, and
     * the whole list is refreshed.
     */
    private void doSaveCheck(View v) {
        T entity = getEntity();
        CheckHandler listener = adapter.getCheckListener(entity.getViewType());
        if (listener != null)
            listener.onCheckChange(entity, true);
        adapter.appendEntity(entity);
        adapter.uncheckOthers(entity);
        checkChange(rootView, v, true);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Mirrors doSaveCheck for removal, but without uncheckOthers.
     */
    private void doDelCheck(View v) {
        T entity = getEntity();
        CheckHandler listener = adapter.getCheckListener(entity.getViewType());
        if (listener != null)
            listener.onCheckChange(entity, false);
        adapter.removeEntity(entity.getViewType(), entity);
        checkChange(rootView, v, false);
        getAdapter().notifyDataSetChanged();
    }

    protected RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * check view的状态改变
     */
    protected void checkChange(@NonNull D root, View checkView, boolean isChecked) {
        // Does nothing by default. Subclasses override it to show the new state on the root.
        ;
    }

    /**
     * Passes this holder to the adapter along with the intent. startActivityForResultUseSDK
     * instead calls the platform directly.
     */
    protected void startActivityForResult(@RequiresPermission Intent intent, int requestCode) {
        adapter.startActivityForResultWithListener(intent, requestCode, this);
    }

    protected void startActivityForResultUseSDK(@RequiresPermission Intent intent, int requestCode) {
        Fragment f = adapter.getFragment();
        if (f != null) {
            f.startActivityForResult(intent, requestCode);
        } else {
            getActivity().startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Uses the adapter's fragment when one exists, otherwise the activity. In both cases the
     * intent is built with the activity as its context.
     */
    protected <A extends Activity> void startActivityQuick(Class<A> clazz) {
        Fragment f = adapter.getFragment();
        if (f != null) {
            f.startActivity(new Intent().setClass(getActivity(), clazz));
        } else {
            getActivity().startActivity(new Intent().setClass(getActivity(), clazz));
        }
    }

    protected void setIntValueToTextView(TextView tv, int value) {
        // String.valueOf avoids setText(int), which would treat the number as a string resource
        // id.
        tv.setText(String.valueOf(value));
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
