/*
 * Turns Biaoxian items into rows of three texts, with the type given to the constructor choosing
 * the fields. "biaoxian" shows name, niandu and total, and "tongji" shows name, score and rank;
 * both are matched ignoring case. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.mivilia.usercenter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;

import java.util.List;

public class UsercenterBiaoxianListAdapter extends ListBaseAdapter {
	private String type;
	/**
	 * type must be non-null, because getView calls equalsIgnoreCase on it.
	 */
	public UsercenterBiaoxianListAdapter( List<Biaoxian> data, String type) {
		super(data);
		this.type = type;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		Log.e("adapter_getView", "getView()");
		// A new row is inflated and tagged only when no recycled view is offered; otherwise the
		// holder comes back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_biaoxian_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else
			holder = (ViewHolder) convertView.getTag();

        Biaoxian biaoxian = (Biaoxian) getItem(position);
       
        if (type.equalsIgnoreCase("biaoxian")) {
        	holder.textView1.setText(biaoxian.name);
        	holder.textView2.setText(biaoxian.niandu);
        	holder.textView3.setText(biaoxian.total);
		}else if (type.equalsIgnoreCase("tongji")) {
        	holder.textView1.setText(biaoxian.name);
        	holder.textView2.setText(biaoxian.score);
        	holder.textView3.setText(biaoxian.rank);
		}else {
			return convertView;
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView textView1;
		TextView textView2;
		TextView textView3;
		
		public ViewHolder(View convertView) {
			textView1 = (TextView) convertView.findViewById(R.id.textView1);
			textView2 = (TextView) convertView.findViewById(R.id.textView2);
			textView3 = (TextView) convertView.findViewById(R.id.textView3);
		}
	}

}
