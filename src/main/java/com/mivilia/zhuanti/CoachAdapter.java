/*
 * Binds coach entries to list rows that show each coach's name and avatar image, with a top
 * section shown only above the first row. Row views are found once per inflated row and reused
 * through a holder kept on the view's tag.
 */
package com.mivilia.zhuanti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.zhuanti.bean.CoachInfo;

import java.util.List;

public class CoachAdapter extends BaseAdapter{
	private Context context;
	private List<CoachInfo.DataBean.ListDataBean> data;
	private LayoutInflater inflater;

	public CoachAdapter(Context context, List<CoachInfo.DataBean.ListDataBean> data) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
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

	class ViewHolder{
		ImageView image_sponsor;
		TextView txt_content;
		LinearLayout ll_top;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView==null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_coach_org, null);
			holder.image_sponsor = (ImageView)convertView.findViewById(R.id.image_sponsor);
			holder.txt_content = (TextView)convertView.findViewById(R.id.txt_content);
			holder.ll_top = (LinearLayout)convertView.findViewById(R.id.ll_top);
			convertView.setTag(holder);
		}else{
			holder= (ViewHolder) convertView.getTag();
		}
		// The top section is shown for position 0 and hidden for every other position. Hiding it
		// again matters because a recycled view from row 0 can be reused for a later row.
		if(position==0){
			holder.ll_top.setVisibility(View.VISIBLE);
		}else{
			holder.ll_top.setVisibility(View.GONE);
		}
		holder.txt_content.setText(data.get(position).getRealname());
		xutilsBitmap.downImg(holder.image_sponsor, data.get(position).getTouxiang(), 0);
		return convertView;
	}
}
