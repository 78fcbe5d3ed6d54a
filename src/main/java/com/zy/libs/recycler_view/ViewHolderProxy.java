/*
 * Bridges RecyclerView's holder type to BaseItemViewHolder instances: the proxy's item view is the
 * wrapped holder's view, and binding passes the entity and position on to it. Holders are built by
 * reflection from the view-type map, so each registered class needs an accessible no-argument
 * constructor.
 */
package com.zy.libs.recycler_view;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Map;

public class ViewHolderProxy extends RecyclerView.ViewHolder {
    private BaseItemViewHolder holder;

    public ViewHolderProxy(@NonNull BaseItemViewHolder holder) {
        super(holder.getView());
        this.holder = holder;
    }

    public static ViewHolderProxy createProxy(@NonNull RecyclerViewAdapter adapter,
                                              @NonNull Activity activity,
                                              @NonNull Map<Integer, Class<? extends BaseItemViewHolder>> viewTypeClasses,
                                              int viewType,
                                              ViewGroup parent,
                                              LayoutInflater inflater,
                                              Map<String, Object> extras) {
        if (viewTypeClasses == null) {
            throw new RuntimeException("viewType的map不能为null");
        }
        Class<? extends BaseItemViewHolder> viewHolderClass = viewTypeClasses.get(viewType);

        // A missing mapping and any failure in construction or init both end in a RuntimeException
        // naming the view type, so a bad registration fails at view creation.
        if (viewHolderClass != null) {
            try {
                BaseItemViewHolder holder = viewHolderClass.newInstance();
                holder.init(adapter, activity, inflater, parent, extras);
                return new ViewHolderProxy(holder);
            } catch (Exception ce) {
                ce.printStackTrace();
                throw new RuntimeException("ViewHolder 创建失败 viewType= "+viewType+" viewHolderClass= "+viewHolderClass.getName());
            }
        } else {
            throw new RuntimeException("未找到与viewType关联的ViewHolder class ,viewType= "+viewType);
        }
    }

    public void bind(@NonNull ViewTyped entity, int position) {
        // Position and entity are stored on the holder before its onBindViewHolder runs with the
        // view, entity, position and getOther value.
        holder.setPosition(position);
        holder.setEntity(entity);
        holder.onBindViewHolder(holder.getView(), entity, position, holder.getOther());
    }
}
