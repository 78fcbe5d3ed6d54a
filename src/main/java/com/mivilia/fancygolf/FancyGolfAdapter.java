/*
 * A list adapter that shows one row per video item (avatar, name, thumbnail and a running tip
 * total) and lets a logged-in user tip a video in two categories from a popup. Tapping a row's
 * avatar or name opens the user center, and tapping its thumbnail or play button opens
 * CommentActivity. The popup's counters move in steps of 10 against the static balance held in
 * FancyGolfActivity. Submitting raises the row's total locally at once, posts the amounts through
 * DataLoader, and then reloads the balance. showPopwindow must call initDialogView before
 * setListener so the listeners and submit read the views of the layout just inflated.
 */
package com.mivilia.fancygolf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.FancyGolfBean;
import com.mivilia.bean.FancyUserMoney;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.usercenter.UsercenterRoundImageView;

import java.util.List;

public class FancyGolfAdapter extends BaseAdapter{
	
	private List<FancyGolfBean.VideoInfo> list;
	private FancyGolfBean.VideoInfo info;
	/**
	 * Amounts picked in the open popup for the two tip categories, starting at 0 and moved only in
	 * steps of 10 by the plus and minus buttons.
	 */
	private int guanshangbi = 0;
	private int jiqiaobi = 0;
	/**
	 * Popup views, re-pointed by initDialogView at each newly inflated popup layout and then read
	 * by the listeners, submit and refreshUserMoney.
	 */
	private TextView mTvUserDazhengbi;
	private ImageView mIvClose;
	private ImageView mIvGuanshangJian;
	private TextView mTvGuanshangJinbi;
	private ImageView mIvGuanshangJia;
	private ImageView mIvJiqiaoJian;
	private TextView mTvJiqiaoJinbi;
	private ImageView mIvJiqiaoJia;
	private Button mBtnSubmit;
	private PopupWindow popwindow;
	private Activity activity;
	/**
	 * 剩余可用币
	 */
	private int sumMoney = 0;
	/**
	 * Holds the most recent message passed to showDialog.
	 */
	private String mTiShiYu = "";

	
	
	public FancyGolfAdapter(Activity activity, List<FancyGolfBean.VideoInfo> list) {
		super();
		this.list = list;
		this.activity = activity;
		// Seeded from the shared static balance; each plus step lowers it by 10 and each minus
		// step raises it by 10.
		sumMoney = FancyGolfActivity.userMiviliaBi;
	}

	static class ViewHolder {
		public ImageView mIvVideoIcon;
		public ImageView mIvVideoPlay;
		public TextView mTvName;
		public TextView mTvSumMoneyTitle;
		public TextView mTvSumMoney;
		public LinearLayout mLLMiviLiaBiDaShang;
		public UsercenterRoundImageView mRoundTouxiang;
	}
	
	@Override
	public int getCount() {
		// A null list is treated as empty, so the list shows no rows instead of throwing.
		if (list == null || list.size() == 0) {
			return 0;
		} else {
			return list.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (list == null || list.size() == 0) {
			return null;
		} else {
			return list.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so the adapter offers no stable ids.
		return 0;
	}

	private void initDialogView(View view) {		
		mTvUserDazhengbi = (TextView) view.findViewById(R.id.tv_user_dazhengbi);
		mIvClose = (ImageView) view.findViewById(R.id.iv_close);
		mIvGuanshangJian = (ImageView) view.findViewById(R.id.iv_guanshang_jian);
		mTvGuanshangJinbi = (TextView) view.findViewById(R.id.tv_guanshang_jinbi);
		mIvGuanshangJia = (ImageView) view.findViewById(R.id.iv_guanshang_jia);
		mIvJiqiaoJian = (ImageView) view.findViewById(R.id.iv_jiqiao_jian);
		mTvJiqiaoJinbi = (TextView) view.findViewById(R.id.tv_jiqiao_jinbi);
		mIvJiqiaoJia = (ImageView) view.findViewById(R.id.iv_jiqiao_jia);
		mBtnSubmit = (Button) view.findViewById(R.id.btn_submit);
    }

	/**
	 * Zeroes both amounts and restores the remaining balance, but leaves the TextViews alone, so
	 * callers that keep the popup must set its text themselves.
	 */
	private void resetView(){
		guanshangbi = 0;
		jiqiaobi = 0;	
		sumMoney = FancyGolfActivity.userMiviliaBi;
		
	}
	private void setListener(final FancyGolfBean.VideoInfo info, final int position) {
		mIvClose.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if (popwindow != null && popwindow.isShowing()) {
					resetView();
					popwindow.dismiss();
					popwindow = null;
				}
			}});
			
		mIvGuanshangJian.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Stops at zero so an amount never goes negative; for example 20 with 80 remaining
				// becomes 10 with 90 remaining.
				if (guanshangbi == 0) {
					return;
				}
				guanshangbi -= 10;
				mTvGuanshangJinbi.setText(""+guanshangbi);
				sumMoney += 10;
				mTvUserDazhengbi.setText(""+sumMoney);
			}});
		mIvGuanshangJia.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Compares the combined amount before this step with the balance: with a balance
				// of 30, amounts 20 and 10 are blocked, while 20 and 0 rise to 30. The message
				// text depends on whether the share flag equals "Y", ignoring case.
				if (guanshangbi + jiqiaobi >= FancyGolfActivity.userMiviliaBi) {
					mTiShiYu = FancyGolfActivity.isShare.equalsIgnoreCase("Y") ? "高球币余额不足！"
							: "高球币余额不足，快去转发朋友圈再来打赏吧！";
					showDialog(mTiShiYu);
					return;
				}
				guanshangbi += 10;
				mTvGuanshangJinbi.setText(""+guanshangbi);
				sumMoney -= 10;
				mTvUserDazhengbi.setText(""+sumMoney);
				
			}});
		mIvJiqiaoJian.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if (jiqiaobi == 0) {
					return;
				}
				jiqiaobi -= 10;
				mTvJiqiaoJinbi.setText(""+jiqiaobi);
				sumMoney += 10;
				mTvUserDazhengbi.setText(""+sumMoney);
			}});
		mIvJiqiaoJia.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Same limit as the other plus button, since both categories draw on one balance.
				if (guanshangbi + jiqiaobi >= FancyGolfActivity.userMiviliaBi) {
					mTiShiYu = FancyGolfActivity.isShare.equalsIgnoreCase("Y") ? "高球币余额不足！"
							: "高球币余额不足，快去转发朋友圈再来打赏吧！";
					showDialog(mTiShiYu);
					return;
				}
				jiqiaobi += 10;
				mTvJiqiaoJinbi.setText(""+jiqiaobi);
				sumMoney -= 10;
				mTvUserDazhengbi.setText(""+sumMoney);
			}});
		// submit reads the amounts back from the TextViews, so each click handler above must keep
		// its text in step with its counter.
		mBtnSubmit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				submit(info,position);
				
			}});
	}



	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;
		// Recycles row views: the ViewHolder is stored as the view tag on first inflation and read
		// back on reuse.
		if (convertView == null) {
			holder = new ViewHolder();			
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.fancy_golf_list_item, null);
			holder.mRoundTouxiang = (UsercenterRoundImageView) view.findViewById(R.id.round_touxiang);
			holder.mTvName = (TextView) view.findViewById(R.id.tv_name);
			holder.mIvVideoIcon = (ImageView) view.findViewById(R.id.iv_video_icon);
			holder.mIvVideoPlay = (ImageView) view.findViewById(R.id.iv_video_play);
			holder.mTvSumMoney = (TextView) view.findViewById(R.id.tv_sum_money);
			holder.mTvSumMoneyTitle = (TextView) view.findViewById(R.id.mTvSumMoneyTitle);
			holder.mLLMiviLiaBiDaShang = (LinearLayout) view.findViewById(R.id.mLLMiviLiaBiDaShang);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		
		// Each clickable view gets the row's VideoInfo as a tag under one of three string-resource
		// keys (video, user, tip), and the click handlers read it from the tag, so a recycled view
		// acts on the item it currently shows.
		info = list.get(position);
		holder.mIvVideoIcon.setTag(R.string.fancy_golf_video_tag, info);
		holder.mIvVideoPlay.setTag(R.string.fancy_golf_video_tag, info);
		
		holder.mRoundTouxiang.setTag(R.string.fancy_golf_user_tag, info);
		holder.mTvName.setTag(R.string.fancy_golf_user_tag, info);
		
		holder.mLLMiviLiaBiDaShang.setTag(R.string.fancy_golf_dashang_tag, info);
		holder.mTvSumMoneyTitle.setTag(R.string.fancy_golf_dashang_tag, info);


		// money_total is kept as a string and shown as is; submit later parses it as an integer.
		xutilsBitmap.downImg(holder.mRoundTouxiang, info.touxiang, 0);
		holder.mTvName.setText(info.realname);
		xutilsBitmap.downImgAndMatchWidth(holder.mIvVideoIcon, info.video_pic, 0);
		holder.mIvVideoIcon.setDrawingCacheEnabled(false);
		holder.mTvSumMoney.setText(info.money_total);
		

		holder.mRoundTouxiang.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Object tag = v.getTag(R.string.fancy_golf_user_tag);
				if(tag!=null|| tag instanceof FancyGolfBean.VideoInfo){
					FancyGolfBean.VideoInfo info = (FancyGolfBean.VideoInfo) tag;
					startUserCenter(info);					
				}
				
			}});
		holder.mTvName.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Object tag = v.getTag(R.string.fancy_golf_user_tag);
				if(tag!=null|| tag instanceof FancyGolfBean.VideoInfo){
					FancyGolfBean.VideoInfo info = (FancyGolfBean.VideoInfo) tag;
					startUserCenter(info);					
				}
			}});

		
		holder.mLLMiviLiaBiDaShang.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Tipping needs a logged-in user: a null user or uid 0 shows a login prompt
				// instead of the popup.
				if (User.user == null || User.getUid() == 0) {
					showDialog("只有登录才能打赏哦！");
				} else {
					Object tag = v.getTag(R.string.fancy_golf_dashang_tag);
					if (tag != null || (tag instanceof FancyGolfBean.VideoInfo)) {
						FancyGolfBean.VideoInfo info = (FancyGolfBean.VideoInfo) tag;
						showPopwindow(info,position);
					}
				}
				
			}});
		holder.mTvSumMoneyTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (User.user == null || User.getUid() == 0) {
					showDialog("只有登录才能打赏哦！");
				} else {
					Object tag = v.getTag(R.string.fancy_golf_dashang_tag);
					if (tag != null || (tag instanceof FancyGolfBean.VideoInfo)) {
						FancyGolfBean.VideoInfo info = (FancyGolfBean.VideoInfo) tag;
						showPopwindow(info,position);
					}
				}

			}
		});
		
		holder.mIvVideoIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Object tag = v.getTag(R.string.fancy_golf_video_tag);
				if(tag!=null|| tag instanceof FancyGolfBean.VideoInfo){
					FancyGolfBean.VideoInfo info = (FancyGolfBean.VideoInfo) tag;
					// The thumbnail opens the comments for result with request code 1 and passes
					// the row position as a string, while the play button starts the same screen
					// without a result or position.
					activity.startActivityForResult(new Intent(activity, CommentActivity.class)
					.putExtra("source_id", info.video_id).putExtra("position", position + "")
					.putExtra("vid", info.vid + ""), 1);					
				}				
			}
		});
		holder.mIvVideoPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Object tag = v.getTag(R.string.fancy_golf_video_tag);
				if(tag!=null|| tag instanceof FancyGolfBean.VideoInfo){
					FancyGolfBean.VideoInfo info = (FancyGolfBean.VideoInfo) tag;
					activity.startActivity(new Intent(activity, CommentActivity.class)
					.putExtra("source_id", info.video_id).putExtra("vid", info.vid + ""));					
				}
			}
		});
			
		return view;
	}

	/**
	 * Reads the balance on DataLoader's background path in net(), then in suc() replaces the
	 * static balance and share flag and shows the new balance in the popup's balance TextView.
	 */
	protected void refreshUserMoney() {		
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				return NetWorkGetter.mivilia_money(User.getUidString());
			}
			
			@Override
			public void suc(Object obj) {
				FancyUserMoney userMivilia = (FancyUserMoney) obj;
				// mivilia_money arrives as a string and must parse as an integer. The static
				// balance and the share flag are both replaced here, and the flag drives which
				// low-balance message is shown.
				FancyGolfActivity.userMiviliaBi = Integer.parseInt(userMivilia.data.data_info.mivilia_money);
				FancyGolfActivity.isShare = userMivilia.data.data_info.money_status;
				sumMoney = FancyGolfActivity.userMiviliaBi;
				mTvUserDazhengbi.setText(""+sumMoney);
			}
		}).client(activity);
	}

	/**
	 * A plain alert whose single button only closes it.
	 */
	protected void showDialog(String mtishiyu) {
		new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage(mtishiyu)
		.setPositiveButton("确定", null).show();
	}

	@SuppressLint("NewApi")
	protected void showPopwindow(FancyGolfBean.VideoInfo info, int position) {		
		// A fresh layout is inflated on every call, and initDialogView points the fields at its
		// views. A hidden popup is replaced by a new one built on that layout.
		View view = LayoutInflater.from(activity).inflate(R.layout.fancy_golf_dashang_dialog, null);
		initDialogView(view);
		// State is reset and a new window built only when no popup is visible; a ColorDrawable of
		// 0 gives a transparent background for the full-screen popup.
		if (popwindow == null || !popwindow.isShowing()) {
			resetView();
			popwindow=new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popwindow.setContentView(view);
			popwindow.setOutsideTouchable(true);//设置点击其它地方消失
			popwindow.setBackgroundDrawable(new ColorDrawable(0));
			// The balance, not sumMoney, is shown here; the two match because resetView just ran.
			mTvUserDazhengbi.setText("" + FancyGolfActivity.userMiviliaBi);
			mTvGuanshangJinbi.setText("" + guanshangbi);
			mTvJiqiaoJinbi.setText("" + jiqiaobi);
		}
		if(!popwindow.isShowing()){
			popwindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);	    			
		}
		// Listeners bind to the fields' current views and capture this call's info and position.
		setListener(info,position);	

	}

	protected void startUserCenter(FancyGolfBean.VideoInfo info) {
		activity.startActivity(new Intent(activity, UserCenterActivity.class).putExtra("uid", info.uid));
	}
	
	/**
	 * Parses both amounts and rejects a total above the balance or equal to zero; for example 20
	 * plus 30 against a balance of 40 gives 50, which shows the low-balance message.
	 */
	protected void submit(final FancyGolfBean.VideoInfo info, final int position) {
		final String guanshang = mTvGuanshangJinbi.getText().toString();
		final String jiqiao = mTvJiqiaoJinbi.getText().toString();
		final int all = Integer.parseInt(guanshang) +
				Integer.parseInt(jiqiao);
		if (all > FancyGolfActivity.userMiviliaBi) {
			mTiShiYu = FancyGolfActivity.isShare.equalsIgnoreCase("Y") ? "高球币余额不足！"
					: "高球币余额不足，快去转发朋友圈再来打赏吧！";
			showDialog(mTiShiYu);
			return;
		} else if (all == 0) {
			mTiShiYu = "打赏点吧！";
			showDialog(mTiShiYu);
			return;
		}
		// On a valid total the popup is closed and dropped before any network work starts.
		if (popwindow != null && popwindow.isShowing()) {
			popwindow.dismiss();
			popwindow = null;
		}
		FancyGolfBean.VideoInfo info2 = list.get(position);
		// The int sum is computed before "" is appended, so a total of "100" plus 50 becomes
		// "150", and notifyDataSetChanged redraws the row at once.
		info2.money_total = Integer.parseInt(info2.money_total) + all + "";
		this.notifyDataSetChanged();
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				// Sends the amounts read from the TextViews when the total was checked.
				return NetWorkGetter.dashang_add(User.getUidString(), info.video_id,
						tool.urlCode(guanshang),
						tool.urlCode(jiqiao));
			}

			@Override
			public void suc(Object obj) {
				// The reply is read as a NetWorkError whose message is shown as a toast, and the
				// balance is then reloaded from the server.
				NetWorkError smsCode = (NetWorkError) obj;
				mToast.show(activity, smsCode.message);
				resetView();
				refreshUserMoney();
			}
		}).client(activity);
	}
	
}
