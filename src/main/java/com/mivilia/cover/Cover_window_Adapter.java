/*
 * Binds NewUserInfo entries to rows of a list. Each row view caches its title and content views in
 * a ViewHolder stored as the view's tag, and recycled views reuse that holder.
 */
package com.mivilia.cover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.tool;

import java.util.List;

public class Cover_window_Adapter extends ListBaseAdapter{

	public Cover_window_Adapter(List<NewUserInfo> dataList) {
		super(dataList);
	}
	
	public class ViewHolder{
		TextView title;
		TextView content;
		
		public ViewHolder(View view){
			this.title = (TextView)view.findViewById(R.id.title);
			this.content = (TextView)view.findViewById(R.id.content);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			// The row is inflated without a parent, and its holder is attached once so later
			// recycles skip findViewById.
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_window_line,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		NewUserInfo item = (NewUserInfo)getItem(position);
		holder.title.setText(item.title);
		// An empty title hides its view so the row shows only the content.
		holder.title.setVisibility(tool.isStrEmpty(item.title) ? View.GONE : View.VISIBLE);
		holder.content.setText(item.content);
		return convertView;
	}

}
