/*
 * Builds one list row for each Chengji_heng_line. A row is a LinearLayout that gets a group title,
 * two player names and icons, two header rows and then one score row for each side. getView
 * appends these extra rows to the inflated layout; when a row is recycled it keeps the headers and
 * swaps only the two score rows. getView2 fills a score row and colors each hole cell through the
 * color table.
 */
package com.mivilia.math.team;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Chengji_heng;
import com.mivilia.vo.Chengji_heng_line;
import com.mivilia.vo.Chengji_heng_line_detail;

import java.util.ArrayList;
import java.util.List;

public class Chengji_hengAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	Chengji_heng chengjiHeng;
	Activity activity;
	public Chengji_hengAdapter(Activity activity ,
			Chengji_heng chengjiHeng) {
		this.mInflater = LayoutInflater.from(activity); 
		this.chengjiHeng = chengjiHeng;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The list must be non-null, and each item's left and right entries are read in getView.
		return chengjiHeng.list.size();
	}

	@Override
	public Object getItem(int position) {
		return chengjiHeng.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Caches the inflated row's child views so a recycled row skips the findViewById calls.
	 */
	class ViewHolder
	{
		TextView title;
		ImageView icon1, icon2;
		TextView name1, name2;
		public ViewHolder( View view  ){
			title = (TextView) view.findViewById( R.id.title);
			icon1 = (ImageView) view.findViewById( R.id.icon1);
			icon2 = (ImageView) view.findViewById( R.id.icon2);
			name1 = (TextView) view.findViewById( R.id.name1);
			name2 = (TextView) view.findViewById( R.id.name2);
		}
	}
	
	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder holder;
		if( view == null ){
			view = mInflater.inflate(R.layout.team_chengji_heng_line, null);
			holder = new ViewHolder( view  );
			view.setTag( holder );
		}else
		{
			holder = (ViewHolder) view.getTag();
		}
		Chengji_heng_line vo = chengjiHeng.list.get( position);
		// The title is R.string.di, then team_num, then R.string.zu joined with no spaces.
		holder.title.setText(  activity.getResources().getString( R.string.di ) + vo.team_num + activity.getResources().getString(R.string.zu )  );
		holder.name1.setText( vo.left.realname);
		holder.name2.setText( vo.right.realname );
		
		xutilsBitmap.downImg(holder.icon1,chengjiHeng.event_left_picUrl , 0, 0 );		
		xutilsBitmap.downImg(holder.icon2,chengjiHeng.event_right_picUrl , 0, 0 );	
		
		// Example: a fresh row with one child of its own gets two header rows at indices 1 and 2
		// and player rows at 3 and 4; on reuse the count is 5 > 1, so indices 4 and 3 are removed
		// and new player rows are added.
		LinearLayout ll = (LinearLayout) view;
		// a recycled row keeps its header rows; drop the two player rows added last time
		if( ll.getChildCount() > 1 ){
			for( int i = ll.getChildCount() - 1; i >= 3 ; i -- ){
				ll.removeViewAt( i );
			}
		}else{
			ll.addView(  getView1() );
			
			// Header cells are filled in order: the par label, each par value, the tlcave total
			// and a blank last cell.
			List<String> str = new ArrayList<String>();
			str.add( activity.getResources().getString(R.string.par));
			str.addAll( vo.par);
			str.add( "" + vo.tlcave);
			str.add("");
			ll.addView(  getView1( str ));		
		}
		
		ll.addView(  getView2( chengjiHeng.event_left_picUrl ,   vo.left) );
		ll.addView(  getView2( chengjiHeng.event_right_picUrl ,    vo.right) );
		
		return view;
	}
	/**
	 * Returns the header row with the texts the layout already holds.
	 */
	View getView1(){
		LinearLayout ll = (LinearLayout) mInflater.inflate(R.layout.team_chengji_heng_line1, null);
		return ll;
	}
	View getView1( List<String> content ){
		LinearLayout ll = (LinearLayout) mInflater.inflate(R.layout.team_chengji_heng_line1, null);
		// Values beyond the row's child count are dropped, and children beyond the list keep their
		// inflated text.
		for( int i = 0 ; i < content.size(); i ++ ){
			if( i < ll.getChildCount() )
				((TextView) ll.getChildAt( i )).setText(  content.get( i ) );  
		}
		return ll;
	}
	/**
	 * The deep and near black entries have the same value, as do gold and amber, so codes 0 and 1,
	 * and codes 6 and 7, look alike.
	 */
	int colorDeepBlack = Color.argb(255, 1, 1, 1);  //深黑色
	int colorNearBlack = Color.argb(255, 1, 1, 1);  //较黑色
	int colorBlue = Color.argb(255, 0, 106, 249);		//比较蓝
	int colorCyan = Color.argb(255, 97, 206, 239);		//比较青
	int colorTransparent = Color.argb(0, 0, 0, 0);		//透明色
	int colorRed = Color.argb(255, 210, 51, 0);		//红色
	int colorGold = Color.argb(255, 250, 203, 0);		//金色
	int colorAmber = Color.argb(255, 250, 203, 0);
	/**
	 * Indexed by the server's color code from 0 to 7; any other code throws. Index 4 is
	 * transparent.
	 */
	int[] color = new int[]{
			colorDeepBlack,
			colorNearBlack,
			colorBlue,
			colorCyan,
			colorTransparent,
			colorRed,
			colorGold,
			colorAmber
	} ;
	/**
	 * Children are expected as icon at 0, name at 1, hole cells from 2 to count-3, tlcave at
	 * count-2 and defen at count-1.
	 */
	View getView2( String url, Chengji_heng_line_detail vo){
		LinearLayout ll = (LinearLayout) mInflater.inflate(R.layout.team_chengji_heng_line2, null);
		xutilsBitmap.downImg( ((ImageView) ll.getChildAt( 0 )) ,url , 0,0  );
		((TextView)ll.getChildAt( 1 )).setText( vo.duiyuan);
		for( int i = 0 ; i < vo.cave.size()  ; i ++  ){
			// With 22 children, i runs 0 to 17 into indices 2 to 19, and any further cave values
			// are ignored; vo.color needs an entry for each index used.
			if( i < ll.getChildCount() - 4 ){
				((TextView) ll.getChildAt( i + 2)).setText( "" + vo.cave.get( i)  );
				((TextView) ll.getChildAt( i + 2)).setBackgroundColor( color[vo.color.get( i )]  );
				// Codes 0 and 1 are the black backgrounds, so their text is switched to white to
				// stay readable.
				if( vo.color.get( i ) == 0 || vo.color.get( i )==1 ){
					((TextView) ll.getChildAt( i + 2)).setTextColor( Color.WHITE );
				}
				((TextView) ll.getChildAt( i + 2)).setGravity( Gravity.CENTER );
			}
		}	
		((TextView) ll.getChildAt( ll.getChildCount() - 2)).setText( "" + vo.tlcave );
		((TextView) ll.getChildAt( ll.getChildCount() - 1)).setText( "" + vo.defen );
		((TextView) ll.getChildAt( ll.getChildCount() - 2)).setGravity( Gravity.CENTER );
		((TextView) ll.getChildAt( ll.getChildCount() - 1)).setGravity( Gravity.CENTER );
		return ll;
	}
}
