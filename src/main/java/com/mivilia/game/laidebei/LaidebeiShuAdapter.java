/*
 * Renders each Laidebei_line as one row of a vertical list: a status icon, the names of two
 * members and a status label. getView inflates or recycles a laidebei_shu view, and the ViewHolder
 * caches its child views. The icon loads through xutilsBitmap with R.drawable.loads as the
 * placeholder. Names and status are split at their first comma, and row backgrounds alternate with
 * position.
 */
package com.mivilia.game.laidebei;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class LaidebeiShuAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Laidebei_line> list;

	public LaidebeiShuAdapter ( Context context, List<Laidebei_line> list ) {
		super();
		this.mInflater = LayoutInflater.from( context );
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem( int arg0 ) {
		return list.get( arg0 );
	}

	@Override
	public long getItemId( int arg0 ) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView( int arg0, View arg1, ViewGroup arg2 ) {
		ViewHolder holder = null;
		if (arg1 == null) {
			arg1 = mInflater.inflate(R.layout.laidebei_shu, null);
			holder = new ViewHolder( arg1 );
			arg1.setTag( holder );
		}else {
			holder = (ViewHolder) arg1.getTag();
		}
		Laidebei_line line = list.get(arg0);
		Log.e( "云信联盟杯*******Logo*******" , line.status_icoUrl );
		xutilsBitmap.downImg(holder.icon, line.status_icoUrl, R.drawable.loads, 0);
		// Clears both name slots first, because a recycled view may still hold the previous row's
		// names. If sub_member or one of its entries is null, that slot stays blank.
		holder.duiyuan1.setText( "" );
		holder.duiyuan1_1.setVisibility( View.GONE );
		holder.duiyuan2.setText( "" );
		holder.duiyuan2_2.setVisibility( View.GONE );
		// Only the list itself is checked for null. get(0) and get(1) still require at least two
		// entries.
		if (line.sub_member != null) {
			if (line.sub_member.get( 0 ) != null) {
				// Splits the name at its first comma. "A,B" shows "A/" in duiyuan1 and "B" in
				// duiyuan1_1. With no comma, duiyuan1_1 is hidden.
				int indexOf = line.sub_member.get( 0 ).duiyuan.indexOf( "," );
				Log.e( "云信联盟杯*******前边队员*******" , line.sub_member.get( 0 ).duiyuan);
				if (indexOf == -1) {
					holder.duiyuan1.setText(line.sub_member.get( 0 ).duiyuan );
					holder.duiyuan1_1.setVisibility( View.GONE  );
				}else {
					holder.duiyuan1.setText(line.sub_member.get( 0 ).duiyuan.substring( 0 , indexOf )+"/" );
					holder.duiyuan1_1.setText(line.sub_member.get( 0 ).duiyuan.substring( indexOf+1, line.sub_member.get( 0 ).duiyuan.length() ));
					holder.duiyuan1_1.setVisibility( View.VISIBLE  );
				}
			}

			if (line.sub_member.get( 1 ) != null) {
				// Same split for the second member, into duiyuan2 and duiyuan2_2.
				int indexOf = line.sub_member.get( 1 ).duiyuan.indexOf( "," );
				Log.e( "云信联盟杯*******后边队员*******" , line.sub_member.get( 1 ).duiyuan);
				if (indexOf == -1) {
					holder.duiyuan2.setText(line.sub_member.get( 1 ).duiyuan );
					holder.duiyuan2_2.setVisibility( View.GONE  );
				}else {
					holder.duiyuan2.setText(line.sub_member.get( 1 ).duiyuan.substring( 0 , indexOf )+"/" );
					holder.duiyuan2_2.setText(line.sub_member.get( 1 ).duiyuan.substring( indexOf+1, line.sub_member.get( 1 ).duiyuan.length() ));
					holder.duiyuan2_2.setVisibility( View.VISIBLE  );
				}
			}
		}
		
		// status_text must be non-null. Unlike the names, no slash is added, so "X,Y" shows "X"
		// and "Y" on two views. Without a comma only status1 is shown.
		int indexOf = line.status_text.indexOf( "," );
		if (indexOf == -1) {
			holder.status1.setText(line.status_text);
			holder.status2.setVisibility( View.GONE );
		}else {
			holder.status1.setText(line.status_text.substring( 0 , indexOf ));
			holder.status2.setText(line.status_text.substring( indexOf+1, line.status_text.length() ));
			holder.status2.setVisibility( View.VISIBLE );
		}
		
		// Even positions use the tablerow02 background and odd positions use tablerow03, which
		// stripes the list. Both branches set all three views, so a recycled view never keeps a
		// stale stripe.
		if (arg0 % 2 == 0) {
			holder.left_name.setBackgroundResource( R.drawable.laidebei_heng_tablerow02 );
			holder.linearlayout1.setBackgroundResource( R.drawable.laidebei_heng_tablerow02 );
			holder.right_name.setBackgroundResource( R.drawable.laidebei_heng_tablerow02 );
		}else {
			holder.left_name.setBackgroundResource( R.drawable.laidebei_heng_tablerow03 );
			holder.linearlayout1.setBackgroundResource( R.drawable.laidebei_heng_tablerow03 );
			holder.right_name.setBackgroundResource( R.drawable.laidebei_heng_tablerow03 );
		}
		return arg1;
	}

	/**
	 * Caches the child views of one inflated row so getView does not call findViewById again on
	 * reuse.
	 */
	class ViewHolder  {
		public ImageView icon;
		public View left_name, right_name;
		public TextView duiyuan1,duiyuan1_1,duiyuan2,duiyuan2_2; //昵称
		public TextView status1, status2; //状态
		public LinearLayout linearlayout1;
		public ViewHolder( View view ) {
			icon=(ImageView) view.findViewById(R.id.icon);
			left_name=view.findViewById(R.id.left_name);
			right_name=view.findViewById(R.id.right_name);

			duiyuan1 = (TextView) view.findViewById(R.id.duiyuan1);
			duiyuan1_1 = (TextView) view.findViewById(R.id.duiyuan1_1);
			duiyuan2 = (TextView) view.findViewById(R.id.duiyuan2);
			duiyuan2_2 = (TextView) view.findViewById(R.id.duiyuan2_2);
			status1=(TextView) view.findViewById(R.id.status1);
			status2=(TextView) view.findViewById(R.id.status2);
			linearlayout1=(LinearLayout) view.findViewById(R.id.linearlayout1);
		}
	}

}
