/*
 * Multi-type adapter for a vlayout section: each entity reports its view type, and each type maps
 * to a BaseItemViewHolder class that ViewHolderProxy instantiates. Beside the list it tracks, per
 * view type, a set of checked entities, an optional maximum and a CheckHandler that is told of
 * check changes. A data observer adds newly checkable entities to these sets on every full change.
 * It also relays one startActivityForResult call at a time to the item holder that made it.
 */
package com.zy.libs.recycler_view;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.util2.WeakHashSet;

public class RecyclerViewAdapter<T extends ViewTyped> extends DelegateAdapter.Adapter<ViewHolderProxy> {

    private Activity activity;
    private LayoutInflater inflater = null;

    private Fragment fragment;
    private Map<String, Object> extras = null; // 额外参数

    private List<T> entities = null;

    /**
     * Filled by registerViewHolderClass; onCreateViewHolder fails for a view type with no entry.
     */
    private Map<Integer, Class<? extends BaseItemViewHolder>> viewTypeClasses = new HashMap<>();
    private Map<Integer, Boolean> checkableMap = new HashMap<>();

    private BaseItemViewHolder activityResultListener = null; // activity回调监听
    /**
     * Holds the code actually sent to the activity, which is the caller's code plus 4829, or -100
     * before any request.
     */
    private int requestCode = -100;
    private WeakHashMap<Integer, CheckHandler> checkHandlers = new WeakHashMap<>();
    private HashMap<Integer, WeakHashSet<T>> entitySets = new HashMap<>();
    /**
     * getMaxCount reads a missing or below-one maximum as unlimited.
     */
    private HashMap<Integer, Integer> maxCounts = new HashMap<>();

    private LayoutHelper layoutHelper;

    private RecyclerView recyclerView;

    public RecyclerViewAdapter(@NonNull Activity activity, RecyclerView recyclerView,
                               @NonNull List<T> entities) {
        this(activity, recyclerView, entities, new HashMap<>());
    }

    public RecyclerViewAdapter(@NonNull Activity activity, RecyclerView recyclerView,
                               @NonNull List<T> entities, Map<String, Object> extras) {
        this(recyclerView, entities, extras);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    private RecyclerViewAdapter(RecyclerView recyclerView, @NonNull List<T> entities, Map<String, Object> extras) {
        this.recyclerView = recyclerView;
        this.entities = entities;
        this.extras = extras;
        // Runs on full data-set changes. It is registered once per adapter in this constructor,
        // which both public constructors go through.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<T> entities = getEntities();
                if (entities == null) {
                    return;
                }
                for (T entity : entities) {
                    // Only view types with a maxCounts entry and a registered CheckHandler are
                    // considered; an entity already in its set is not added or reported again.
                    if (maxCounts.containsKey(entity.getViewType())) {
                        CheckHandler checkHandler = checkHandlers.get(entity.getViewType());

                        if (checkHandler!=null&&checkHandler.isCheckable(entity) && !containsEntity(entity)) {
                            addEntity(entity);
                            checkHandler.onCheckChange(entity, true);
                        }
                    }
                }
            }
        });
    }

    public <T extends BaseItemViewHolder> void registerViewHolderClass(int viewType, @NonNull Class<T> viewHolderClass) {
        viewTypeClasses.put(viewType, viewHolderClass);
    }

    public void addEntity(T entity) {
        // getEntitySet creates and stores a set for a type with no stored set.
        getEntitySet(entity.getViewType()).add(entity);
    }


    public void setLayoutHelper(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }


    // 判断是否可以添加
    public boolean canAddEntity(int viewType) {
        int maxCount = getMaxCount(viewType);
        WeakHashSet<T> entitySet = getEntitySet(viewType);
        // Example: a maximum of 2 with two checked entities gives false, while an unlimited type
        // (-1) always gives true.
        return maxCount < 1 || entitySet.size() < maxCount;
    }

    public void uncheckOthers(T entity) {

        CheckHandler<T> checkHandler = getCheckListener(entity.getViewType());
        if (checkHandler == null) {
            Log.e("RecyclerViewAdapter", "changeOtherEntityUncheck: 没有注册OnEntityCheckChangeListener");
            return;
        }
        int maxCount = getMaxCount(entity.getViewType());
        // Only single-choice types, those with a maximum of exactly 1, are handled; others return
        // without change.
        if (maxCount != 1) {
            return;
        }
        WeakHashSet<T> entitySet = null;
        // The set holding the entity is found by searching every type's set, not by its own view
        // type. If no set holds it, nothing changes and it is not added.
        for (Map.Entry<Integer, WeakHashSet<T>> s : entitySets.entrySet()) {
            if (s.getValue().contains(entity)) {
                entitySet = s.getValue();
                break;
            }
        }
        if (entitySet != null) {
            // The others are copied out before clear so they can still be reported after the set
            // is cut down to this entity.
            List<T> entityList = new ArrayList<>();
            for (T s : entitySet) {
                if (s != entity) {
                    entityList.add(s);
                }
            }
            entitySet.clear();
            entitySet.add(entity);
            // Handlers are told of each uncheck only after the set already holds just the kept
            // entity.
            for (T s : entityList) {
                checkHandler.onCheckChange(s, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type is the key that onCreateViewHolder looks up in viewTypeClasses.
        return entities.get(position).getViewType();
    }

    public List<T> getEntities() {
        return entities;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public WeakHashSet<T> getEntitySet(int viewType) {
        WeakHashSet<T> entitySet = entitySets.get(viewType);
        // A missing type yields a fresh empty set with capacity 3 that is stored in the map.
        if (entitySet == null) {
            entitySet = new WeakHashSet<T>(3);
            entitySets.put(viewType, entitySet);
        }
        return entitySet;
    }

    public int getMaxCount(int viewType) {
        Integer count = maxCounts.get(viewType);
        // For example, a stored 0 or no entry yields -1, and a stored 3 yields 3.
        count = (count == null || count < 1) ? -1 : count;
        return count;
    }

    public CheckHandler<T> getCheckListener(int viewType) {
        return checkHandlers.get(viewType);
    }

    public boolean isCheckable(int viewType) {
        // A type never put in checkableMap is checkable.
        return !Boolean.FALSE.equals(checkableMap.get(viewType));
    }

    public boolean containsEntity(T entity) {
        return getEntitySet(entity.getViewType()).contains(entity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shares this lock with startActivityForResultWithListener, so the check sees the field as
        // the last request wrote it.
        synchronized (this) {
            if (this.requestCode != requestCode) {
                return;
            }
            // This reduces the parameter, not the field, so the holder receives the code it passed
            // in: a request with 7 is sent as 4836, and 4836 here becomes 7 again.
            requestCode -= 4829;
        }
        if (activityResultListener != null) {
            try {
                activityResultListener.onActivityResult(requestCode, resultCode, data);
            } catch (Exception ce) {
                ce.printStackTrace();
            } finally {
                // The listener is cleared whether it returns or throws, so a holder set by one
                // request is called at most once. Exceptions are printed, not rethrown.
                activityResultListener = null;
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolderProxy holder, int position) {
        holder.bind(entities.get(position), position);
    }

    @Override
    public ViewHolderProxy onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are created per view type from viewTypeClasses and share the adapter's activity,
        // inflater and extras map.
        return ViewHolderProxy.createProxy(this, activity, viewTypeClasses, viewType, parent, inflater, extras);
    }

    void setActivityResultListener(BaseItemViewHolder holder) {
        activityResultListener = holder;
    }

    public void removeEntity(int viewType, T entity) {
        getEntitySet(viewType).remove(entity);
    }

    public void appendEntity(T entity) {
        addEntity(entity);
    }

    synchronized void startActivityForResultWithListener(@RequiresPermission Intent intent, int requestCode, BaseItemViewHolder holder) {
        setActivityResultListener(holder);
        // Any earlier pending listener is replaced, so only the latest request's holder gets a
        // result.
        this.requestCode = requestCode + 4829;
        activity.startActivityForResult(intent, this.requestCode);
    }
}
