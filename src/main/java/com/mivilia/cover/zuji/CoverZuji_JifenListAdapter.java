/*
 * Shows a list of JiFen records, one row each, filling six text fields through a reused
 * ViewHolder. The flag given at construction picks which of two row sections is visible. The name
 * given at construction is put in front of every row's item name.
 */
package com.mivilia.cover.zuji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

public class CoverZuji_JifenListAdapter extends ListBaseAdapter{
	
	boolean is_lianxichang ;
	String name;
	/**
	 * The data goes to ListBaseAdapter, and getView reads each entry back through getItem(i) and
	 * casts it to JiFen, so the list must hold only JiFen objects.
	 */
	public CoverZuji_JifenListAdapter(List<JiFen> data,boolean is_lianxichang,String name){
		super(data);
		this.is_lianxichang =is_lianxichang;
		this.name = name ;
	}

	@Override
	public  View getView(int i, View view,  ViewGroup viewGroup) {
		ViewHolder vh;
		if (view == null) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cover_zuji_jifenlist_line, null);
            vh = new ViewHolder(view);
            // The holder is kept in the view's tag so a recycled row skips the findViewById
            // lookups.
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
		JiFen data = (JiFen) getItem(i);
		vh.name.setText(name+data.jifen_mingxi_name);
		vh.content.setText(data.jifen_mingxi_content);
		vh.time_ri.setText(data.time_ri);
		vh.time_nianyue.setText(data.time_nianyue);
		vh.number.setText(data.jifen_mingxi_num);
		vh.score.setText(data.jifen_mingxi_score);
		// Both sections are set on every call because a recycled row keeps whatever visibility it
		// had before; with the flag true only relative_lianxichang shows.
		if(is_lianxichang){
			vh.relative_lianxichang.setVisibility(View.VISIBLE);
			vh.relative_other.setVisibility(View.GONE);
		}else{
			vh.relative_lianxichang.setVisibility(View.GONE);
			vh.relative_other.setVisibility(View.VISIBLE);
		}
		return view;
	}
	class ViewHolder{
		TextView name ;
		TextView content;
		TextView time_ri;
		TextView time_nianyue;
		TextView number;
		TextView score;
		View relative_lianxichang;
		View relative_other;
	    
	    public ViewHolder(View v) {
	        name = (TextView) v.findViewById(R.id.name);
	        content = (TextView) v.findViewById(R.id.content);
	        time_ri = (TextView) v.findViewById(R.id.day) ;
	        time_nianyue = (TextView) v.findViewById(R.id.year_month) ;
	        number = (TextView) v.findViewById(R.id.number);
	        score = (TextView) v.findViewById(R.id.score);
	        relative_lianxichang = (View) v.findViewById(R.id.relative_lianxichang);
	        relative_other = (View) v.findViewById(R.id.relative_other);
	    }
	}
}
