/*
 * Binds each Teach record to one row of the expert list, showing avatar, real name, expert level,
 * club, answer price and answer count. Rows are recycled: a ViewHolder finds the child views once
 * when a row is first inflated and is stored in the view tag, so later calls only rebind data.
 */
package com.mivilia.teach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class TeachExpertAdapter extends ListBaseAdapter {

	public TeachExpertAdapter(List<Teach> list) {
		super(list);
	}
	
	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			// With a null parent the row is created detached; the ListView attaches it after
			// getView returns.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_expertlist_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		Teach temp = (Teach) getItem(position);
		xutilsBitmap.downImg(holder.icon, temp.touxiang, 0);
		holder.realname.setText(temp.realname);
		holder.level.setText(temp.expert_level);
		holder.club.setText(temp.user_club);
		// Both branches set visibility because a recycled row keeps the state of the entry it last
		// showed; a row that hid an empty club must be shown again for an entry that has one.
		if(tool.isStrEmpty(temp.user_club)){
			holder.club.setVisibility(View.GONE);
		}else{
			holder.club.setVisibility(View.VISIBLE);
		}
		holder.price.setText(temp.answer_price);
		holder.num.setText(temp.answer_num);
		return convertView;
	}
	
	/**
	 * Caches the avatar and the five text views of one inflated row.
	 */
	class ViewHolder{
		TeachRoundImageView icon;
		TextView realname,level,club,price,num;
		public ViewHolder(View view){
			icon=(TeachRoundImageView)view.findViewById(R.id.icon);
			realname=(TextView)view.findViewById(R.id.realname);
			level=(TextView)view.findViewById(R.id.level);
			club=(TextView)view.findViewById(R.id.club);
			price=(TextView)view.findViewById(R.id.price);
			num=(TextView)view.findViewById(R.id.num);
		}
	}

}
