/*
 * Adapter for the list of group rows, with alternating background shades. Each row holds an inner
 * list of its players, bound through FenzuScoreLiveAdapterAdapter, and a group label that is
 * hidden when empty. Tapping a player either opens a dialog saying there are no details, when uid
 * is "0", or navigates through FocusLink.
 */
package com.mivilia.scorelive.fenzu;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.tool.tool;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.List;

public class FenzuScoreLiveAdapter extends ListBaseAdapter {
	private Activity activity;
	/**
	 * activity is kept to build the message dialog, which needs an AppCompatActivity, and to pass
	 * to FocusLink.
	 */
	public FenzuScoreLiveAdapter(List<Fenzu_line> mList,Activity activity) {
		super(mList);
		this.activity=activity;
	}
	@Override
	public int getCount() {
		return super.getCount();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.fenzu_list_line, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		final Fenzu_line temp=(Fenzu_line) getItem(position);

		// Even positions get light grey and odd positions white. The color is set on every bind
		// because the row view may be reused.
		convertView.setBackgroundColor(position % 2 == 0 ? 0xfff2f2f2 : 0xffffffff);
		// A new inner adapter is created on every bind, so a reused row never shows another
		// group's players.
		FenzuScoreLiveAdapterAdapter adapter =new FenzuScoreLiveAdapterAdapter(temp.fenzu_info);

		holder.mListView.setAdapter(adapter);

		//为了展示个人主页的详情
		holder.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The player is looked up in temp, the group captured for this bind, by the inner
				// list's click position.
				if (temp.fenzu_info.get(position).uid.equalsIgnoreCase("0")) {
					if (temp.fenzu_info.get(position).uid.equalsIgnoreCase("0")) {
						MessageDialog.build((AppCompatActivity) activity)
								.setMessage("暂无此人详细信息")
								.setOkButton("确定")
								.show();
					}
				} else {
					FocusLink.focus_link(activity,temp.fenzu_info.get(position).space_action, temp.fenzu_info.get(position).space_action_id, temp.fenzu_info.get(position).space_action_text);
				}

			}
		});
		holder.group.setText(temp.group);

		// The label is hidden when the group text is empty, so rows without a group take no space.
		holder.group.setVisibility(tool.isStrEmpty(temp.group) ? View.GONE : View.VISIBLE);
		return convertView;
	}

	class ViewHolder {
		mListView mListView;
		TextView group;

		public ViewHolder(View convertView) {
			mListView = (mListView) convertView.findViewById(R.id.mListView);
			group = (TextView) convertView.findViewById(R.id.group);

		}
	}
}
