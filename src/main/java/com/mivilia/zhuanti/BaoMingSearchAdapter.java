/*
 * Binds the hot search keys to list rows, each showing the key's name and a value label whose
 * background colour comes from the key. Rows are reused through a holder kept on the view's tag,
 * and getItemId returns the position.
 */
package com.mivilia.zhuanti;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.zhuanti.bean.BaoMingSearch;

import java.util.List;

public class BaoMingSearchAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<BaoMingSearch.DataBean.HotSearchBean> data;

	public BaoMingSearchAdapter(Context context, List<BaoMingSearch.DataBean.HotSearchBean> data ){
		this.data = data;
		this.context = context;
		inflater =  LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return data.size();
	}
	@Override
	public Object getItem(int position) {
		return data.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	class ViewHolder {
		TextView txt_hot;
		TextView text;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView==null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_search_history, null);
			holder.txt_hot = (TextView) convertView.findViewById(R.id.txt_hot);
			holder.text = (TextView) convertView.findViewById(R.id.text1);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txt_hot.setText(data.get(position).getKey_value());
		// The colour string is prefixed with "#" before parsing, so a key colour of "FF0000"
		// becomes "#FF0000". Color.parseColor throws IllegalArgumentException for a string it
		// cannot parse.
		holder.txt_hot.setBackgroundColor(Color.parseColor("#"+data.get(position).getKey_color()));
		holder.text.setText(data.get(position).getKey_name());
		return convertView;
	}

}
