/*
 * Fills teach_xueyuan_grid_line cells with each student's avatar, loaded through xutilsBitmap, and
 * real name.
 */
package com.mivilia.dengji;

import android.content.Context;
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
 * The grid of students of a grading list: avatar and name of each.
 */
public class XueyuanListAdapter extends ListBaseAdapter {

	public XueyuanListAdapter(Context context, List<CankaoStudentInfo.DataBean.ListDataBean> list) {
		super(list);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when nothing is recycled; the image and name are set every time, so
			// reused cells show the current student.
			convertView = mInflater.inflate(R.layout.teach_xueyuan_grid_line, null);
		}
		// getItem returns Object, so the list must hold only
		// CankaoStudentInfo.DataBean.ListDataBean entries.
		CankaoStudentInfo.DataBean.ListDataBean temp = (CankaoStudentInfo.DataBean.ListDataBean) getItem(position);
		// The avatar is requested by its touxiang address straight into the cell's ImageView.
		xutilsBitmap.downImg((ImageView) convertView.findViewById(R.id.touxiang), temp.touxiang, 0);
		((TextView) convertView.findViewById(R.id.realname)).setText(temp.realname);
		return convertView;
	}
}
