/*
 * Shows a user's certifications in a grid. The uid from the intent drives one renzheng_list
 * request, and its result sets the page title and fills MyAdapter. The add button appears only
 * when User.isMe(uid) is true. It opens the certification form and closes this screen.
 */
package com.mivilia.cover.coach;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.customview.TwoSelectPop;
import com.mivilia.info.RenzhengListInfo;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

/**
 * 认证以及更多活动
 *
 */

public class CoverCoachRenzhengMoreActivity extends Activity {
	private String uid;
	private TextView txt_tube;
	private ImageView add;
	private GridView grideView;
	private int type = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsor);
		// uid goes unchanged to the list request, the add-button check and the form's intent.
		uid = getIntent().getStringExtra("uid");
		Log.e("uid",uid+"");
		initView();
		initData();
	}

	/**
	 * The request runs through DataLoader with an anonymous callback; the result is cast to
	 * RenzhengListInfo and handed to showData.
	 */
	private void initData() {
			 new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					return NetWorkGetter.renzheng_list(uid);
				}
				
				@Override
				public void suc(Object obj) {
					RenzhengListInfo info = (RenzhengListInfo)obj;
					showData(info);
					}
				})
				.client(this);
			 
		}

	private void showData(RenzhengListInfo info) {
		// Without list_data, the title and grid stay as the layout left them.
		if (info.list_data != null) {
			((TextView) findViewById(R.id.title)).setText(info.list_data.title);
			MyAdapter adapter = new MyAdapter(this, info.list_data.list_data);
			grideView.setAdapter(adapter);
		}
		
	}
	/**
	 * Grid adapter over the inner certification list; each position doubles as its item id.
	 */
	class MyAdapter extends BaseAdapter{
		Context context;
		List<RenzhengListInfo.ListDataBeanX.ListDataBean> list;
		
		public MyAdapter(Context context,List<RenzhengListInfo.ListDataBeanX.ListDataBean> list){
			this.context= context;
			this.list = list;
		}
		
		@Override
		public int getCount() {
			
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@SuppressLint("NewApi") @Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// Rows are recycled. A row is inflated, and its views cached in a ViewHolder tag, only
			// when convertView is null; otherwise the cached holder is reused.
			if(convertView==null){
				convertView = View.inflate(context, R.layout.reng_item, null);
				vh = new ViewHolder();
				vh.ima = (ImageView) convertView.findViewById(R.id.ima);
				vh.text = (TextView) convertView.findViewById(R.id.text);
				convertView.setTag(vh);
			}else{
				vh = (ViewHolder) convertView.getTag();
			}
			
				// Logo is loaded with a default drawable as fallback.
				xutilsBitmap.downImg(vh.ima, list.get(position).renzheng_logo, R.drawable.loads);
				vh.text.setText(list.get(position).renzheng_name);
			return convertView;
		}
		class ViewHolder{
			ImageView ima;
			TextView text;
		}
		
	}
	private TwoSelectPop pop;
	private void initView() {
		txt_tube = (TextView) findViewById(R.id.txt_tube);
		add = (ImageView) findViewById(R.id.add);
		grideView = (GridView) findViewById(R.id.gridView);
		
		
		txt_tube.setVisibility(View.GONE);
		add.setVisibility(User.isMe(uid)
				? View.VISIBLE:View.GONE);
			
		add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			// Passes uid on, then finishes this screen, so leaving the form does not return here.
			startActivity(new Intent(CoverCoachRenzhengMoreActivity.this,CoverCoachRenzhengActivity.class).putExtra("uid", uid));
				finish();
			}
		});
		}
	
	/**
	 * Overload that takes a View so it can serve as a click handler; it only finishes the
	 * activity.
	 */
	public void finish(View v) {
		finish();
	}
}
