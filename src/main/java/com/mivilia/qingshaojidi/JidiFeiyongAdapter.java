/*
 * Renders each Feiyong of a base as a row of the jidi_feiyong_list_line layout: an icon loaded
 * from pic, the fee name, and the yearly and total amounts. Rows are recycled through a ViewHolder
 * kept in the view tag. Every position is bound without a null check, so getItem must return an
 * item.
 */
package com.mivilia.qingshaojidi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class JidiFeiyongAdapter extends ListBaseAdapter {
	public JidiFeiyongAdapter(List<Feiyong> list) {
		super(list);
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh;
		if(view==null){
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jidi_feiyong_list_line, null);
			vh = new ViewHolder(view);
			view.setTag(vh);
		}else{
			vh = (ViewHolder) view.getTag();
		}
		
		Feiyong item = (Feiyong) getItem(position);
		// The image is requested on every bind, so a recycled row's icon is pointed at the current
		// item's pic rather than keeping the old one.
		xutilsBitmap.downImg(vh.icon, item.pic,0);
		vh.feiyong_name.setText(item.name);
		vh.niandu_feiyong.setText(item.year_feiyong);
		// year_feiyong and total_feiyong are shown exactly as received, with no number formatting.
		vh.zong_feiyon.setText(item.total_feiyong);
		return view;
	}
	class ViewHolder {
		ImageView icon;
		TextView feiyong_name,niandu_feiyong,zong_feiyon;
		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.icon);
			feiyong_name = (TextView) view.findViewById(R.id.feiyong_name);
			niandu_feiyong = (TextView) view.findViewById(R.id.niandu_feiyong);
			zong_feiyon = (TextView) view.findViewById(R.id.zong_feiyon);
			
		}
	}
}
