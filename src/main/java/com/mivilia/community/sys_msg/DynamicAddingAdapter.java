/*
 * Binds each ListData request to a row showing its avatar, name and jibie text, plus either
 * agree/ignore buttons or a handled label. Agreeing opens a full-screen popup where one of two
 * options sets coachStatus; ignoring submits at once. submit sends the user id, trends_id,
 * coach_id, addStatus and coachStatus. On a reply with error "0" it toasts the message and sends
 * what = 1 to the activity's handler, which reloads the list. addStatus and coachStatus are fields
 * shared by every row and the popup, so they carry the last choice made.
 */
package com.mivilia.community.sys_msg;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.DynamicAddBean.ListData;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class DynamicAddingAdapter extends BaseAdapter {

	private List<ListData> list;
	private LayoutInflater mInflater;
	private Activity activity;
	private PopupWindow popwindow;
	private TextView mTvSecond;
	public Handler handler; 
	/**
	 * Holds "1" to add, "2" to ignore, or "" after a cancelled dialog. submit's net() reads it
	 * when it runs, not when submit is called.
	 */
	private String addStatus ="";
	/**
	 * Starts at "0" and keeps the last value set. An ignore after an earlier agree dialog
	 * therefore sends that dialog's choice.
	 */
	private String coachStatus = "0";
	private DataLoader thread = new DataLoader();
	private LinearLayout mLLFirstLayout,mLLSecondLayout;
	private TextView mTvFirst,mTvCancle,mTvOK;
	private ImageView mIvSecondIcon,mIvFirstIcon;
	
	public DynamicAddingAdapter(Activity activity,Handler handler,List<ListData> list){
		this.list = list;
		this.activity = activity;
		this.handler = handler;
		mInflater = LayoutInflater.from(activity);
	}
	
	@Override
	public int getCount() {
		// A null or empty list gives 0 rows.
		if(list != null && list.size() >0){
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if(list != null && list.size() >0){
			return list.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder viewHolder = null;
		
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// A row is inflated only when no recycled view is offered; the holder caches the view
			// lookups in the view's tag.
			view = mInflater.inflate(R.layout.communitycenter_message_sysmsg_line, null);
			//头像
			viewHolder.mIvTouXiang = (ImageView) view.findViewById(R.id.mIvTouXiang);
			viewHolder.mTvName = (TextView) view.findViewById(R.id.mTvName);
			viewHolder.mTvAgreetoadd = (TextView) view.findViewById(R.id.mTvAgreetoadd);
			viewHolder.mTvIgnore = (TextView) view.findViewById(R.id.mTvIgnore);
			viewHolder.mTvHandled = (TextView) view.findViewById(R.id.mTvHandled);
			
			viewHolder.mTvGroup = (TextView) view.findViewById(R.id.mTvGroup);
			
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}
		
		ListData info = list.get(position);
		xutilsBitmap.downImg(viewHolder.mIvTouXiang,info.touxiang,0);
		viewHolder.mTvName.setText(info.realname);
		viewHolder.mTvGroup.setText(info.jibie);
		// Any status other than "1" or "2" counts as unhandled and shows the two action buttons
		// instead of the label.
		if(info.dongtai_status.equals("1")){//添加
			viewHolder.mTvAgreetoadd.setVisibility(View.GONE);
			viewHolder.mTvIgnore.setVisibility(View.GONE);
			viewHolder.mTvHandled.setVisibility(View.VISIBLE);
			viewHolder.mTvHandled.setText("已添加");
		}else if(info.dongtai_status.equals("2")){//已忽略
			viewHolder.mTvAgreetoadd.setVisibility(View.GONE);
			viewHolder.mTvIgnore.setVisibility(View.GONE);
			viewHolder.mTvHandled.setVisibility(View.VISIBLE);
			viewHolder.mTvHandled.setText("已忽略");
		}else{
			viewHolder.mTvAgreetoadd.setVisibility(View.VISIBLE);
			viewHolder.mTvIgnore.setVisibility(View.VISIBLE);
			viewHolder.mTvHandled.setVisibility(View.GONE);
		}
		
		// The row's item is stored in keyed tags on every bind, so listeners on a recycled view
		// read the current item rather than the one from its first inflation.
		viewHolder.mTvAgreetoadd.setTag(R.string.message_agree_to_add, info);
		viewHolder.mTvIgnore.setTag(R.string.message_ignore, info);
		
		viewHolder.mTvAgreetoadd.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				Object object = view.getTag(R.string.message_agree_to_add);
				//添加
				if (object != null || object instanceof ListData) {
					ListData info = (ListData) object;
					showChooseDialog(info);
					// Set after the popup opens, so pressing OK without touching an option submits
					// coachStatus "1".
					addStatus = "1";
					coachStatus = "1";
				}
			}
			
		});
		viewHolder.mTvIgnore.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				Object object = view.getTag(R.string.message_ignore);
				//忽略
				if (object != null || object instanceof ListData) {
					ListData info = (ListData) object;
					addStatus = "2";
					submit(info);
				}
			}
			
		});
		
			
		return view;
	}
	static class ViewHolder{
		public ImageView mIvTouXiang;
		public TextView mTvName;
		public TextView mTvAgreetoadd;
		public TextView mTvIgnore;
		public TextView mTvHandled;
		public TextView mTvGroup;
	}
	
	protected void showChooseDialog(final ListData info) {
		View view = mInflater.inflate(R.layout.a_custom_dialog_layout, null);
		// The dialog views come from a fresh inflation on each call and are stored in fields, so
		// the option listeners below act on the view being shown.
		mLLFirstLayout = (LinearLayout) view.findViewById(R.id.mLLFirstLayout);
		mLLSecondLayout = (LinearLayout) view.findViewById(R.id.mLLSecondLayout);
		
		mTvFirst = (TextView) view.findViewById(R.id.mTvFirst);
		mIvFirstIcon = (ImageView) view.findViewById(R.id.mIvFirstIcon);
		mTvSecond = (TextView) view.findViewById(R.id.mTvSecond);
		mIvSecondIcon = (ImageView) view.findViewById(R.id.mIvSecondIcon);
		
		mTvCancle = (TextView) view.findViewById(R.id.mTvCancle);
		mTvOK = (TextView) view.findViewById(R.id.mTvOK);
		
		// One PopupWindow is kept for the adapter. The -1, -1 size makes it fill the parent, and
		// it gets a transparent background.
		if (popwindow == null) {
			popwindow = new PopupWindow(view, -1, -1);
			popwindow.setOutsideTouchable(true);
			popwindow.setBackgroundDrawable(new ColorDrawable(0));
		}
		// show the freshly inflated view so its listeners and the current item are used
		popwindow.setContentView(view);
		if (!popwindow.isShowing()) {
			popwindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
		
		// The first option selects coachStatus "1" and the second "2"; the chosen text is
		// highlighted and its icon shown.
		mLLFirstLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mTvFirst.setTextColor(Color.parseColor("#1279c9"));
				mIvFirstIcon.setVisibility(View.VISIBLE);
				mTvSecond.setTextColor(Color.parseColor("#000000"));
				mIvSecondIcon.setVisibility(View.GONE);
				coachStatus = "1";
			}
		});
		
		mLLSecondLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mTvFirst.setTextColor(Color.parseColor("#000000"));
				mIvFirstIcon.setVisibility(View.GONE);
				mTvSecond.setTextColor(Color.parseColor("#1279c9"));
				mIvSecondIcon.setVisibility(View.VISIBLE);
				coachStatus = "2";
			}
		});
		
		mTvCancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popwindow.dismiss();
				// Cancel clears addStatus but keeps coachStatus.
				addStatus = "";
			}
		});
		mTvOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// OK submits with whatever coachStatus the options last set.
				submit(info);
				popwindow.dismiss();
			}
		});
		
	}
	
	protected void submit(final ListData info) {
		
		thread.
		setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				// Each value is passed through tool.urlCode before being sent.
				return NetWorkGetter.message_add_status(tool.urlCode(User.getUidString()),tool.urlCode(info.trends_id),tool.urlCode(info.coach_id),tool.urlCode(addStatus),tool.urlCode(coachStatus));
			}
			@Override
			public void suc(Object object) {
				NetWorkError error = (NetWorkError) object;
				// Only error "0" gets a toast and a reload; any other reply is dropped without
				// feedback.
				if (error.error.equals("0")) {
					Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
					handler.sendEmptyMessage(1);
				}
			}
		}
				).client(activity,false);
	}
	
	
}
