/*
 * Renders each Score_list row of the scorecard as a TableRow, putting the row's score strings into
 * the child TextViews by position. Each cell's background comes from the row's colour codes mapped
 * through colorR, or a fixed grey when the row has no codes.
 */
package com.mivilia.cover.card;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.vo.Score_list;

import java.util.List;

public class HistoryQiuyuanDetailAdapter extends ListBaseAdapter
{
	
	public HistoryQiuyuanDetailAdapter(List<Score_list> list) {
		super(list);
	}
	  class ViewHolder{
		  TableRow tableRow1;
		  public ViewHolder(View rootView){
			  tableRow1 = (TableRow)rootView.findViewById(R.id.tableRow1);
		  }
	  }
	  /**
	   * Colour codes from a row's color list index this array. For example, code 3 picks
	   * R.color.c3, while codes 0, 4 and 7 give white. Codes must lie in 0 to 7.
	   */
	  int[] colorR = new int[]{android.R.color.white,R.color.c1,R.color.c2,R.color.c3,
			  android.R.color.white,R.color.c5,R.color.c6,android.R.color.white};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView == null){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2history_detail_new_qiuyuan_line, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Cell i shows score.get(i), so score, and color when present, need at least as many
		// entries as the row has children. Rows without colours, such as the title and par rows,
		// are painted #eaeaea.
		for(int i=0 ; i<viewHolder.tableRow1.getChildCount() ; i++){
			((TextView)viewHolder.tableRow1.getChildAt(i)).setText(((Score_list)getItem(position)).score.get(i));
			if(((Score_list)getItem(position)).color!=null&&((Score_list)getItem(position)).color.size()!=0){
				((TextView)viewHolder.tableRow1.getChildAt(i)).setBackgroundColor(parent.getContext().getResources().getColor(colorR[Integer.parseInt(((Score_list)getItem(position)).color.get(i))]));				
			}else{
				((TextView)viewHolder.tableRow1.getChildAt(i)).setBackgroundColor(Color.parseColor("#eaeaea"));								
			}
		}
		return convertView;
	}

	
}
