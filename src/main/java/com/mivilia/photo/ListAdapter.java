/*
 * Packs albums several to a row, with one cell per entry in the id array, so row r starts at album
 * r times that count. getView fills each cell through setOne and hides cells past the end of the
 * list. A tap on a cell reports the album's index through ClickCall. Callers may swap list and
 * redraw with notifyDataSetChanged.
 */
package com.mivilia.photo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class ListAdapter extends BaseAdapter {
	LayoutInflater mInflater; 
	List<Album> list;
	Activity activity;
	int line_id;
	int[] id;
	boolean hasBackground=false;
	int background_id;
	ClickCall clickCall;
	public ListAdapter(Activity act,List<Album> list, int[] id ,int line_id,boolean hasBackground,int background_id,ClickCall clickCall) {
		this.activity = act;
		this.mInflater = LayoutInflater.from(act); 
		this.list = list;
		this.id = id;
		this.line_id = line_id;
		this.hasBackground = hasBackground;
		this.background_id = background_id;
		this.clickCall = clickCall;
	}
	@Override
	public int getCount() {
		if(list==null){
			return 0;
		}
		// Rounds up so a partial last row still counts; 5 albums with 2 cells per row give 3 rows.
		if(list.size()%(id.length) == 0){
			return list.size()/(id.length);
		}else{
			return list.size()/(id.length) +1;
		}
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(line_id, null);
			holder = new ViewHolder(convertView); 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		for (int j = 0; j < holder.views.length; j++) {
			// Flat index of this cell; row 2, cell 1 with 2 cells per row is album 5.
			int i = position * id.length + j;
			if (i < list.size()) {
				setOne(holder.views[j], list.get(i));
				holder.views[j].setVisibility(View.VISIBLE);
			}else{
				// INVISIBLE rather than GONE keeps the empty cell's space, so a short last row
				// lays out like a full one.
				holder.views[j].setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}
	
	class ViewHolder{
		View[] views;
		public ViewHolder(View sourceView) {
			 views = new View[id.length];
			for (int i = 0; i < views.length; i++) {
				views[i] = sourceView.findViewById(id[i]);
			}
		}
	}
	
	class OneHolder{
		ImageView icon;
		TextView title;
		public OneHolder(View sourceView) {
			title = (TextView) sourceView.findViewById(R.id.title);
			icon = (ImageView) sourceView.findViewById(R.id.icon);
		}
	}
	public void setOne(View sourceView,final Album temp){
		OneHolder o;
		// Each cell caches its title and icon views in its own tag, separate from the row's
		// ViewHolder tag.
		if(sourceView.getTag()==null){
			o = new OneHolder(sourceView);
			sourceView.setTag(o);
		}else{
			o = (OneHolder) sourceView.getTag();
		}
		if(hasBackground){
			sourceView.setBackgroundResource(background_id);
		}else{
			sourceView.setBackgroundDrawable(null);
		}
		// Uses the small photo URL first, then the cover URL, and otherwise the loads drawable.
		if(!tool.isStrEmpty(temp.photo_url_smallUrl)){
			xutilsBitmap.downImg(o.icon, temp.photo_url_smallUrl, R.drawable.loads);
		}else{
			if(tool.isStrEmpty(temp.album_fenmianUrl)){
				o.icon.setImageResource(R.drawable.loads);
			}else{
				xutilsBitmap.downImg(o.icon, temp.album_fenmianUrl, R.drawable.loads);
			}
		}
		o.title.setText(temp.album_name);
		
		sourceView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The index is looked up at tap time, so it matches whatever list is current.
				// Album has no equals, so indexOf matches by identity.
				clickCall.call(list.indexOf(temp));
			}
		});
	}
}
