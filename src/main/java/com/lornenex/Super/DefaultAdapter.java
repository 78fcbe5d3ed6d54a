/*
 * Abstract BaseAdapter base that stores its data as an untyped Object, which each list method
 * casts to List. Subclasses supply getView per row and may read needInfo.
 */
package com.lornenex.Super;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * functions: 基于BaseAdapter的默认适配器基础类
 */
public abstract class DefaultAdapter extends BaseAdapter {

	protected boolean needInfo;
	protected Object list;
	
	public DefaultAdapter(){}
	
	public DefaultAdapter(Object list){
		this.list = list;
	}
	
	public DefaultAdapter(boolean needInfo, Object list){
		this.needInfo = needInfo;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return list != null ? ((List) list).size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the size give null instead of an exception.
		return list != null && position < ((List) list).size() ? ((List<?>) list).get(position) : null;
	}
	
	public List<Object> getList(){
		return (List<Object>) list;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public View getView(View parent, int layout_id) {
		// Inflates with a null root, so the layout's own root layout params are not applied.
		return LayoutInflater.from(parent.getContext()).inflate(layout_id, null);
	}
}
