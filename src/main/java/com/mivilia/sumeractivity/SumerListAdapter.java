/*
 * Binds activity summaries to sumer_list_line rows: picture, name, time, applicant count and city,
 * plus a status stamp and a delete control. The uid given to the constructor controls visibility.
 * A uid of "0" hides the stamp, and the delete control shows only for status "0" when uid equals
 * the logged-in user's uid.
 */
package com.mivilia.sumeractivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class SumerListAdapter extends ListBaseAdapter{
	String uid ;
	public SumerListAdapter(List<Sumer> listDate,String uid) {
		super(listDate);
		this.uid = uid;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if(v == null){
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sumer_list_line, null);
			holder = new ViewHolder(v);
			v.setTag(holder);
		}else{
			holder = (ViewHolder) v.getTag();
		}
		
		Sumer temp = (Sumer) getItem(position);
		
		xutilsBitmap.downImg(holder.icon, temp.activity_pic, R.drawable.null_loads);
		holder.name.setText(temp.activity_name);
		holder.time.setText(temp.activity_time);
		holder.num.setText("报名人数："+temp.apply_num);
		holder.activity_city.setText(temp.activity_city);
		
		// Both branches set visibility because recycled rows keep their last state.
		if(uid.equalsIgnoreCase("0")){
				holder.chuo.setVisibility(View.GONE);
		}else{
			holder.chuo.setVisibility(View.VISIBLE);
		}
		
		
		// Statuses "0", "1" and "2" each pick their own stamp. Any other value, including an empty
		// one, shows the cancel stamp.
		if(temp.apply_status.equalsIgnoreCase("0")){
			holder.chuo.setBackgroundResource(R.drawable.sumer_list_baoming);
		}else if(temp.apply_status.equalsIgnoreCase("1")){
			holder.chuo.setBackgroundResource(R.drawable.sumer_list_canyu);
			
		}else if(temp.apply_status.equalsIgnoreCase("2")){
			holder.chuo.setBackgroundResource(R.drawable.sumer_list_quexi);
			
		}else{
			holder.chuo.setBackgroundResource(R.drawable.sumer_list_cancel);
			
		}
		
		// The row position is stored on del and refreshed on every bind, since a recycled view
		// moves between positions.
		holder.del.setTag(position);
		
		// Both conditions must hold. For example, status "1" hides del even for the owner, and a
		// different user's uid hides it for status "0".
		if(temp.apply_status.equalsIgnoreCase("0") && uid.equalsIgnoreCase(User.getUidString())){
			holder.del.setVisibility(View.VISIBLE);
		}else {
			holder.del.setVisibility(View.GONE);
		}
		
		return v;
	}
	
	class ViewHolder{
		ImageView icon,del,chuo;
		TextView name , time , num, activity_city;
		
		public ViewHolder(View v){
			icon = (ImageView) v.findViewById(R.id.icon);
			name = (TextView) v.findViewById(R.id.name);
			num = (TextView) v.findViewById(R.id.num);
			time = (TextView) v.findViewById(R.id.time);
			chuo = (ImageView) v.findViewById(R.id.chuo);
			del = (ImageView) v.findViewById(R.id.del);
			activity_city = (TextView) v.findViewById(R.id.activity_city);
			
		}
	}
}
