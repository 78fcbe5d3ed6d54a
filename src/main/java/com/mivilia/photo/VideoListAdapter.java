/*
 * Shows a flat list of videos as rows, each holding one cell per view ID in id. getCount gives the
 * number of rows, getView fills a row's cells from the list by row offset, and setOne binds one
 * video to a cell and reports clicks to ClickCall.
 */
package com.mivilia.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {
	Activity activity;
	List<Video_List> list;
	LayoutInflater mInflater;
	int[] id;
	int line_id;
	boolean hasBackground = false;
	int background_id;

	
	
	ClickCall c;
	public VideoListAdapter(Activity activity, List<Video_List> list,int[] id,int line_id,boolean hasBackground,int background_id,ClickCall clickCall) {
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
		this.list = list;
		this.id=id;
		this.line_id = line_id;
		this.hasBackground=hasBackground;
		this.background_id=background_id;
		c=clickCall;
	}

	public int getCount() {
		if(list==null){
			return 0;
		}
		// Rounds up: 7 videos with 3 cells per row gives 7/3 = 2 full rows plus one partial row,
		// so 3.
		if(list.size()%id.length==0) return list.size()/id.length;
		else return list.size()/id.length+1;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Looks up the cell views once per inflated row by the IDs in id and keeps them in the row's
	 * tag.
	 */
	class ViewHolder {
		View v[]=new View[id.length];
		public ViewHolder(View v2) {
			for(int i=0;i<v.length;i++){
				v[i]=v2.findViewById(id[i]);
			}
		}
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(line_id, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		for(int i=0;i<holder.v.length;i++){
			// Row p covers list indices from p*id.length; with 7 videos and 3 cells, row 2 maps to
			// 6, 7 and 8, so cells 7 and 8 are hidden but keep their space.
			if(position*id.length+i<list.size()){
				setOne(holder.v[i], list.get(position*id.length+i));
				holder.v[i].setVisibility(View.VISIBLE);
			}else{
				holder.v[i].setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}
	class OneHolder{
		TextView title;
		ImageView icon;
		public OneHolder(View v2) {
			this.title = (TextView) v2.findViewById(R.id.title);
			this.icon = (ImageView) v2.findViewById(R.id.icon);
		}
	}
	public void setOne(View convertView,final Video_List temp){
		OneHolder holder;
		// Each cell keeps its own OneHolder in its own tag, apart from the row's ViewHolder.
		if(convertView.getTag()==null){
			holder=new OneHolder(convertView);
			convertView.setTag(holder);
		}
		else holder=(OneHolder) convertView.getTag();
		// Set or cleared on every bind so a recycled cell drops the previous background.
		if(hasBackground)convertView.setBackgroundResource(background_id);
		else convertView.setBackgroundDrawable(null);
		if(temp.video_pic!=null){
			holder.icon.setImageBitmap(temp.video_pic);
			// Height is reset only when a bitmap exists, so placeholder cells keep their old
			// height.
			holder.icon.getLayoutParams().height=(int) (((User.screenWidth-60-40)*0.67142857f)/2f);
		}else holder.icon.setImageResource(R.drawable.loads);
		holder.title.setText(temp.video_name);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The index is looked up at click time, giving the video's position in the full
				// list, not the row.
				c.call(list.indexOf(temp));
			}
		});
	}

}
