/*
 * Fills the player grid of the booking screen. Each cell shows a player's real name and a checkbox
 * tagged "uid,position", and JidiNewActivity.lijing parses that tag. action_list is the activity's
 * own list, so each redraw checks a box exactly when its uid is listed, ignoring case.
 */
package com.mivilia.qingshaojidi;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

public class JidiNewGridViewAdapter extends ListBaseAdapter{


   List<String> action_list;
	public JidiNewGridViewAdapter(List<JidiYuyue> datas, List<String> action_list) {
		super(datas);
		this.action_list=action_list;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup p) {
		// Recycled cells reuse the ViewHolder kept in their tag, which is why the check state is
		// rebuilt for every position.
		ViewHolder h = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(p.getContext()).inflate(R.layout.jidi_new_gridview_line, null);
			h = new ViewHolder(convertView);
			convertView.setTag(h);
		} else h = (ViewHolder) convertView.getTag();
		JidiYuyue temp = (JidiYuyue) getItem(position);
		 h.name.setText(temp.realname);  //gridview的名字
		h.checkBox.setTag(temp.uid+","+position);
		// The name view carries the same tag as the checkbox.
		h.name.setTag(temp.uid+","+position);//给id设置tag值
		// Checked states are cleared first, then restored from the selected uids.
		h.checkBox.setChecked(false);
		if(action_list.size()!=0){
			// The box is checked as soon as any uid in action_list matches.
			for(int i =0 ;i < action_list.size() ;i++){
				if(action_list.get(i).equalsIgnoreCase(temp.uid)){
					//有相同的uid
					h.checkBox.setChecked(true);
					String text="id相同";
					Log.e(text, text);
					break;
				}else{
					h.checkBox.setChecked(false);
					String text="id不不不相同";
					Log.e(text, text);
				}
			}
		}
		return convertView;
	}
	
	class ViewHolder{
		TextView name;
	
		CheckBox checkBox;
		public ViewHolder(View view) {
			this.name = (TextView)view.findViewById(R.id.name);
			this.checkBox=(CheckBox)view.findViewById(R.id.checkBox);
		}
	}

}
