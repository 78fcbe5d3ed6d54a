/*
 * Binds round rows: each row shows a picture, the date, the hour and a player count, and has a
 * join button. Rows are recycled through a ViewHolder kept in the view's tag. Tapping join when no
 * user is logged in shows a dialog whose confirm button opens LoginActivity. Otherwise it sends a
 * join request for that row's round and event and toasts the reply's message.
 */
package com.mivilia.waika2015;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.RoundImageView;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

import app.dialog.LoadingDialogManager;

public class YueQiuListAdapter extends ListBaseAdapter {
	
	/**
	 * Context for the login dialog, the login screen and the join request.
	 */
	Activity activity ;
	public YueQiuListAdapter(List<YueQiuList_Item> data , Activity acticity) {
		super(data);
		this.activity = acticity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yueqiu_list_line, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the join listener captures this row's item; the listener is set on
		// every bind, so a recycled row never joins the item it showed before.
		final YueQiuList_Item temp = (YueQiuList_Item) getItem(position);
        // Rows are recycled, so odd rows reset their background. Otherwise a recycled even row
        // would keep the grey colour at an odd position.
        if(position%2==0) convertView.setBackgroundColor(Color.parseColor("#e8e7e7"));
        else convertView.setBackgroundColor(Color.TRANSPARENT);
        xutilsBitmap.downImg(holder.icon, temp.yueqiu_dongshu_pic, R.drawable.null_loads);
        holder.year.setText(temp.yueqiu_time_ymd);
	    holder.time.setText(temp.yueqiu_time_h);
	    // Count label, e.g. yueqiu_num "3" shows "已有3人".
	    holder.num.setText("已有" + temp.yueqiu_num+"人");
	    
	    holder.join.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A null User.user means no one is logged in, and no join request is sent in that
				// case.
				if(User.user ==null){
					LoadingDialogManager.getInstance().show(activity, new AlertDialog.Builder(activity)
					.setMessage("是否登录")
					.setTitle(activity.getResources().getString(R.string.prompt))
					.setPositiveButton(activity.getResources().getString(R.string.confirm),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									activity.startActivity(new Intent(activity, LoginActivity.class));
								}
							})
					.setNegativeButton(activity.getResources().getString(R.string.cancle), null).create());
				}
				else{
					new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
						
						@Override
						public Object net() {
							// Sends the logged-in user's uid with this row's round and event IDs.
							return NetWorkGetter.yueqiu_join(User.getUidString(), temp.yueqiu_id, temp.event_id);
						}
						
						@Override
						public void suc(Object result) {
							// The join reply is cast to NetWorkError and only its message is
							// shown; the list is not reloaded.
							NetWorkError error = (NetWorkError)result;
							mToast.show(activity, error.message);

						}
					}).client(activity);
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches the row's child views, so findViewById runs only when a row is inflated.
	 */
	class ViewHolder {
		RoundImageView icon;
		TextView year , time , num;
		ImageView join;

		public ViewHolder(View view) {
			icon = (RoundImageView) view.findViewById(R.id.icon);
			year = (TextView) view.findViewById(R.id.year);
			time = (TextView) view.findViewById(R.id.time);
			num = (TextView) view.findViewById(R.id.num);
			join = (ImageView) view.findViewById(R.id.join);
		}
	}

}
