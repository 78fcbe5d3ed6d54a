/*
 * Binds Feiyong charge entries to rows of jidi_feiyong_detail_list_line, showing the name, fee
 * name, intro, time and amount. The name line is hidden when it is empty. Rows are recycled
 * through a ViewHolder stored in the view tag.
 */
package com.mivilia.qingshaojidi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.tool;

import java.util.List;

public class JidiFeiyongDetailListAdapter extends ListBaseAdapter {
	public JidiFeiyongDetailListAdapter(List<Feiyong> list) {
		super(list);
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh;
		if(view==null){
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jidi_feiyong_detail_list_line, null);
			vh = new ViewHolder(view);
			view.setTag(vh);
		}else{
			vh = (ViewHolder) view.getTag();
		}
		
		Feiyong item = (Feiyong) getItem(position);
		// Both visibility states are set on every bind, because a recycled row may have been
		// hidden by an earlier item whose name was empty.
		if(tool.isStrEmpty(item.name)){
			vh.name.setVisibility(View.GONE);
		}else{
			vh.name.setVisibility(View.VISIBLE);
		}
		vh.name.setText(item.name);
		vh.feiyong_name.setText(item.feiyong_name);
		vh.intro.setText(item.feiyong_intro);
		vh.time.setText(item.feiyong_addtime);
		// Turns the HTML entity "&yen;" into a full-width yen sign, so "&yen;120" is shown as
		// "￥120"; feiyong_money must not be null here.
		vh.money.setText(item.feiyong_money.replace("&yen;", "￥"));
		return view;
	}
	class ViewHolder {
		TextView time,name,feiyong_name,intro,money;
		public ViewHolder(View view) {
			name = (TextView) view.findViewById(R.id.name);
			feiyong_name = (TextView) view.findViewById(R.id.feiyong_name);
			time = (TextView) view.findViewById(R.id.time);
			intro = (TextView) view.findViewById(R.id.intro);
			money = (TextView) view.findViewById(R.id.money);
		}
	}
}
