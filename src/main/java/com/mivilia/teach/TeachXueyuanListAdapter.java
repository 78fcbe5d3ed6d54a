/*
 * Fills one grid cell from a Teach_Line. The layout is inflated only for a new cell, the avatar is
 * loaded from touxiang through xutilsBitmap.downImg, and realname is shown.
 */
package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * The students' grid: avatar and name of each.
 */
public class TeachXueyuanListAdapter extends ListBaseAdapter {

	public TeachXueyuanListAdapter(List<Teach_Line> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_xueyuan_grid_line, null);
		}
		// The cast relies on the items being Teach_Line, the element type of the constructor's
		// list.
		Teach_Line temp = (Teach_Line) getItem(position);
		xutilsBitmap.downImg((ImageView) convertView.findViewById(R.id.touxiang), temp.touxiang, 0);
		((TextView) convertView.findViewById(R.id.realname)).setText(temp.realname);
		return convertView;
	}
}
