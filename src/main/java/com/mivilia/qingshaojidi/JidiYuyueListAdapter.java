/*
 * Binds one JidiItem yuyue row: avatar, name, realname, yuyue_time, shichang and three action
 * views. Each action view carries the item's yuyue_id as its tag, which the hosting activity's
 * handlers read. Which actions show comes from the item's "Y" flags, compared ignoring case, plus
 * the type passed in. The qiandao view opens JidiScanActivity with a qiandao_type chosen from the
 * same flags.
 */
package com.mivilia.qingshaojidi;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class JidiYuyueListAdapter extends ListBaseAdapter {
	String type,jidi_id;
	Activity activity;
	String qiandao_type;
	public JidiYuyueListAdapter(List<JidiItem> list,String type,String jidi_id, Activity activity) {
		super(list);
		this.type = type;
		this.jidi_id = jidi_id;
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows reuse their ViewHolder, so every branch below sets visibility both ways to
		// clear what an earlier item left behind.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jidi_yuyue_list_line,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final JidiItem temp = (JidiItem) getItem(position);
		
		xutilsBitmap.downImg(holder.icon, temp.touxiang,R.drawable.null_loads);
		holder.name.setText(temp.name);
		// An empty name hides its view rather than showing a blank line.
		if (tool.isStrEmpty(temp.name)) {
			holder.name.setVisibility(View.GONE);
		} else {
			holder.name.setVisibility(View.VISIBLE);
		}
		holder.realname.setText(temp.realname);
		holder.yuyue_time.setText(temp.yuyue_time);
		holder.shichang.setText(temp.shichang);
		holder.pingfen.setTag(temp.yuyue_id);
		holder.cancelyuyue.setTag(temp.yuyue_id);
		holder.qiandao.setTag(temp.yuyue_id);
		if (temp.is_show_quxiao.equalsIgnoreCase("Y")) {
			holder.cancelyuyue.setVisibility(View.VISIBLE);
		} else {
			holder.cancelyuyue.setVisibility(View.GONE);
		}
		// Type "1" shows relative_btn; any other type hides it. The pingfen visibility set here is
		// overwritten by is_show_pingfen just below, so for pingfen only that flag decides.
		if (type.equalsIgnoreCase("1")) {
			holder.relative_btn.setVisibility(View.VISIBLE);
			holder.pingfen.setVisibility(View.GONE);
		} else {
			holder.relative_btn.setVisibility(View.GONE);
			holder.pingfen.setVisibility(View.VISIBLE);
		}
		if (temp.is_show_pingfen.equalsIgnoreCase("Y")) {
			holder.pingfen.setVisibility(View.VISIBLE);
		} else {
			holder.pingfen.setVisibility(View.GONE);
		}
		holder.qiandao.setTag(temp.yuyue_id);
		// is_show_qiandao takes precedence over is_show_qianli; with neither equal to "Y", qiandao
		// is hidden.
		if (temp.is_show_qiandao.equalsIgnoreCase("Y")) {
			holder.qiandao.setVisibility(View.VISIBLE);
			holder.qiandao.setText("预约签到");
			qiandao_type = "qiandao_v2";
		} else {
			if (temp.is_show_qianli.equalsIgnoreCase("Y")) {
				holder.qiandao.setVisibility(View.VISIBLE);
				holder.qiandao.setText("签离");
				qiandao_type = "qianli";
			} else {
				holder.qiandao.setVisibility(View.GONE);
			}
		}
		// A new listener is attached on each bind and captures this row's temp, so a recycled view
		// never acts for its previous item. The flags are checked again in the same order, and a
		// click does nothing when neither is "Y".
		holder.qiandao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (temp.is_show_qiandao.equalsIgnoreCase("Y")) {
					activity.startActivity(new Intent(activity,JidiScanActivity.class).putExtra("jidi_id", jidi_id).putExtra("qiandao_type", "qiandao_v2").putExtra("yuyue_id",temp.yuyue_id).putExtra("zuzhizhe", "canyuzhe"));
				} else {
					if (temp.is_show_qianli.equalsIgnoreCase("Y")) {
						activity.startActivity(new Intent(activity,JidiScanActivity.class).putExtra("jidi_id", jidi_id).putExtra("qiandao_type", "qianli").putExtra("yuyue_id",temp.yuyue_id).putExtra("zuzhizhe", "canyuzhe"));
					}
				}
			
			}
		});
		return convertView;
	}
	/**
	 * Caches the row's child views so findViewById runs once per inflated row.
	 */
	class ViewHolder {
		ImageView icon;
		TextView name;
		TextView realname;
		TextView yuyue_time;
		TextView shichang;
		TextView qiandao;
		TextView cancelyuyue;
		RelativeLayout relative_btn;
		TextView pingfen;
		public ViewHolder(View v) {
			icon = (ImageView) v.findViewById(R.id.icon);
			realname = (TextView) v.findViewById(R.id.realname);
			yuyue_time = (TextView) v.findViewById(R.id.yuyue_time);
			shichang = (TextView) v.findViewById(R.id.shichang);
			qiandao = (TextView) v.findViewById(R.id.qiandao);
			cancelyuyue = (TextView) v.findViewById(R.id.cancelyuyue);
			relative_btn = (RelativeLayout) v.findViewById(R.id.relative_btn);
			pingfen = (TextView) v.findViewById(R.id.pingfen);
			name = (TextView) v.findViewById(R.id.name);
		}
	}
}
