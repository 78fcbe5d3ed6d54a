package com.lornenex.supers;

import android.view.LayoutInflater;

import com.lornenex.Super.DefaultAdapter;

/**
 * The list adapter base of the screens: DefaultAdapter over the given list, with a
 * LayoutInflater field for the subclasses that keep one.
 */
public abstract class ListBaseAdapter extends DefaultAdapter {

	protected LayoutInflater mInflater;

	public ListBaseAdapter() {
	}

	public ListBaseAdapter(Object list) {
		super(list);
	}
}
