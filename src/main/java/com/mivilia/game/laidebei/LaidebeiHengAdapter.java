/*
 * Renders each Laidebei_line as a pair of table rows, one per sub_member: the first member goes in
 * the red-styled row and the second in the blue-styled row. getView inflates or recycles a
 * laidebei_heng view and passes each member to setMember with its row and color pair. setMember
 * fills the row by child position: child 0 holds the name, children 1 to 18 the per-cell values,
 * child 19 the total and child 20 the score.
 */
package com.mivilia.game.laidebei;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.tool;

import java.util.List;

public class LaidebeiHengAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Laidebei_line> list;
	/**
	 * Each pair is a text color and a background color. The red pair styles sub_member 0 and the
	 * blue pair styles sub_member 1.
	 */
	memberColor red = new memberColor(Color.parseColor("#581218"), Color.parseColor("#eaeaea"));
	memberColor blue = new memberColor(Color.parseColor("#313a7a"), Color.parseColor("#d8d8d8"));
	int black = Color.parseColor("#000000");
	int white = Color.parseColor("#ffffff");
	Context context;

	public LaidebeiHengAdapter ( Context context, List<Laidebei_line> list ) {
		super();
		this.context = context;
		this.mInflater = LayoutInflater.from( context );
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty table rather than throwing.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem( int arg0 ) {
		return list.get( arg0 );
	}

	@Override
	public long getItemId( int arg0 ) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * Cell values equal to this, ignoring case, are drawn in black instead of the member's text
	 * color.
	 */
	String AS = "AS";

	// Puts each character on its own line for vertical display
	String getUp(String up){
		String string = "";
		for (int j = 0; j < up.length(); j++) {
			string += up.charAt( j )+"\n";
		}
		// Drops the trailing newline, so "AB" becomes "A\nB" rather than "A\nB\n". An empty input
		// skips this and returns "".
		if(string.length() != 0){
			string = string.substring( 0 , string.length()-1 );
		}
		return string;
	}
	@Override
	public View getView( int arg0, View arg1, ViewGroup arg2 ) {
		ViewHolder holder = null;
		// A recycled view already carries its ViewHolder in its tag, so findViewById runs only
		// once per inflated view.
		if (arg1 == null) {
			arg1 = mInflater.inflate(R.layout.laidebei_heng, null);
			holder = new ViewHolder( arg1 );
			arg1.setTag( holder );
		}else {
			holder = (ViewHolder) arg1.getTag();
		}
		Laidebei_line line = list.get(arg0);
		// sub_member needs at least two entries, or get(1) throws.
		setMember( line.sub_member.get( 0  ), holder.red, red );
		setMember( line.sub_member.get( 1  ), holder.blue , blue);
		return arg1;
	}
	
	void setMember(Laidebei_member member, TableRow row, memberColor memberColor){
		// Child 0 contains either the duiyuan1/duiyuan1_1 pair or the duiyuan2/duiyuan1_2 pair,
		// and the branch picks whichever exists. If neither exists, the name is left unchanged.
		if(row.getChildAt( 0 ).findViewById( R.id.duiyuan1 )!= null){
			((TextView)row.getChildAt(0).findViewById( R.id.duiyuan1 )).setTextColor( memberColor.textColor );
			((TextView)row.getChildAt(0).findViewById( R.id.duiyuan1_1 )).setTextColor( memberColor.textColor );
			// Only the first comma splits the name. For example, "A,B" shows "A/" plus "B", and
			// "A,B,C" shows "A/" plus "B,C". Without a comma the second view is hidden.
			int index = member.duiyuan.indexOf( "," );
			if (index == -1) {
				((TextView)row.getChildAt(0).findViewById( R.id.duiyuan1 )).setText( member.duiyuan);
				((TextView)row.getChildAt(0).findViewById( R.id.duiyuan1_1 )).setVisibility( View.GONE );
			}else {
				((TextView)row.getChildAt(0).findViewById( R.id.duiyuan1 )).setText( member.duiyuan.substring( 0 , index )+"/");
				((TextView)row.getChildAt(0).findViewById( R.id.duiyuan1_1 )).setText( member.duiyuan.substring( index+1 , member.duiyuan.length() ));
				((TextView)row.getChildAt(0).findViewById( R.id.duiyuan1_1 )).setVisibility( View.VISIBLE );
			}
		}else if(row.getChildAt( 0 ).findViewById( R.id.duiyuan2 )!= null){
			((TextView)row.getChildAt(0).findViewById( R.id.duiyuan2 )).setTextColor( memberColor.textColor );
			((TextView)row.getChildAt(0).findViewById( R.id.duiyuan1_2 )).setTextColor( memberColor.textColor );
			int index = member.duiyuan.indexOf( "," );
			if (index == -1) {
				((TextView)row.getChildAt(0).findViewById( R.id.duiyuan2 )).setText( member.duiyuan);
				((TextView)row.getChildAt(0).findViewById( R.id.duiyuan1_2 )).setVisibility( View.GONE );
			}else {
				((TextView)row.getChildAt(0).findViewById( R.id.duiyuan2 )).setText( member.duiyuan.substring( 0 , index )+"/");
				((TextView)row.getChildAt(0).findViewById( R.id.duiyuan1_2 )).setText( member.duiyuan.substring( index+1 , member.duiyuan.length() ));
				((TextView)row.getChildAt(0).findViewById( R.id.duiyuan1_2 )).setVisibility( View.VISIBLE );
			}
		}
		
		// Children 1 to 18 are the per-cell views; cells past the end of member.up are cleared.
		for (int i = 1; i <= 18; i++) {//up
			// Cells past the list are blanked so a recycled row keeps no old text. With 9 entries,
			// children 10 to 18 become empty.
			if (i > member.up.size()) {
				((TextView)row.getChildAt( i )).setText( "" );
				continue;
			}
			String up = member.up.get( i-1 );
			if (up.equalsIgnoreCase( AS )) {
				((TextView)row.getChildAt( i )).setTextColor( black );
			}else {
				((TextView)row.getChildAt( i )).setTextColor( memberColor.textColor );
			}
			((TextView)row.getChildAt( i )).setText( getUp(up) );
		} 

		//总 
		String total_text = member.total_text;
		((TextView)row.getChildAt( 19 )).setTextColor( white );
		// A total of "0" or an empty total leaves the cell blank on the pale background. Otherwise
		// the cell uses white text on the dark color, with each comma turned into a slash and line
		// break, so "3,4" becomes "3/\n4".
		if (total_text.equalsIgnoreCase( "0" )	|| tool.isStrEmpty(total_text)) {
			((TextView)row.getChildAt( 19 )).setText( "" );
			((TextView)row.getChildAt( 19 )).setBackgroundColor( memberColor.backColor );
		}else {
			((TextView)row.getChildAt( 19 )).setText( total_text.replace( "," , "/\n" ) );
			((TextView)row.getChildAt( 19 )).setBackgroundColor( memberColor.textColor );
		}
		//得分 
		String defen = member.defen+"";
		((TextView)row.getChildAt( 20 )).setTextColor( memberColor.textColor );
		// A score of "0" is shown as a blank cell.
		if (defen.equalsIgnoreCase( "0" )) {
			((TextView)row.getChildAt( 20 )).setText( "" );
		}else {
			((TextView)row.getChildAt( 20 )).setText( defen );
		}
	}
	
	/**
	 * Holds one side's text color and background color.
	 */
	static class memberColor {
		int textColor;
		int backColor;
		public memberColor(int textColor, int backColor) {
			super();
			this.textColor = textColor;
			this.backColor = backColor;
		}
	}

	/**
	 * Holds the two rows of the inflated layout: TableRow02 for the red side and TableRow03 for
	 * the blue side.
	 */
	class ViewHolder  {
		TableRow red, blue;

		public ViewHolder( View view ) {
			red = (TableRow) view.findViewById(R.id.TableRow02);
			blue = (TableRow) view.findViewById(R.id.TableRow03);

		}
	}

}
