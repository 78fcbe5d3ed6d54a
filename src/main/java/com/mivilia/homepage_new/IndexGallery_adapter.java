/*
 * Feeds a looping image gallery from a list of Ad objects, holding the list itself instead of in
 * the base adapter. getCount reports Integer.MAX_VALUE for any non-null list. getView folds each
 * position back into the list with a modulo, so the same ads repeat as the gallery scrolls. The
 * labels show the ad's place as "n" and "/total".
 */
package com.mivilia.homepage_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Ad;

import java.util.List;

public class IndexGallery_adapter extends ListBaseAdapter {
	List<Ad> list;

	public IndexGallery_adapter(Context context, List<Ad> list) {
		this.list = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// reports an endless count so the gallery can scroll in a loop
		return (list != null && list.size() >= 0) ? Integer.MAX_VALUE : 0;
	}

	@Override
	public Object getItem(int position) {
		return (list == null || list.size() < 0) ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Created once in the constructor from the given context and reused for every row.
	 */
	LayoutInflater mInflater;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		Ad ad = null;
		if(list!=null&&list.size()>0){
			// For example, with 3 ads position 7 becomes 1, the second ad, labelled "2" and "/3".
			position %= (list.size());
			ad = list.get(position);
		}
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.index_gallery_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// With a null or empty list the row shows the placeholder drawable and blank labels.
		if (ad == null) {
			xutilsBitmap.downImgAndMatchWidth(User.screenWidth, holder.imageView,"", R.drawable.new_jiaodian);
			holder.current.setText("");
			holder.info.setText("");
		} else {
			xutilsBitmap.downImgAndMatchWidth(User.screenWidth,holder.imageView, ad.ad_file, R.drawable.new_jiaodian);
			holder.current.setText((position+1)+"");
			holder.info.setText("/"+list.size());
		}
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
		TextView info;
		TextView current;

		public ViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.imageView);
			info = (TextView) view.findViewById(R.id.info);
			current = (TextView) view.findViewById(R.id.current);
		}
	}
}
