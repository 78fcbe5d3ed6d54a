/*
 * Binds each collected Article to a recycled row view through a ViewHolder, showing icon, title,
 * time and collection text. Each row's delete view is tagged with its position, which the
 * activity's delete handler reads back as the list index.
 */
package com.mivilia.cover.personcollection;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.cover.article.Article;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CoverPersonCollectionAdapter extends BaseAdapter{

	List<Article> list;

	/**
	 * Keeps the caller's list by reference, so appends made by the activity appear after
	 * notifyDataSetChanged.
	 */
	public CoverPersonCollectionAdapter(List<Article> list) {
		super();
		this.list = list;
	}

	@Override
	public int getCount() {
		if (list != null)
			return list.size();
		return 0;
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
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder mHolder;
		// Rows are inflated once and then reused, with their ViewHolder stored in the view's tag.
		if(view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_person_collection_line, null);
			mHolder = new ViewHolder(view);
			view.setTag(mHolder);
		}else {
			mHolder = (ViewHolder) view.getTag();
		}
		
		Article item = list.get(position);
		
		xutilsBitmap.downImg(mHolder.icon, item.pic, R.drawable.ic_launcher_app);
		//realname：是否为空；
		if (!TextUtils.isEmpty(item.realname) && !"null".equals(item.realname)) {
			mHolder.title.setText(item.realname+"："+item.title);
		}else {
			mHolder.title.setText(item.title);
		}
		//time：时间；
		mHolder.time.setText(item.datetime);
		mHolder.collection.setText(item.collection);
		// Set again on every bind, since a recycled row may carry an older position.
		mHolder.delete.setTag(position);
		return view;
	}

	class ViewHolder{
		ImageView icon;
		TextView title;
		TextView time;
		TextView collection;
		View delete;

		public ViewHolder(View v){
			icon  = (ImageView) v.findViewById(R.id.icon);
			title = (TextView) v.findViewById(R.id.title);
			time = (TextView) v.findViewById(R.id.time);
			collection = (TextView) v.findViewById(R.id.collection);
			delete = v.findViewById(R.id.delete);
		}
	}

}
