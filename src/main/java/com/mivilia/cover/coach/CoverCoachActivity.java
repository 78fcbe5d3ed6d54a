/*
 * Shows the coach list for the session user. On every resume, and after returning from
 * CoverCoachAddActivity, mThread fetches the coach data for coach_uid through net(), and suc()
 * stores the returned Coach in temp. initData() then fills the profile header and two lists, one
 * for current coaches and one for past ones. When the viewed uid is the logged-in user, tapping a
 * row opens a popup whose choices set coachStatus and isEntryUserCenter; OK then either opens the
 * coach's page or calls submit(), which posts the status change on a second loader and reloads the
 * list when the reply's error is "0". share() reads the share fields of temp, so it needs a
 * completed load first.
 */
package com.mivilia.cover.coach;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.RoundImageView;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.util.ShareUtils;

import java.util.List;

import session.SessionUtil;

public class CoverCoachActivity extends DefaultActivity implements DataCallback{
	private static final String TAG = "CoverCoachActivity";
	private LiRenAdapter liRenAdapter;
	private XianRenAdapter xianRenAdapter;
	/**
	 * Separate loader for the status update in submit(), which sets a new listener on each call,
	 * so the list loader mThread keeps this activity as its callback.
	 */
	private DataLoader thread = new DataLoader();
	/**
	 * Bound to this activity, so each client(this) call runs net() and passes the result to suc();
	 * every list reload goes through it.
	 */
	private DataLoader mThread = new DataLoader().setDefaultThreadListener(this);
	private ImageView mIvAddCoachIcon;
	private mListView mLirenListView;
	private mListView mXianRenListView;
	private TextView tv_title;
	/**
	 * Uid whose coaches are fetched; onCreate sets it equal to uid, and initData compares it with
	 * User.isMe to pick the empty-list hint.
	 */
	private String coach_uid;
	private RoundImageView roundImageView1;
	private TextView mTvName;
	private TextView mTvTypeName;
	private TextView mTvUserGroup;
	private TextView tishiText;
	private RelativeLayout nullRela;
	/**
	 * Last loaded data; it is null until the first suc(), which is why share() checks it, and the
	 * row listeners and dialogs read rows from it by index.
	 */
	private Coach temp;
	private TextView mTvXianRenTitle;
	private TextView mTvLiRenTitle;
	private String user_type;
	private String uid;
	/**
	 * Popups for the past and current lists; each is set to null after OK or Cancel so the next
	 * dialog call builds a fresh one.
	 */
	private PopupWindow popwindowLast;
	private PopupWindow popwindowNow;
	/**
	 * Views of the most recently inflated dialog; both dialog builders overwrite these fields, so
	 * the click listeners act on the dialog shown last.
	 */
	private LinearLayout mLLFirstLayout;
	private LinearLayout mLLSecondLayout;
	private TextView mTvFirst;
	private ImageView mIvFirstIcon;
	private TextView mTvSecond;
	private ImageView mIvSecondIcon;
	private TextView mTvCancle;
	private TextView mTvOK;
	/**
	 * Status value sent by submit(): row taps and the first dialog option set it to "1" for the
	 * past list and "2" for the current list, and Cancel resets it to "0".
	 */
	private String coachStatus= "0";
	/**
	 * True once the second dialog option is picked; OK then opens the coach page instead of
	 * submitting, and both OK and Cancel clear it.
	 */
	private boolean isEntryUserCenter = false;
	/**
	 * Resolves uid from the session, falling back to User.getUidString() when the session value is
	 * empty, then sets up the add icon and the title. The list is not loaded here: onResume, which
	 * follows, starts the first fetch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+this.getClass().getName());
		setContentView(R.layout.cover_coach2);
		uid = SessionUtil.getUid();
		if (tool.isStrEmpty(uid)) {
			uid = User.getUidString();
		}
		user_type = SessionUtil.getUserType();
		coach_uid = uid;
		Log.e(TAG, "CoverCoachActivity");
		initView();
		if (User.user != null) {
			// The add icon is hidden for another user's list, and shown with a link to the add
			// screen under request code 9 only for the user's own list when user_type is not "j".
			// If User.user is null, the icon keeps its layout visibility.
			if (!User.isMe(uid)) {
				mIvAddCoachIcon.setVisibility(View.GONE);
			} else if (!user_type.equalsIgnoreCase("j")) {
				mIvAddCoachIcon.setVisibility(View.VISIBLE);
				mIvAddCoachIcon.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(CoverCoachActivity.this, CoverCoachAddActivity.class);
						startActivityForResult(intent, 9);
					}
				});
			}
		}
		
		// The title depends only on user_type, not on whose list is shown.
		if (user_type.equalsIgnoreCase("j")) {
			tv_title.setText("学员列表");
		} else {
			tv_title.setText("我的教练");
		}
	}
	
	private void initView() {
		mIvAddCoachIcon = (ImageView) findViewById(R.id.iv_cover_person_coache_add);
		tv_title = (TextView) findViewById(R.id.tv_cover_person_title);
		mXianRenListView = (mListView) findViewById(R.id.lv_cover_person_coach);
		mLirenListView = (mListView) findViewById(R.id.lv_cover_person_liren_coach);
		roundImageView1 = (RoundImageView) findViewById(R.id.roundImageView1);
		mTvName = (TextView) findViewById(R.id.tv_name);
		mTvTypeName = (TextView) findViewById(R.id.tv_type_name);
		mTvUserGroup = (TextView) findViewById(R.id.tv_user_group);
		tishiText = (TextView) findViewById(R.id.tishi_text);
		nullRela = (RelativeLayout) findViewById(R.id.null_rela);
	}


	/**
	 * Request that mThread runs; it reads coach_uid at the time it is called.
	 */
	@Override
	public Object net() {
		return NetWorkGetter.get_user_coach_list(coach_uid);
	}
	
	/**
	 * Reloads on every resume, so the lists refresh after returning from any screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mThread.client(this);
	}
	
	/**
	 * Layout click handler; request code 0 is one of the two codes onActivityResult reloads on.
	 */
	public void edit(View v) {
		Intent intent = new Intent(this, CoverCoachAddActivity.class);
		startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads for either add-screen request whatever the resultCode, so a cancelled add also
		// triggers a fetch.
		if (requestCode == 9 || requestCode == 0) {
			mThread.client(this);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Fills the profile header from temp, then shows, hides or rebuilds each list; it expects temp
	 * and both of its lists to be non-null.
	 */
	private void initData() {
		xutilsBitmap.downImg(roundImageView1, temp.touxiang,0);
		mTvName.setText(temp.realname);
		mTvTypeName.setText(temp.user_type_name);
		mTvUserGroup.setText(temp.user_group);
		
		// When both lists are empty, only the placeholder is shown, with a hint chosen by whether
		// coach_uid is the logged-in user.
		if ((temp.coach_now_list_data.size() == 0)&&(temp.coach_last_list_data.size() == 0)) {
			nullRela.setVisibility(View.VISIBLE);
			mXianRenListView.setVisibility(View.GONE);
			mLirenListView.setVisibility(View.GONE);
			if (User.isMe(coach_uid)) {
				tishiText.setText("暂无教练信息\n可通过右上角添加");
			} else {
				tishiText.setText("该球员还未添加教练");
			}
			Log.e("两个集合都是空的=====", "提示显示=========");
		}else {
			nullRela.setVisibility(View.GONE);
			if (temp.coach_now_list_data.size() == 0) {
				Log.e("现任集合都是空的=====", "提示显示=====现任====");
				mXianRenListView.setVisibility(View.GONE);
			} else {
				Log.e("现任不是是空的=====", "提示显示=====现任===非空=");
				mXianRenListView.setVisibility(View.VISIBLE);
				// The header view is added only while the adapter field is still null, that is on
				// the first non-empty load. Later loads replace the adapter but keep the header,
				// so it is not added twice.
				if (xianRenAdapter == null) {
					View view = View.inflate(this, R.layout.cover_coach_title, null);
					mTvXianRenTitle = (TextView) view.findViewById(R.id.tv_coach_title);
					mTvXianRenTitle.setText("现任教练");
					mXianRenListView.addHeaderView(view);
				}
				xianRenAdapter = new XianRenAdapter(temp.coach_now_list_data); 
				mXianRenListView.setAdapter(xianRenAdapter);
				//添加监听事件
				mXianRenListView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
							// The header takes position 0, so row position n maps to list index n
							// - 1; for example, tapping position 2 opens index 1. Taps on the
							// header return early, after coachStatus has already been set to "2".
							coachStatus = "2";
							if (position == 0) {
								return;
							}
							// Only the list owner gets the status dialog; anyone else is taken
							// straight to the coach's user center.
							if (uid.equals(User.getUidString())) {
								showXianRenDialog(position);
							} else {
								startActivity(new Intent(CoverCoachActivity.this,UserCenterActivity.class).putExtra("uid", temp.coach_now_list_data.get(position - 1).coach_uid));
							}
					}
					
				});
			}
			if (temp.coach_last_list_data.size() == 0) {
				Log.e("历任集合都是空的=====", "提示显示=====历任空====");
				mLirenListView.setVisibility(View.GONE);
			} else {
				Log.e("历任不是是空的=====", "提示显示=====历任===非空=");
				mLirenListView.setVisibility(View.VISIBLE);
				if (liRenAdapter == null) {
					View view = View.inflate(this, R.layout.cover_coach_title, null);
					mTvLiRenTitle = (TextView) view.findViewById(R.id.tv_coach_title);
					mTvLiRenTitle.setText("历任教练");
					mLirenListView.addHeaderView(view);
				}
				liRenAdapter = new LiRenAdapter(temp.coach_last_list_data); 
				mLirenListView.setAdapter(liRenAdapter);
				
				//添加监听事件
				mLirenListView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Same header offset as the current list; here the preset status is "1".
						coachStatus = "1";
						if (position == 0) {
							return;
						}
						if (uid.equals(User.getUidString())) {
							showLiRenDialog(position);
						} else {
							// A non-empty space_action sends the tap through FocusLink with the
							// coach's action fields instead of opening the user center.
							if (TextUtils.isEmpty(temp.coach_last_list_data.get(position - 1).space_action)) {
								startActivity(new Intent(CoverCoachActivity.this,UserCenterActivity.class).putExtra("uid", temp.coach_last_list_data.get(position - 1).coach_uid));
							} else {
								Coach coach = temp.coach_last_list_data.get(position - 1);
								FocusLink.focus_link(CoverCoachActivity.this, coach.space_action, coach.space_action_id, coach.space_action_text);
							}
						}
					}
					
				});
			}
		}
	}
	
	/**
	 * Adapter for past coaches; XianRenAdapter below is identical apart from its holder type.
	 */
	class LiRenAdapter extends BaseAdapter{
		private List<Coach> list;
		
		public LiRenAdapter(List<Coach> list) {
			this.list = list;
		}

		/**
		 * Returns 0 for a null or empty list, so the ListView shows no rows.
		 */
		@Override
		public int getCount() {if (list != null && list.size() > 0) {
				return list.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {if (list != null && list.size() > 0) {
				return list.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			// Inflates a row and tags a holder on it only for new rows; recycled rows reuse the
			// tagged holder, so every field must be set again below.
			if (convertView == null) {
				convertView = View.inflate(CoverCoachActivity.this, R.layout.cover_coach_line2, null);
				LiRenViewHolder holder = new LiRenViewHolder();
				holder.icon = (RoundImageView) convertView.findViewById(R.id.roundImageView1);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.begin = (TextView) convertView.findViewById(R.id.begin);
				holder.end = (TextView) convertView.findViewById(R.id.end);
				holder.mTvCoachType = (TextView) convertView.findViewById(R.id.tv_coach_type);
				convertView.setTag(holder);
			}
			LiRenViewHolder holder = (LiRenViewHolder) convertView.getTag();
			Coach coach = list.get(position);
			xutilsBitmap.downImg(holder.icon, coach.coach_touxiang,0);
			holder.title.setText(coach.coach_name);
			holder.begin.setText(coach.coach_begin_time);
			holder.end.setText(coach.coach_end_time);
			// An empty coach_type hides the label. The GONE branch matters because a recycled row
			// may still show the previous coach's type.
			if (!tool.isStrEmpty(coach.coach_type)) {
				holder.mTvCoachType.setText(coach.coach_type);
				holder.mTvCoachType.setVisibility(View.VISIBLE);
			} else {
				holder.mTvCoachType.setVisibility(View.GONE);
			}
			return convertView;
		}
		class LiRenViewHolder {
			public RoundImageView icon;
			public TextView title;
			public TextView begin;
			public TextView end;
			public TextView mTvCoachType;
		}
	}
	
	/**
	 * Shares only after a load that provided share_url; otherwise it calls mToast.loading. An
	 * empty share_logo falls back to a fixed logo address, while ShareUtils.checkNeedDown receives
	 * the raw share_logo.
	 */
	public void share(View v) {
		if (temp != null && !tool.isStrEmpty(temp.share_url)) {
			OnekeyShare oks = new OnekeyShare();
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();
			oks.setTitle(temp.share_title);
			oks.setTitleUrl(temp.share_url);
			oks.setText("");

			oks.setImageUrl(!tool.isStrEmpty(temp.share_logo) ? temp.share_logo: "https://www.coachapp.example/skin/images/logo_300X300.jpg");
			oks.setUrl(temp.share_url);
			oks.setComment("");
			oks.setSite(getString(R.string.app_name));
			oks.setSiteUrl(temp.share_url);
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

			ShareUtils.checkNeedDown(this, oks, temp.share_logo);
		}else {
			mToast.loading(this);
		}
	}
	
	 /**
	  * For Twitter and SinaWeibo, the text becomes the title and URL joined by a space, e.g.
	  * "Title url", and the image gets the same logo fallback as share(). Other platforms keep the
	  * values set in share().
	  */
	 class ShareContentCustomizeDemo implements ShareContentCustomizeCallback{
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText((temp.share_title + " " + temp.share_url));
				paramsToShare.setImageUrl(!tool.isStrEmpty(temp.share_logo) ? temp.share_logo: "https://www.coachapp.example/skin/images/logo_300X300.jpg");
			}
		}
	}

	/**
	 * Adapter for current coaches; it uses the same row layout and binding as LiRenAdapter.
	 */
	class XianRenAdapter extends BaseAdapter{
		private List<Coach> list;
		
		public XianRenAdapter(List<Coach> list) {
			this.list = list;
		}

		@Override
		public int getCount() {if (list != null && list.size() > 0) {
				return list.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {if (list != null && list.size() > 0) {
				return list.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			if (convertView == null) {
				convertView = View.inflate(CoverCoachActivity.this, R.layout.cover_coach_line2, null);
				XianRenViewHolder holder = new XianRenViewHolder();
				holder.icon = (RoundImageView) convertView.findViewById(R.id.roundImageView1);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.begin = (TextView) convertView.findViewById(R.id.begin);
				holder.end = (TextView) convertView.findViewById(R.id.end);
				holder.mTvCoachType = (TextView) convertView.findViewById(R.id.tv_coach_type);
				convertView.setTag(holder);
			}
			XianRenViewHolder holder = (XianRenViewHolder) convertView.getTag();
			Coach coach = list.get(position);
			xutilsBitmap.downImg(holder.icon, coach.coach_touxiang,0);
			holder.title.setText(coach.coach_name);
			holder.begin.setText(coach.coach_begin_time);
			holder.end.setText(coach.coach_end_time);
			if (!tool.isStrEmpty(coach.coach_type)) {
				holder.mTvCoachType.setText(coach.coach_type);
				holder.mTvCoachType.setVisibility(View.VISIBLE);
			} else {
				holder.mTvCoachType.setVisibility(View.GONE);
			}
			return convertView;
		}
		class XianRenViewHolder {
			public RoundImageView icon;
			public TextView title;
			public TextView begin;
			public TextView end;
			public TextView mTvCoachType;
		}
	}
	
	/**
	 * Builds a popup for the past coach at list position position, which counts the header, so the
	 * coach is at index position - 1. The first option marks itself with a colour and check icon
	 * and sets coachStatus to "1"; the second selects opening the coach page. OK acts on the
	 * current selection, and with no selection it submits using the status preset by the row tap.
	 */
	protected void showLiRenDialog(final int position) {
		View view = View.inflate(this, R.layout.a_custom_dialog_layout, null);
		mLLFirstLayout = (LinearLayout) view.findViewById(R.id.mLLFirstLayout);
		mLLSecondLayout = (LinearLayout) view.findViewById(R.id.mLLSecondLayout);
		mTvFirst = (TextView) view.findViewById(R.id.mTvFirst);
		mIvFirstIcon = (ImageView) view.findViewById(R.id.mIvFirstIcon);
		mTvSecond = (TextView) view.findViewById(R.id.mTvSecond);
		mIvSecondIcon = (ImageView) view.findViewById(R.id.mIvSecondIcon);
		mTvCancle = (TextView) view.findViewById(R.id.mTvCancle);
		mTvOK = (TextView) view.findViewById(R.id.mTvOK);
		mTvFirst.setText("设置为现任教练");
		mTvSecond.setText("查看个人主页");
		
		// The popup is cleared on OK or Cancel and is rebuilt around the freshly inflated view
		// whenever it is not showing, so the listeners below attach to the displayed view.
		if (popwindowLast == null || !popwindowLast.isShowing()) {
			popwindowLast = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			popwindowLast.setContentView(view);
			popwindowLast.setOutsideTouchable(true);
			popwindowLast.setBackgroundDrawable(new ColorDrawable(0));
		}
		if (!popwindowLast.isShowing()) {
			popwindowLast.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
		
		mLLFirstLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mTvFirst.setTextColor((Color.parseColor("#1279c9")));
				mIvFirstIcon.setVisibility(View.VISIBLE);
				mTvSecond.setTextColor((Color.parseColor("#000000")));
				mIvSecondIcon.setVisibility(View.GONE);
				coachStatus = "1";
				isEntryUserCenter = false;
			}
		});
		
		mLLSecondLayout .setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mTvFirst.setTextColor((Color.parseColor("#000000")));
				mIvFirstIcon.setVisibility(View.GONE);
				mTvSecond.setTextColor((Color.parseColor("#1279c9")));
				mIvSecondIcon.setVisibility(View.VISIBLE);
				isEntryUserCenter = true;
			}
		});
		
		mTvCancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popwindowLast.dismiss();
				coachStatus = "0";
				isEntryUserCenter  = false;
				popwindowLast = null;
			}
		});
		
		mTvOK.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (isEntryUserCenter) {
					// Same routing as a tap by a visitor: FocusLink when space_action is set,
					// otherwise the user center.
					if (TextUtils.isEmpty(temp.coach_last_list_data.get(position - 1).space_action)) {
						entryUserCenter(temp.coach_last_list_data.get(position - 1).coach_uid);
					} else {
						Coach coach = temp.coach_last_list_data.get(position - 1);
						FocusLink.focus_link(CoverCoachActivity.this, coach.space_action, coach.space_action_id, coach.space_action_text);
					}
				} else {
					// Passes the coach's coach_id to submit(), which sends it together with the
					// current coachStatus.
					submit(temp.coach_last_list_data.get(position - 1).coach_id);
				}
				isEntryUserCenter  = false;
				popwindowLast.dismiss();
				popwindowLast = null;
			}
		});
	}
	
	
	/**
	 * Mirrors showLiRenDialog for current coaches, with status "2" for the first option.
	 */
	protected void showXianRenDialog(final int position) {
		View view = View.inflate(this, R.layout.a_custom_dialog_layout, null);
		mLLFirstLayout = (LinearLayout) view.findViewById(R.id.mLLFirstLayout);
		mLLSecondLayout = (LinearLayout) view.findViewById(R.id.mLLSecondLayout);
		mTvFirst = (TextView) view.findViewById(R.id.mTvFirst);
		mIvFirstIcon = (ImageView) view.findViewById(R.id.mIvFirstIcon);
		mTvSecond = (TextView) view.findViewById(R.id.mTvSecond);
		mIvSecondIcon = (ImageView) view.findViewById(R.id.mIvSecondIcon);
		mTvCancle = (TextView) view.findViewById(R.id.mTvCancle);
		mTvOK = (TextView) view.findViewById(R.id.mTvOK);
		mTvFirst.setText("设置为历任教练");
		mTvSecond.setText("查看个人主页");
		
		
		// Same lifecycle as popwindowLast: the popup is nulled on OK or Cancel and rebuilt around
		// the new view whenever it is not showing.
		if (popwindowNow == null || !popwindowNow.isShowing()) {
			popwindowNow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			popwindowNow.setContentView(view);
			popwindowNow.setOutsideTouchable(true);
			popwindowNow.setBackgroundDrawable(new ColorDrawable(0));
		}
		if (!popwindowNow.isShowing()) {
			popwindowNow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
		
		mLLFirstLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mTvFirst.setTextColor((Color.parseColor("#1279c9")));
				mIvFirstIcon.setVisibility(View.VISIBLE);
				mTvSecond.setTextColor((Color.parseColor("#000000")));
				mIvSecondIcon.setVisibility(View.GONE);
				coachStatus = "2";
				isEntryUserCenter = false;
			}
		});
		
		mLLSecondLayout .setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mTvFirst.setTextColor((Color.parseColor("#000000")));
				mIvFirstIcon.setVisibility(View.GONE);
				mTvSecond.setTextColor((Color.parseColor("#1279c9")));
				mIvSecondIcon.setVisibility(View.VISIBLE);
				isEntryUserCenter = true;
			}
		});
		
		mTvCancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popwindowNow.dismiss();
				coachStatus = "0";
				isEntryUserCenter = false;
				popwindowNow = null;
			}
		});
		
		mTvOK.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// While the current list is null or empty, OK does nothing and the popup stays
				// open.
				if (temp.coach_now_list_data!=null&&temp.coach_now_list_data.size()>0) {
					if (isEntryUserCenter) {
						if (TextUtils.isEmpty(temp.coach_now_list_data.get(position - 1).space_action)) {
							entryUserCenter(temp.coach_now_list_data.get(position - 1).coach_uid);
						} else {
							Coach coach = temp.coach_now_list_data.get(position - 1);
							FocusLink.focus_link(CoverCoachActivity.this, coach.space_action, coach.space_action_id, coach.space_action_text);
						}
					} else {
						submit(temp.coach_now_list_data.get(position - 1).coach_id);
					}
					isEntryUserCenter = false;
					popwindowNow.dismiss();
					popwindowNow = null;
				}
			}
		});
	}
	
	protected void entryUserCenter(String uid) {
		startActivity(new Intent(this,UserCenterActivity.class).putExtra("uid", uid));
	}
	
	/**
	 * Sends the status change on the separate thread loader with its own callback, using the
	 * logged-in uid, the given id as text and coachStatus.
	 */
	protected void submit(final int position) {
		thread.setDefaultThreadListener(new DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.user_status(User.getUidString(), position+"", coachStatus);
			}
			@Override
			public void suc(Object message) {
				// The reply is cast to NetWorkError; its message is always toasted, and only error
				// "0" starts a fresh list load through mThread.
				NetWorkError e = (NetWorkError) message;
				Toast.makeText(CoverCoachActivity.this, e.message, Toast.LENGTH_SHORT).show();
				if(e.error.equals("0")){
					mThread.client(CoverCoachActivity.this);
				}
			}
		}).client(this,false);
	}

	/**
	 * Receives the list result; the cast assumes net() returned a Coach, and initData() then
	 * redraws the header and both lists.
	 */
	@Override
	public void suc(Object message) {
		temp = (Coach) message;
		initData();
	}
}
