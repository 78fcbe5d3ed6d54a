/*
 * Lays the cover list out as a two-column grid on top of a plain list adapter: row n shows the
 * covers at indexes 2n and 2n+1 of the underlying list. getCount here reports rows, while
 * super.getCount still gives the item count used for bounds. Each cover image gets the activity's
 * listener and carries its item index as a tag, which is how the activity finds the tapped cover.
 */
package com.mivilia.cover.vote;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.Fengmian;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class CoverVoteFengmianAdapter extends ListBaseAdapter {
	public CoverVoteFengmianAdapter(List<Fengmian> list,View.OnClickListener l) {
		super(list);
		this.l=l;
	}
	/**
	 * Shared by both images in every row; the view's tag tells them apart.
	 */
	View.OnClickListener l; 
	
	// Two covers are shown per row
	@Override
	public int getCount() {
		// For 5 items, 5 % 2 is 1, so 5/2+1 gives 3 rows and the last row holds one cover; 4 items
		// give 2 rows; a null list gives 0.
		if(list!=null){
			if(super.getCount()%2==0)
				return super.getCount()/2;
			else
				return super.getCount()/2+1;
		}else{
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cover_vote_fengmian_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Row 2 starts at item 4, with its right-hand cover at item 5 if the list is long enough.
		int position1=position*2;
		Fengmian a=(Fengmian)getItem(position1);
		xutilsBitmap.downImg(holder.back1, a.fengmian_s_img, R.drawable.loads);
		xutilsBitmap.downImg(holder.icon1, a.touxiang, R.drawable.loads);
		holder.title1.setText(a.realname);
		holder.number1.setText(a.vote_number);
		holder.sort1.setText(a.vote_sort);
		holder.back1.setOnClickListener(l);
		holder.back1.setTag(position1);
		position1++;
		// Compares against super.getCount, the item count, because getCount here counts rows. On
		// an odd last row the right-hand image and time2 are hidden, and they are shown again when
		// that view is reused for a full row.
		if(position1<super.getCount()){
			holder.back2.setVisibility(View.VISIBLE);
			holder.time2.setVisibility(View.VISIBLE);
			Fengmian b=(Fengmian)getItem(position1);
			xutilsBitmap.downImg(holder.back2, b.fengmian_s_img, R.drawable.loads);
			xutilsBitmap.downImg(holder.icon2, b.touxiang, R.drawable.loads);
			holder.title2.setText(b.realname);
			holder.number2.setText(b.vote_number);
			holder.sort2.setText(b.vote_sort);
			holder.back2.setOnClickListener(l);
			holder.back2.setTag(position1);
		}else{
			holder.back2.setVisibility(View.GONE);
			holder.time2.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		RoundImageView	icon1,icon2;
		View   time1,time2;
		ImageView  back1,back2;
		TextView  title1,title2;
		TextView  number1,number2;
		TextView  sort1,sort2;

		public ViewHolder(View convertView) {
			icon1 = (RoundImageView) convertView.findViewById(R.id.icon1);
			time1 = (View) convertView.findViewById(R.id.time1);
			icon2 = (RoundImageView) convertView.findViewById(R.id.icon2);
			time2 = (View) convertView.findViewById(R.id.time2);
			back1 = (ImageView) convertView.findViewById(R.id.back1);
			back2 = (ImageView) convertView.findViewById(R.id.back2);
			title1= (TextView) convertView.findViewById(R.id.title1);
			title2= (TextView) convertView.findViewById(R.id.title2);
			number1= (TextView) convertView.findViewById(R.id.number1);
			number2= (TextView) convertView.findViewById(R.id.number2);
			sort1= (TextView) convertView.findViewById(R.id.sort1);
			sort2= (TextView) convertView.findViewById(R.id.sort2);
		}

	}

}
