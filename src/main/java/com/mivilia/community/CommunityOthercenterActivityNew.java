/*
 * Shows another member's profile: a header with name and avatar, a pull-to-refresh topic list,
 * and, for some members, two more pages in a ViewFlipper that horizontal flings switch between.
 * MemberDetailThread fetches a MemberDetail off the UI thread and posts it to mHandler, whose what
 * codes route to init, toasts or list refreshes. init builds the screen on load kind 0, and later
 * kinds append to or replace the stored topic list. The field which tracks the flipper's visible
 * child and must move with every showNext and showPrevious. Tapping the avatar starts pohot_big,
 * which loads a larger image that the handler then shows in a dialog.
 */
package com.mivilia.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.UserlistActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.guanzhu_add;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.MemberDetail;
import com.mivilia.weibo.TopicAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import app.loading.LoadingDialog;

public class CommunityOthercenterActivityNew extends Activity implements
		GestureDetector.OnGestureListener {

	/**
	 * Member id from the intent extra "uid" (0 if absent), passed to member_detail and to the fan
	 * and follow list screens.
	 */
	int uid;
	String name;
	MemberDetail md;
	/**
	 * Set only in init, for group ids 24, 8 and 10.
	 */
	boolean isStar = false;
	boolean is_zimeiti;
	boolean running = false;
	/**
	 * Topic list page. A refresh resets it to 1 and load-more advances it before the request
	 * starts.
	 */
	int page = 1;
	int page2 = 1;
	boolean changePage = false;
	/**
	 * When true, flinging past the last or first page wraps around instead of stopping.
	 */
	boolean xunhuan = false;
	/**
	 * Without a connection each callback only stops its own spinner, so the list does not stay
	 * stuck in the loading state.
	 */
	XListView.XListViewListener loadMoreListener = new XListView.XListViewListener() {

		@Override
		public void onRefresh() {
			if (NetCheckReceiver.isConn(CommunityOthercenterActivityNew.this)) {
				page = 1;
				new MemberDetailThread(page, page2).start();
			} else {
				lv1.stopRefresh();
			}
		}

		@Override
		public void onLoadMore() {
			if (NetCheckReceiver.isConn(CommunityOthercenterActivityNew.this)) {
				// Advanced before the thread starts, so the thread sees page > 1 and reports load
				// kind 1, which appends.
				page++;
				new MemberDetailThread(page, page2).start();
			} else {
				lv1.stopLoadMore();
			}
		}
	};
	XListView lv1;
	TopicAdapter adapter1;
	MathresultAdapter adapter2;
	/**
	 * Index of the visible flipper child, 0 to 2. The fling bounds rely on it matching the
	 * flipper.
	 */
	int which = 0;

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every message dismisses the loading dialog first, including the list-refresh codes.
			dismissDialog();
			switch (msg.what) {
			case 0:
				mToast.show(CommunityOthercenterActivityNew.this, msg.obj
						.toString());
				break;
			case 1:
				mToast.error(CommunityOthercenterActivityNew.this);
				break;
			case 2:
				// arg1 carries the load kind that MemberDetailThread chose.
				init(msg.arg1, (MemberDetail) msg.obj);
				break;
			case 3: // 布置大头像
				// A large image that arrives after the screen was left is not shown.
				if (!isFinishing()) {
					showTouxiang_big();
				}
				break;
			case 4: // topic_adapter刷新
				if (adapter1 != null) {
					adapter1.notifyDataSetChanged();
				}
				break;
			case 5: // result_adapter刷新
				if (adapter2 != null) {
					adapter2.notifyDataSetChanged();
				}
				break;
			// Sent after a network error so the list's refresh and load-more indicators stop.
			case 7:
				onLoad1();
				break;
			case 8:
				onLoad2();
				break;
			case 9: // 内存不够
				mToast.OutOfMemoryError(CommunityOthercenterActivityNew.this);
				break;
			}

		}
	};

	/**
	 * 取消对话框
	 */
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onPause() {
		running = false;
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		running = true;
		MobclickAgent.onResume(this);
	}

	/**
	 * Copies the page numbers when it is built, but reads md and which when it runs.
	 */
	class MemberDetailThread extends Thread {
		int page;
		int page2;

		public MemberDetailThread(int page, int page2) {
			super();
			this.page = page;
			this.page2 = page2;
		}

		public void run() {
			super.run();
			try {
				Message msg = mHandler.obtainMessage();
				msg.what = 2;
				// Load kind is decided by state. For example, after the first load a pull-down on
				// page 1 with which == 1 gives arg1 4, and load-more from page 1 (page becomes 2)
				// gives arg1 1.
				if (md == null) {
					msg.arg1 = 0; // 第一次加载
				} else {
					if (page > 1) {
						msg.arg1 = 1; // 加载第x页
					} else {
						if (page2 > 1) {
							msg.arg1 = 2; // 加载第x页2
						} else {
							if (which == 0) { // 微动态
								msg.arg1 = 3;
							} else if (which == 1) {
								msg.arg1 = 4;
							}
						}
					}
				}
				// The last argument is true only for the first load.
				MemberDetail tmpMd = NetWorkGetter.member_detail(uid, page,
						page2, msg.arg1 == 0);
				// A null result shows the generic error toast through code 1.
				if (tmpMd != null) {
					msg.obj = tmpMd;
					mHandler.sendMessage(msg);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message m = mHandler.obtainMessage();
				m.what = 0;
				m.obj = e.message;
				mHandler.sendMessage(m);
				// Follows the error toast so the list indicators stop as well.
				mHandler.sendEmptyMessage(7);
			}
		}
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_othercenter);
		// The intent's name and avatar fill the header until the network result replaces them.
		is_zimeiti = getIntent().getBooleanExtra("is_zimeiti", false);
		uid = this.getIntent().getIntExtra("uid", 0);
		name = this.getIntent().getStringExtra("name");
		changePage = this.getIntent().getBooleanExtra("change", false);
		if (tool.isStrEmpty(name)) {
			name = "";
		}
		bg = (Bitmap) this.getIntent().getParcelableExtra("touxiang");
		((TextView) findViewById(R.id.event_blog_subject)).setText(name);
		detector = new GestureDetector(this);
		flipper = (ViewFlipper) findViewById(R.id.communitycenter_othercenter_viewflipper);
		LayoutInflater flater = LayoutInflater.from(this);
		view1 = flater.inflate(R.layout.communitycenter_othercenter_1, null);
		flipper.addView(view1);
		lv1 = (XListView) view1
				.findViewById(R.id.communitycenter_othercenter_1_list);
		lv1.setPullLoadEnable(true);
		lv1.setXListViewListener(loadMoreListener);
		((TextView) findViewById(R.id.event_blog_content)).setText(name);
		if (bg != null) {
			((ImageView) findViewById(R.id.event_blog_pic)).setImageBitmap(bg);
		}
		((Button) findViewById(R.id.communitycenter_othercenter_1_at))
				.setText("@TA");
		((TableRow) findViewById(R.id.communitycenter_othercenter_touch))
				.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Forwards touches on the header row to the gesture detector, so flings
						// there also switch pages.
						return detector.onTouchEvent(event);
					}
				});
		// Without a connection no dialog is shown and nothing loads, so the screen keeps the
		// intent data.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new MemberDetailThread(page, page2).start();
		}
	}

	/**
	 * Opens the user list in "fensi" mode, titled with the member name plus a suffix.
	 */
	public void fans(View v) {
		Intent i = new Intent();
		i.setClass(this, UserlistActivity.class);
		i.putExtra("title", name
				+ getResources().getString(R.string.de_fans_quan));
		i.putExtra("uid", uid);
		i.putExtra("kind", "fensi");
		startActivity(i);
	}

	/**
	 * Same as fans but in "guanzhu" mode.
	 */
	public void focus(View v) {
		Intent i = new Intent();
		i.setClass(this, UserlistActivity.class);
		i.putExtra("title", name
				+ getResources().getString(R.string.de_find_fans));
		i.putExtra("uid", uid);
		i.putExtra("kind", "guanzhu");
		startActivity(i);
	}

	ViewFlipper flipper;
	View view1;
	View view2;
	View view3;

	/**
	 * Runs on the UI thread, called only from mHandler case 2.
	 */
	void init(int loadKind, MemberDetail md) {
		if (loadKind == 0) { // 第一次加载
			// md is stored only on the first load. Later kinds merge into this stored object.
			this.md = md;
			((TextView) findViewById(R.id.event_blog_subject))
					.setText(this.md.info.username);
			((TextView) findViewById(R.id.event_blog_content))
					.setText(this.md.info.username);
			LayoutInflater flater = LayoutInflater
					.from(CommunityOthercenterActivityNew.this);
			int groupId = this.md.info.groupid;
			// Only these three group ids set isStar, which with is_zimeiti decides whether the two
			// extra flipper pages exist.
			if (groupId == 24 || groupId == 8 || groupId == 10) {
				isStar = true;
			}
			final Button attention = (Button) findViewById(R.id.topic_voice_play);
			// When is_guanzhu > 0 the button is disabled and shows the followed text. Otherwise
			// guanzhu_add receives the button, the current user id and this member's id.
			if(this.md.info.is_guanzhu > 0){ // 已关注
				attention.setClickable(false);
				attention.setText(getResources().getString(R.string.attentioned));
			}else{
				new guanzhu_add(attention, User.getUid(), uid, CommunityOthercenterActivityNew.this);
			}
			TextView dongtai = (TextView) findViewById(R.id.personcenter_list_line_comment);
			dongtai.setText(getResources().getString(R.string.TA_dynamic)
					+ this.md.info.dongtai_num);
			((ImageView) findViewById(R.id.event_blog_pic))
					.setOnClickListener(new View.OnClickListener() { // 查看大头像的click时间处理器

						@Override
						public void onClick(View arg0) {
							if (NetCheckReceiver.isConn(CommunityOthercenterActivityNew.this)) {
								showDialog(CommunityOthercenterActivityNew.this);
								// Turns the avatar URL into its large form by replacing "small"
								// and "middle" with "big", so ".../middle/a.jpg" becomes
								// ".../big/a.jpg".
								new pohot_big(
										CommunityOthercenterActivityNew.this.md.info.touxiangUrl
												.replace("small", "big")
												.replace("middle", "big"))
										.start();
							}
						}
					});
			// The extra pages are added for stars and self-media users, so the flipper holds either
			// one child or three.
			if (isStar || is_zimeiti) { // 明星
				view2 = flater.inflate(
						R.layout.communitycenter_othercenter_2, null);
				flipper.addView(view2);
				view3 = flater.inflate(
						R.layout.communitycenter_othercenter_3, null);
				flipper.addView(view3);
			}
			((TextView) view1
					.findViewById(R.id.communitycenter_message_line_del))
					.setText(getResources().getString(R.string.TA_fans_quan)
							+ this.md.info.fengsi_num);

			((TextView) view1.findViewById(R.id.menu2)).setText(getResources()
					.getString(R.string.TA_find_fans)
					+ this.md.info.guanzhu_num);

			adapter1 = new TopicAdapter(
					CommunityOthercenterActivityNew.this, this.md.topic_list,
					true, true);
			lv1.setAdapter(adapter1);

			if (isStar || is_zimeiti) {
				adapter2 = new MathresultAdapter(
						CommunityOthercenterActivityNew.this,
						this.md.card_info, this.md.info.username);
				((ListView) view2
						.findViewById(R.id.communitycenter_othercenter_2_list))
						.setAdapter(adapter2);
				if (tool.isStrEmpty(this.md.info.content)) {
					this.md.info.content = getResources().getString(
							R.string.no_introduce);
				}
				((TextView) view3.findViewById(R.id.event_blog_subject))
						.setText(this.md.info.content);
				// Sets the starting page. changePage alone opens page 1. is_zimeiti without
				// changePage takes two steps, and with changePage one more, so either way a
				// self-media member opens on page 2.
				if (changePage) {
					flipper.showNext();
					which++;
				}
				if (is_zimeiti) {
					flipper.showNext();
					which++;
					if (!changePage) {
						flipper.showNext();
						which++;
					}
				}
			}
			// Loads the avatar into the header with the loads drawable as placeholder.
			xutilsBitmap.downImg((ImageView) findViewById(R.id.event_blog_pic),
					this.md.info.touxiangUrl,
					R.drawable.loads);
			onLoad1();
			onLoad2();
			// The @TA button is shown only when is_toupiao is set.
			if (this.md.is_toupiao) {
				findViewById(R.id.communitycenter_othercenter_1_at)
						.setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.communitycenter_othercenter_1_at)
						.setVisibility(View.GONE);
			}
		} else if (loadKind == 1) { // 第x页加载1
			int start = this.md.topic_list.size();
			// Appends the new page's topics to the stored list, then redraws the adapter built on
			// that list.
			this.md.topic_list.addAll(md.topic_list);
			adapter1.notifyDataSetChanged();
			onLoad1();
		} else if (loadKind == 2) { // 第x页加载2
			mHandler.sendEmptyMessage(8);
		} else if (loadKind == 3) { // 微动态刷新
			// Refills the stored list in place rather than swapping in the new object.
			this.md.topic_list.clear(); // 清空原有数据
			this.md.topic_list.addAll(md.topic_list); // 加入新数据
			adapter1.notifyDataSetChanged();
			onLoad1();
			xutilsBitmap.downImg((ImageView) findViewById(R.id.event_blog_pic),
					this.md.info.touxiangUrl,
					R.drawable.loads);
		} else if (loadKind == 4) {
			mHandler.sendEmptyMessage(8);
		}
	}

	/**
	 * Stops both indicators and stamps the time unpadded, so 9:05:03 shows as "9:5:3".
	 */
	public void onLoad1() {
		lv1.stopRefresh();
		lv1.stopLoadMore();
		Calendar date = Calendar.getInstance();
		lv1.setRefreshTime(date.get(Calendar.HOUR_OF_DAY) + ":"
				+ date.get(Calendar.MINUTE) + ":"
				+ date.get(Calendar.SECOND));
	}

	public void onLoad2() {

	}

	Bitmap bg;

	public void vote(View v) {

	}

	/**
	 * Click handler referenced by name, closing the screen.
	 */
	public void finish(View v) {
		finish();
	}

	GestureDetector detector;

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		return detector.onTouchEvent(me);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * Acts only when the extra pages exist. A horizontal travel over 120 px counts as a swipe:
	 * starting at x 400 and ending at 250 gives 150, a left swipe to the next page.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (isStar || is_zimeiti) {
			if ((e1.getX() - e2.getX()) > 120) { // 向左滑动
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.left_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.left_out));
				// With three children, which stops at 2 unless xunhuan wraps it to 0.
				if (which < 2) {
					which++;
					flipper.showNext();
				} else { // 当页面滑到最后时
					if (xunhuan) {
						which = 0;
						flipper.showNext();
					}
				}
				Log.d("which", which + "");
				return true;
			} else if ((e1.getX() - e2.getX()) < -120) { // 向右滑动
				flipper.setInAnimation(AnimationUtils.loadAnimation(this,
						R.anim.right_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
						R.anim.right_out));
				if (which > 0) {
					which--;
					flipper.showPrevious();
				} else { // 当页面滑到第一页时
					if (xunhuan) {
						which = 2;
						flipper.showPrevious();
					}
				}
				Log.d("which", which + "");
				return true;
			}
			// Shorter flings are still consumed while the extra pages exist.
			return true;
		}
		return false;

	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Written by pohot_big on its thread and read by showTouxiang_big after message 3.
	 */
	Bitmap touxiang_big;

	/**
	 * Downloads the large avatar. Success posts code 3 and an OutOfMemoryError posts code 9 for
	 * the memory toast.
	 */
	class pohot_big extends Thread {
		public pohot_big(String url) {
			Log.d("photo_big", url);
			this.url = url;
		}

		String url;

		public void run() {
			super.run();
			try {
				if (touxiang_big != null) {
					touxiang_big = null;
				}
				touxiang_big = tool.getBitmap(url);
				mHandler.sendEmptyMessage(3);
			} catch (OutOfMemoryError e) { // 内存不足异常
				mHandler.sendEmptyMessage(9);
			}
		}
	}

	/**
	 * Shows the large image full size in an AlertDialog, and a tap on the image closes it.
	 */
	void showTouxiang_big() {
		dismissDialog();
		ImageView img = new ImageView(CommunityOthercenterActivityNew.this);
		img.setImageBitmap(touxiang_big);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		final AlertDialog dia = new AlertDialog.Builder(
				CommunityOthercenterActivityNew.this)
				.setView(img).show();

		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dia.dismiss();
			}
		});
	}

	/** 加载中弹窗 */
	private Dialog loadingDialog;

	/**
	 * Reuses one dialog and returns early while it is showing, so repeated taps do not stack
	 * dialogs.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			// Back cancels the dialog but a touch outside does not.
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

}
