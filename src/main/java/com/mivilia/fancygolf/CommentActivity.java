/*
 * Shows one video's comment page. Comments load page by page in a pull-to-load list, under two
 * header views: one for the author and video, one for up to four recommended videos. The page also
 * has a bar for posting a comment or reply and a popup for tipping the video in steps of 10. net()
 * builds each page request and suc() takes its result into commentBean, the share fields and list;
 * page 1 goes through init(), which binds the headers and adapter. The tipping counters, sumMoney
 * and the balance in FancyGolfActivity.userMiviliaBi are shared by the popup listeners, submit()
 * and resetView(). finish(View) hands the last submitted tip total and position back to the
 * caller.
 */
package com.mivilia.fancygolf;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bean.FancyGolfCommentBean;
import com.mivilia.bean.FancyUserMoney;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.usercenter.UsercenterRoundImageView;
import com.mivilia.util.ShareUtils;

import java.util.List;

public class CommentActivity extends XListViewActivity implements OnClickListener {

	private ImageView mIvGuanshangJian;
	private TextView mTvGuanshangJinbi;
	private ImageView mIvGuanshangJia;
	private ImageView mIvJiqiaoJian;
	private TextView mTvJiqiaoJinbi;
	private ImageView mIvJiqiaoJia;
	private Button mBtnSubmit;
	private TextView mTvUserDazhengbi;
	private ImageView mIvClose;
	private RelativeLayout mCommentInput;
	private EditText mEtComment;
	private TextView mSend;
	private TextView mTvTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// lv is looked up before super.onCreate is called, so the field is already set while the
		// base class's onCreate runs.
		setContentView(R.layout.activity_comment);
		lv = (XListView) findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		source_id = getIntent().getStringExtra("source_id");
		position = getIntent().getStringExtra("position");
		vid = getIntent().getStringExtra("vid");
		// A missing "vid" extra becomes "", so the list request never gets a null vid.
		if (vid == null)
			vid = "";
		// sumMoney starts at the shared balance and is what the tip popup shows as remaining
		// coins.
		sumMoney = FancyGolfActivity.userMiviliaBi;
		initView();
		inflateTopView();
		// inflateTopView() has to come before the first load, because init() adds topImageView and
		// topTuiJianVideo to the list as headers.
		client();
	}

	@Override
	public Object net(int local_page) {
		// Logged-in users send their uid and guests send "0". The page number is turned into a
		// string by concatenation.
		if (User.user != null && User.getUid() != 0)
			return NetWorkGetter.fancy_golf_video_comment_list(
					User.getUidString(), "" + local_page, source_id, vid);
		else
			return NetWorkGetter.fancy_golf_video_comment_list("0", ""
					+ local_page, source_id, vid);
	}

	/**
	 * 视频详情：data_info（标题、分享信息）、video_info（视频与作者信息）、
	 * list_data（评论列表）、recommend_info（推荐视频）
	 **/
	private FancyGolfCommentBean commentBean;

	@Override
	public void suc(Object object, int local_page) {
		commentBean = (FancyGolfCommentBean) object;
		// The title and share fields change only when data_info is present. While mShareUrl is
		// still empty, share() just shows the loading toast.
		if (commentBean.data != null && commentBean.data.data_info != null) {
			mTvTitle.setText(commentBean.data.data_info.title);
			mShareTitle = commentBean.data.data_info.share_title;
			mShareUrl = commentBean.data.data_info.share_wap_url;
			mShareLogo = commentBean.data.data_info.share_logo;
		}
		List<FancyGolfCommentBean.CommentListData> list = commentBean.data == null ? null : commentBean.data.list_data;
		// Page 1 replaces the list and rebuilds through init(). Loading more is enabled only if
		// the first page had at least one comment.
		if (local_page == 1) {
			this.list = list;
			init();
			if (list == null || list.size() == 0)
				lv.setPullLoadEnable(false);
			else
				lv.setPullLoadEnable(true);
		} else if (local_page <= 1)
			return;
		else {
			// An empty later page lowers local_page and turns off load-more, and the rows already
			// shown stay as they are.
			if (list == null || list.size() == 0) {
				this.local_page--;
				lv.setPullLoadEnable(false);
				return;
			}
			// A non-empty later page raises local_page and appends its rows to the list the
			// adapter holds.
			this.local_page++;
			this.list.addAll(list);
			// adapter is null if init() returned early for missing data, so the rows are appended
			// but nothing is notified.
			if (this.adapter != null)
				adapter.notifyDataSetChanged();
		}
	}

	private View topImageView,topTuiJianVideo;
	private UsercenterRoundImageView mRoundTouxiang;
	private TextView mTvName;
	private TextView mTvSumMoney;
	private ImageView mIvVideoIcon;
	private TextView mTvGuanshangxingValue;
	private TextView mTvJiqiaoxingValue;
	private LinearLayout mLLMiviLiaBiDaShang;
	private LinearLayout mLLGuanShangDaShang;
	private LinearLayout mLLJiQiaoDaShang;
	private ImageView mIvVideoOne;
	private ImageView mIvVideoTwo;
	private ImageView mIvVideoThree;
	private ImageView mIvVideoFour;
	private List<FancyGolfCommentBean.CommentListData> list;
	private CommentListAdapter adapter;
	private String mShareTitle = "";
	private String mShareUrl = "";
	private String mShareLogo = "";

	/**
	 * Inflates both headers with no parent and binds their views and clicks. They are attached to
	 * the list only in init().
	 */
	private void inflateTopView(){
		topImageView = LayoutInflater.from(this).inflate( R.layout.fancy_golf_video_detail_comment_top, null);
		mRoundTouxiang = (UsercenterRoundImageView) topImageView.findViewById(R.id.mRoundTouxiang);
		mTvName = (TextView) topImageView.findViewById(R.id.mTvName);
		mTvSumMoney = (TextView) topImageView.findViewById(R.id.mTvSumMoney);
		mIvVideoIcon = (ImageView) topImageView.findViewById(R.id.mIvVideoIcon);
		mTvGuanshangxingValue = (TextView)topImageView.findViewById(R.id.mTvGuanshangxingValue);
		mTvJiqiaoxingValue = (TextView)topImageView.findViewById(R.id.mTvJiqiaoxingValue);
		mLLMiviLiaBiDaShang = (LinearLayout) topImageView.findViewById(R.id.mLLMiviLiaBiDaShang);
		mLLGuanShangDaShang = (LinearLayout) topImageView.findViewById(R.id.mLLGuanShangDaShang);
		mLLJiQiaoDaShang = (LinearLayout) topImageView.findViewById(R.id.mLLJiQiaoDaShang);
		// 推荐位置
		topTuiJianVideo = LayoutInflater.from(this).inflate(R.layout.fancy_golf_video_detail_comment_tuijian_video, null);
		mIvVideoOne = (ImageView) topTuiJianVideo.findViewById(R.id.mIvVideoOne);
		mIvVideoTwo = (ImageView) topTuiJianVideo.findViewById(R.id.mIvVideoTwo);
		mIvVideoThree = (ImageView) topTuiJianVideo.findViewById(R.id.mIvVideoThree);
		mIvVideoFour = (ImageView) topTuiJianVideo.findViewById(R.id.mIvVideoFour);
		setListenerForTop();
	}
	@Override
	public void finish(View view) {
		Log.e("返回键调用了finish","返回键调用了finish");
		Intent intent = new Intent();
		intent.putExtra("sumMoney", "" + daShangSum);
		intent.putExtra("position","" + position);
		setResult(1, intent);
		this.finish();
	}
	// 提示语
	private String mTiShiYu = "";
	/**
	 * Plain alert whose only button just closes it.
	 */
	protected void showDialog(String message) {
		AlertDialog.Builder builder =new AlertDialog.Builder(this);
		builder.setTitle("温馨提示")
				.setMessage(message)
				.setPositiveButton("确定", null)
				.show();
	}
	private PopupWindow popwindow;
	@SuppressLint("NewApi")
	protected void showPopwindow() {
		// Guests get a login prompt, and no popup is built.
		if (User.user == null || User.getUid() == 0) {
			showDialog("只有登录才能打赏哦！");
			return;
		}
		// 若弹出对话框，则点哪里都能消失，包括导航栏
		// The counters are written into the popup only when a new window is created. Whenever no
		// window is showing, the next open builds a fresh one.
		if (popwindow == null || !popwindow.isShowing()) {
			// The popup fills the whole screen. The background is set to a transparent
			// ColorDrawable together with outside touch, which the comment above relies on for
			// tap-anywhere dismissal.
			View dialogview = LayoutInflater.from(this).inflate(R.layout.fancy_golf_dashang_dialog, null);
			initDialogView(dialogview);
			popwindow = new PopupWindow(dialogview, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			popwindow.setContentView(dialogview);
			popwindow.setOutsideTouchable(true);
			popwindow.setBackgroundDrawable(new ColorDrawable(0));
			// The counters keep their values across openings unless resetView() has run, for
			// example after close or after a submitted tip.
			mTvUserDazhengbi.setText(sumMoney + "");
			mTvGuanshangJinbi.setText(guanshangbi + "");
			mTvJiqiaoJinbi.setText(jiqiaobi + "");
		}
		if (!popwindow.isShowing()) {
			popwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
		// Runs on every call and binds the handlers to whichever popup views initDialogView()
		// stored last.
		setListener();
	}
	/**
	 * Each +10 tap takes 10 from sumMoney and each -10 tap gives 10 back, so sumMoney +
	 * guanshangbi + jiqiaobi stays at its starting value. With a balance of 50 and two plus taps,
	 * guanshangbi is 20 and sumMoney is 30.
	 */
	private int sumMoney = 0;
	/**
	 * Must run before the counter setText calls and setListener(), because both use these fields.
	 */
	private void initDialogView(View view) {
		mTvUserDazhengbi = (TextView) view.findViewById(R.id.tv_user_dazhengbi);
		mIvClose = (ImageView) view.findViewById(R.id.iv_close);
		mIvGuanshangJian = (ImageView) view.findViewById(R.id.iv_guanshang_jian);
		mTvGuanshangJinbi = (TextView)view.findViewById(R.id.tv_guanshang_jinbi);
		mIvGuanshangJia = (ImageView) view.findViewById(R.id.iv_guanshang_jia);
		mIvJiqiaoJian = (ImageView) view.findViewById(R.id.iv_jiqiao_jian);
		mTvJiqiaoJinbi = (TextView) view.findViewById(R.id.tv_jiqiao_jinbi);
		mIvJiqiaoJia = (ImageView) view.findViewById(R.id.iv_jiqiao_jia);
		mBtnSubmit = (Button) view.findViewById(R.id.btn_submit);
	}

	private void initView() {
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mCommentInput = (RelativeLayout) findViewById(R.id.comment_input);
		mSend = (TextView) findViewById(R.id.send);
		mEtComment = (EditText) findViewById(R.id.et_comment);
	}

	// 观赏性与技巧性的打赏币数
	private int guanshangbi = 0;
	private int jiqiaobi = 0;

	private void setListener() {
		mIvClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Close zeroes the counters, dismisses the popup and drops it, so the next open
				// builds a new window.
				if (popwindow != null && popwindow.isShowing()) {
					resetView();
					popwindow.dismiss();
					popwindow = null;
				}
			}
		});
		mIvGuanshangJian.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counters only move in steps of 10 from 0, so the zero check keeps them from
				// going negative.
				if (guanshangbi == 0)
					return;
				guanshangbi -= 10;
				mTvGuanshangJinbi.setText(guanshangbi + "");
				sumMoney += 10;
				mTvUserDazhengbi.setText(sumMoney + "");
			}
		});
		mIvGuanshangJia.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The plus tap is refused once the two counters together reach the balance. With a
				// balance of 30, guanshangbi 20 and jiqiaobi 10 give 30 >= 30, so a warning shows.
				// If isShare is "Y" in any case, the warning only reports a low balance; otherwise
				// it also suggests sharing to Moments first.
				if ((guanshangbi + jiqiaobi) >= FancyGolfActivity.userMiviliaBi) {
					mTiShiYu = FancyGolfActivity.isShare
							.equalsIgnoreCase("Y") ? "大正币余额不足！"
							: "大正币余额不足，快去转发朋友圈再来打赏吧！";
					showDialog(mTiShiYu);
					return;
				}
				guanshangbi += 10;
				mTvGuanshangJinbi.setText(guanshangbi + "");
				sumMoney -= 10;
				mTvUserDazhengbi.setText(sumMoney + "");
			}
		});
		mIvJiqiaoJian.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (jiqiaobi == 0)
					return;
				jiqiaobi -= 10;
				mTvJiqiaoJinbi.setText(jiqiaobi + "");
				sumMoney += 10;
				mTvUserDazhengbi.setText(sumMoney + "");
			}
		});
		mIvJiqiaoJia.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same limit and warning as the other plus button, counted against both categories
				// together.
				if ((guanshangbi + jiqiaobi) >= FancyGolfActivity.userMiviliaBi) {
					mTiShiYu = FancyGolfActivity.isShare.equalsIgnoreCase("Y") ? "大正币余额不足！"
							: "大正币余额不足，快去转发朋友圈再来打赏吧！";
					showDialog(mTiShiYu);
					return;
				}
				jiqiaobi += 10;
				mTvJiqiaoJinbi.setText(jiqiaobi + "");
				sumMoney -= 10;
				mTvUserDazhengbi.setText(sumMoney + "");
			}
		});
		mBtnSubmit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CommentActivity.this.submit();
			}
		});
	}

	//分享
	public void share(View view) {
		// An empty share URL means the page data hasn't arrived yet.
		if (tool.isStrEmpty(mShareUrl)) {
			mToast.loading(this);
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle(mShareTitle);
		oks.setTitleUrl(mShareUrl);
		oks.setText("");
		// If the server gave no logo, a fixed default image is used.
		String logoPath = !tool.isStrEmpty(mShareLogo) ? mShareLogo :"https://www.sportsapp.example/skin/images/logo_300X300.jpg" ;
		oks.setImageUrl(logoPath);
		oks.setUrl(mShareUrl);
		oks.setComment("");
		oks.setSite(getString(R.string.my_app_name));
		oks.setSiteUrl(mShareUrl);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		ShareUtils.checkNeedDown(this, oks, mShareLogo);
		// For logged-in users the reward request goes out right after the share is started, not
		// from a share result callback.
		if (User.user != null && User.getUid() != 0)
			userAddMoney();
	}
	//分享后调用接口，增加用户大正币
	private void userAddMoney() {
		// Its result is ignored and the shown balance is not refreshed here.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.share_add_money(User.getUidString());
			}

			@Override
			public void suc(Object object) {
			}
		}).client(this);
	}

	// 重置View
	private void resetView() {
		// Only the fields are reset. The popup's TextViews keep their text until a new popup is
		// built or refreshUserMoney() writes the balance.
		guanshangbi = 0;
		jiqiaobi = 0;
		sumMoney = FancyGolfActivity.userMiviliaBi;
	}

	// 获取用户大正币余额并更新显示
	protected void refreshUserMoney() {
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				// Fetches the current balance for the logged-in uid.
				return NetWorkGetter.mivilia_money(User.getUidString());
			}

			@Override
			public void suc(Object object) {
				FancyUserMoney fancyUserMoney = (FancyUserMoney) object;
				// Writes the new balance and share status into FancyGolfActivity's static fields,
				// which all later tip checks read. Integer.parseInt throws NumberFormatException
				// if mivilia_money isn't a whole number.
				FancyGolfActivity.userMiviliaBi = Integer.parseInt(fancyUserMoney.data.data_info.mivilia_money);
				FancyGolfActivity.isShare = fancyUserMoney.data.data_info.money_status;
				sumMoney = FancyGolfActivity.userMiviliaBi;
				// This writes into the TextView of the popup built most recently.
				mTvUserDazhengbi.setText(sumMoney + "");
			}

		}).client(this);
	}

	protected void submit() {
		// The amounts are read back from the popup's TextViews, which every counter change updates
		// along with the fields.
		final String guanshang = mTvGuanshangJinbi.getText().toString();
		final String jiqiao = mTvJiqiaoJinbi.getText().toString();
		int guanshangji = Integer.parseInt(guanshang);
		int jiqiaoji = Integer.parseInt(jiqiao);
		int submitSum = guanshangji + jiqiaoji;
		// Example: 20 + 10 = 30 against a balance of 25 shows the low-balance warning. A total of
		// 0 asks the user to tip something.
		if(submitSum > FancyGolfActivity.userMiviliaBi){
			mTiShiYu = FancyGolfActivity.isShare.equalsIgnoreCase("Y") ? "大正币余额不足！" :"大正币余额不足，快去转发朋友圈再来打赏吧！";
			showDialog(mTiShiYu);
			return;
		}else if(submitSum == 0){
			mTiShiYu = "打赏点吧！";
			showDialog("打赏点吧！");
			return;
		}
		// daShangSum is recorded before the request is sent, and finish(View) reports this value.
		daShangSum = submitSum;
		// The popup is dismissed but not dropped. Because it is no longer showing, the next
		// showPopwindow() still builds a new one.
		if (popwindow != null && popwindow.isShowing()) {
			popwindow.dismiss();
		}
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				// Both amounts are sent url-encoded as strings, together with the video_id from
				// the loaded video_info.
				return NetWorkGetter.dashang_add(User.getUidString(),commentBean.data.video_info.video_id,tool.urlCode(guanshang),tool.urlCode(jiqiao));
			}

			@Override
			public void suc(Object object) {
				// After any response, its message is shown, the counters are reset and the balance
				// is fetched again.
				NetWorkError error = (NetWorkError) object;
				mToast.show(CommentActivity.this,error.message);
				resetView();
				refreshUserMoney();
			}
		}).client(this);
	}

	/**
	 * Only for Twitter and Sina Weibo, the text becomes the title and URL joined by a space, and
	 * the image is set again. Other platforms keep what share() configured.
	 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform, ShareParams paramsToShare) {
			if (Twitter.NAME.equals(platform.getName())
					|| SinaWeibo.NAME.equals(platform.getName())) {
				// 标题和地址合并为分享文本
				paramsToShare.setText(mShareTitle+" "+mShareUrl);
				String logoPath = !tool.isStrEmpty(mShareLogo) ? mShareLogo :"https://www.sportsapp.example/skin/images/logo_300X300.jpg" ;
				paramsToShare.setImageUrl(logoPath);
			}
		}
	}

	/**
	 * Blank or whitespace-only input is ignored. If cid is set from a list tap the post goes out
	 * with that cid; if comment() cleared it to "", it goes out with an empty cid.
	 */
	public void send(View v) {
		if (tool.isStrEmpty(mEtComment.getText().toString().trim()))
			return;
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				// Guests post as uid "0". The text is trimmed and url-encoded before it is sent.
				if (User.user != null && User.getUid() != 0)
					return NetWorkGetter.fancy_golf_comment(User.getUidString(),
							"huashi_golf", source_id, tool.urlCode(mEtComment.getText().toString().trim()),"",cid);
				else
					return NetWorkGetter.fancy_golf_comment("0",
							"huashi_golf", source_id, tool.urlCode(mEtComment.getText().toString().trim()),"",cid);

			}

			@Override
			public void suc(Object object) {
				NetWorkError error = (NetWorkError) object;
				mToast.show(CommentActivity.this,error.message);
				// The input bar is hidden whatever the result. toggleSoftInput flips the keyboard,
				// so a keyboard that is open gets closed.
				mCommentInput.setVisibility(View.GONE);
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				// Only when error equals "0", ignoring case, is the list reloaded from page 1 and
				// the typed text cleared. Otherwise the text is kept for another try.
				if (error.error.equalsIgnoreCase("0")) {
					CommentActivity.this.client();
					mEtComment.setText("");
				}
			}
		}).client(this);
	}

	/**
	 * Every tappable header view goes to this activity's onClick().
	 */
	private void setListenerForTop(){
		mRoundTouxiang.setOnClickListener(this);
		mTvName.setOnClickListener(this);
		mIvVideoIcon.setOnClickListener(this);
		mLLMiviLiaBiDaShang.setOnClickListener(this);
		mLLGuanShangDaShang.setOnClickListener(this);
		mLLJiQiaoDaShang.setOnClickListener(this);
		mIvVideoOne.setOnClickListener(this);
		mIvVideoTwo.setOnClickListener(this);
		mIvVideoThree.setOnClickListener(this);
		mIvVideoFour.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mRoundTouxiang:
		case R.id.mTvName:
			gotoUserCenter();
			break;
		// All three tipping rows open the same popup.
		case R.id.mLLMiviLiaBiDaShang:
		case R.id.mLLGuanShangDaShang:
		case R.id.mLLJiQiaoDaShang:
			showPopwindow();
			break;
		case R.id.mIvVideoIcon:
			playVideo();
			break;
		case R.id.mIvVideoOne:
			videoOne();
			break;
		case R.id.mIvVideoTwo:
			videoTwo();
			break;
		case R.id.mIvVideoThree:
			videoThree();
			break;
		case R.id.mIvVideoFour:
			videoFour();
			break;

		default:
			break;
		}
	}
	
	private void showCommentInput() {
		mCommentInput.setVisibility(View.VISIBLE);
		// A new watcher is added every time the input opens. Send is greyed out and unclickable
		// while the input is empty.
		mEtComment.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length()==0){
					mSend.setTextColor(Color.parseColor("#999999"));
					mSend.setClickable(false);
				}else{
					mSend.setTextColor(Color.BLACK);
					mSend.setClickable(true);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Focuses the field and toggles the keyboard so it opens for typing.
		mEtComment.requestFocus();
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	private String source_id;
	private String vid;
	private String position;

	@Override
	public void init() {
		// Returns before any adapter is set if data, data_info or video_info is missing, so no
		// rows are shown for that load.
		if(commentBean.data==null || commentBean.data.data_info==null ||  commentBean.data.video_info==null)
			return;
		// The headers are added only on the first successful init, while adapter is still null.
		// Later page-1 reloads reuse them.
		if(adapter == null){
			lv.addHeaderView(topImageView);
			lv.addHeaderView(topTuiJianVideo);
		}
		if(!tool.isStrEmpty(commentBean.data.video_info.video_pic)){//清理缓存
			xutilsBitmap.delUerTouxiangCache(this, commentBean.data.video_info.video_pic);
		}
		xutilsBitmap.downImg(mRoundTouxiang, commentBean.data.video_info.touxiang, 0);
		xutilsBitmap.downImgAndMatchWidth(mIvVideoIcon, commentBean.data.video_info.video_pic, 0);

		// Each recommended slot is filled only if the list is long enough. With 2 items, only
		// slots one and two get a picture and an id. Empty slots keep "" and ignore taps.
		if(commentBean.data.recommend_info!=null && commentBean.data.recommend_info.size()>0){
			xutilsBitmap.downImg(mIvVideoOne, commentBean.data.recommend_info.get(0).video_pic, 0);
			videoOneId = commentBean.data.recommend_info.get(0).video_id;
		}
		if(commentBean.data.recommend_info!=null && commentBean.data.recommend_info.size()>1){
			xutilsBitmap.downImg(mIvVideoTwo, commentBean.data.recommend_info.get(1).video_pic, 0);
			videoTwoId = commentBean.data.recommend_info.get(1).video_id;

		}
		if(commentBean.data.recommend_info!=null && commentBean.data.recommend_info.size()>2){
			xutilsBitmap.downImg(mIvVideoThree, commentBean.data.recommend_info.get(2).video_pic, 0);
			videoThreeId = commentBean.data.recommend_info.get(2).video_id;
		}
		if(commentBean.data.recommend_info!=null && commentBean.data.recommend_info.size()>3){
			xutilsBitmap.downImg(mIvVideoFour, commentBean.data.recommend_info.get(3).video_pic, 0);
			videoFourId = commentBean.data.recommend_info.get(3).video_id;
		}
		mTvName.setText(commentBean.data.video_info.realname);
		mTvSumMoney.setText(commentBean.data.video_info.total_vote_num);
		mTvGuanshangxingValue.setText(commentBean.data.video_info.watch_vote_num);
		mTvJiqiaoxingValue.setText(commentBean.data.video_info.skill_vote_num);
		// A new adapter over this.list is made on every page-1 load.
		adapter = new CommentListAdapter(this, this.list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the list's own header, 1 and 2 the two added headers. A row at
				// position p maps to list index p - 3, so position 3 is list index 0.
				if(position < 3)//头部布局
					return;
				// Storing the row's cid here is what makes the next send() post with that cid.
				CommentActivity.this.cid = CommentActivity.this.list.get(position-3).cid;
				showCommentInput();
			}
		});
		
	}
	
	protected void playVideo() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(commentBean.data.video_info.video_url);
		intent.setDataAndType(uri, "video/*");
		startActivity(intent);
	}
	
	private void gotoUserCenter() {
		if(commentBean.data!=null && commentBean.data.video_info!=null)
			startActivity(new Intent(this,UserCenterActivity.class).putExtra("uid", commentBean.data.video_info.uid));
	}
	
	private String cid = "";
	/**
	 * Clearing cid here sends the next post with an empty cid.
	 */
	public void comment(View v){
		cid = "";
		showCommentInput();
	}
	
	//点击视频逻辑
	private String videoOneId = "";
	private String videoTwoId = "";
	private String videoThreeId = "";
	private String videoFourId = "";
	/**
	 * Total of the last submitted tip, which finish(View) reports back.
	 */
	public int daShangSum = 0;
	/**
	 * Opens a new comment page for the recommended video with only source_id set, so there vid
	 * becomes "" and position is null. It is started without expecting a result.
	 */
	private void videoOne() {
		if(commentBean.data.recommend_info!=null && commentBean.data.recommend_info.size()>0 && !tool.isStrEmpty(videoOneId) )
			startActivity(new Intent(this,CommentActivity.class).putExtra("source_id", videoOneId));
	}
	private void videoTwo() {
		if(commentBean.data.recommend_info!=null && commentBean.data.recommend_info.size()>1 && !tool.isStrEmpty(videoTwoId))
			startActivity(new Intent(this,CommentActivity.class).putExtra("source_id", videoTwoId));
	}
	private void videoThree() {
		if(commentBean.data.recommend_info!=null && commentBean.data.recommend_info.size()>2 && !tool.isStrEmpty(videoThreeId))
			startActivity(new Intent(this,CommentActivity.class).putExtra("source_id", videoThreeId));
	}
	private void videoFour() {
		if(commentBean.data.recommend_info!=null && commentBean.data.recommend_info.size()>3 && !tool.isStrEmpty(videoFourId))
			startActivity(new Intent(this,CommentActivity.class).putExtra("source_id", videoFourId));
	}

	//隐藏评论输入框
	public void tv_cancel(View view) {
		mCommentInput.setVisibility(View.GONE);
		if (getWindow().peekDecorView() != null)
			phoneTool.closeInput(this);
	}


	@Override
	public void onBackPressed() {
		finish(null);
		Log.e("评论页面按下的返回键","评论页面按下的返回键");
	}
}
