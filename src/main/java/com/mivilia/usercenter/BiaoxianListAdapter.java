/*
 * Adapts two lists held by UserCenter into one ListView. The rows are a top header, one row per
 * biaoxian_data entry, a text row, a second header, then one row per tongji_data entry. Fixed rows
 * are inflated on every call and tagged with the string "position". Data rows reuse a ViewHolder
 * tag unless the recycled view carries that string. Both lists are read from UserCenter on each
 * call, so they must not be null.
 */
package com.mivilia.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;

public class BiaoxianListAdapter extends BaseAdapter{

	private UserCenter userCenter;
	public BiaoxianListAdapter(UserCenter userCenter) {
		this.userCenter = userCenter;
	}
	@Override
	public int getCount() {
		// One top row, the biaoxian rows, two fixed rows, then the tongji rows. For example, 3 and
		// 2 entries give 1+3+2+2 = 8 rows.
		return 1 + userCenter.biaoxian_data.size() + 2 + userCenter.tongji_data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Position 0 is the top header. The biaoxian rows use positions 1 to biaoxian_data.size(),
		// reading entry position - 1.
		if(position == 0){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_biaoxian_top, null);
			convertView.setTag("position");
		}else if(position <= userCenter.biaoxian_data.size()){
			ViewHolder holder;
			if(convertView == null){
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_biaoxian_list_line, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}else{
				// A recycled fixed row holds the string tag rather than a ViewHolder, so a new
				// line view is inflated in its place.
				if(!convertView.getTag().equals("position")){
					holder = (ViewHolder) convertView.getTag();
				}else{
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_biaoxian_list_line, null);
					holder = new ViewHolder(convertView);
					convertView.setTag(holder);
				}
			}
			holder.textView1.setText(userCenter.biaoxian_data.get(position - 1).name);
			holder.textView2.setText(userCenter.biaoxian_data.get(position - 1).niandu);
			holder.textView3.setText(userCenter.biaoxian_data.get(position - 1).total);
		}else if(position == userCenter.biaoxian_data.size() + 1){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_textview, null);
			convertView.setTag("position");
		}else if(position == userCenter.biaoxian_data.size() + 2){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_tongji_top, null);
			convertView.setTag("position");
		}else{
			ViewHolder holder;
			if(convertView == null){
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_biaoxian_list_line, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}else{
				if(!convertView.getTag().equals("position")){
					holder = (ViewHolder) convertView.getTag();
				}else{
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_biaoxian_list_line, null);
					holder = new ViewHolder(convertView);
					convertView.setTag(holder);
				}
			}
			// The offset skips the biaoxian rows and the three fixed rows before this block. With
			// 3 biaoxian entries, position 7 maps to tongji index 7 - 3 - 3 = 1.
			holder.textView1.setText(userCenter.tongji_data.get(position - userCenter.biaoxian_data.size() - 3).name);
			holder.textView2.setText(userCenter.tongji_data.get(position - userCenter.biaoxian_data.size() - 3).score);
			holder.textView3.setText(userCenter.tongji_data.get(position - userCenter.biaoxian_data.size() - 3).rank);
		}
		return convertView;
	}
	
	class ViewHolder{
		TextView textView1;
		TextView textView2;
		TextView textView3;
		public ViewHolder(View view) {
			textView1 = (TextView) view.findViewById(R.id.textView1);
			textView2 = (TextView) view.findViewById(R.id.textView2);
			textView3 = (TextView) view.findViewById(R.id.textView3);
		}
	}
	
}
