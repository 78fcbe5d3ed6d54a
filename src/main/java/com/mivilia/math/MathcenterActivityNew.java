/*
 * Shows the scores and details of one event stage, chosen by the "fz_id" extra. A worker thread
 * fetches a Scorerank into sr and then posts a result code to a handler on the main thread. The
 * handler closes the loading dialog and, on success, calls init to fill the views. init puts a
 * header Score at the front of the score list and builds a portrait adapter and a landscape
 * adapter over that same list, picking one by the current orientation; onConfigurationChanged
 * swaps them afterwards. Click handlers toggle three panels (mode1, ll, mode3), open the event
 * room, and either open the registration form or download and enlarge the registration picture.
 */
package com.mivilia.math;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivilia.MulitPointTouchListener;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.iamhere.IAmHereApplyActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.Method;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.photobig.DragImageView;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.Score;
import com.mivilia.vo.Scorerank;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MathcenterActivityNew extends Activity {

	private static final String TAG = "MathcenterActivityNew";
	/**
	 * One dialog instance is reused by showDialog and dismissDialog, so every load shares the same
	 * spinner.
	 */
	private Dialog loadingDialog;
	/**
	 * Set to true by init when the result has no score list.
	 */
	boolean flag = false;
	RelativeLayout mode1;
	ListView mode2;
	WebView mode3;
	Scorerank sr;
	/**
	 * fz_id defaults to -1 in onCreate, and the loader only sends a request when it is positive.
	 */
	int sid, which, fz_id;
	MathcenterShuAdapter adapter1;
	MathcenterHengAdapter adapter2;
	View ll;
	String params;
	/**
	 * Created while the activity is being constructed on the main thread, so its messages are
	 * handled on the main thread and handleMessage can touch views.
	 */
	MHandler mHandler = new MHandler(this);

	static class MHandler extends Handler {
		/**
		 * The weak reference lets a message that is still queued arrive after the activity is gone
		 * without keeping it alive; both null and destroyed activities are ignored.
		 */
		WeakReference<MathcenterActivityNew> mActivity;

		MHandler(MathcenterActivityNew activity) {
			mActivity = new WeakReference<MathcenterActivityNew>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final MathcenterActivityNew theActivity = mActivity.get();
			if (theActivity == null) {
				return;
			}
			if (theActivity != null && theActivity.isDestroyed()) {
				return;
			}
			// Each result code ends a load, so the dialog is closed first: 0 is failure or no
			// data, 1 is loaded, 5 is a network error text followed by closing the screen, 6 shows
			// the picture, and 7 is out of memory.
			theActivity.dismissDialog();
			switch (msg.what) {
			case 0:
				mToast.error(theActivity);
				break;
			case 1:
				theActivity.init();
				break;
			case 5:
				// The error text is padded with blank lines and spaces before the toast, and then
				// the screen closes.
				StringBuilder sb = new StringBuilder();
				sb.append("\n\n     ");
				sb.append(msg.obj.toString());
				sb.append("     \n\n");
				mToast.show(theActivity, sb.toString());
				theActivity.finish();
				break;
			case 6:
				theActivity.showBig1();
				break;
			case 7:
				mToast.OutOfMemoryError(theActivity);
				break;
			}
		}
	}

	/**
	 * Runs off the main thread and writes sr, which init reads only after message 1. When fz_id is
	 * not positive, no request is made and sr keeps its old value: on a first load that yields
	 * message 0, but after earlier data it yields 1 again.
	 */
	class ScoreLoadThread extends Thread {
		public void run() {
			try {
				if (fz_id > 0) {
					sr = NetWorkGetter.fenzhan_detail(fz_id, params);
				} else {
					Log.e("test", "赛事直播只有分站赛继续使用这个类");
				}

				if (sr == null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message message = new Message();
				message.what = 5;
				message.obj = e.message;
				mHandler.sendMessage(message);
			}
		}
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Returns early while the dialog is showing, so repeated refresh taps do not stack dialogs;
	 * the back key can cancel it, but an outside touch cannot.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	// Downloads the registration picture and shows it enlarged
	Thread down2 = new Thread() {
		@Override
		public void run() {
			super.run();
			try {
				// comment only starts this when sr is non-null. A decoded bitmap is kept in img2,
				// so later taps show it without downloading again.
				img2 = tool.getBitmap(sr.event_baoming_pic);
				if (img2 != null) {
					mHandler.sendEmptyMessage(6);
				} else {
					mHandler.sendEmptyMessage(0);
				}
			} catch (OutOfMemoryError e) {
				mHandler.sendEmptyMessage(7);
			}
		}
	};

	Bitmap img2;

	public void comment(View v) {
		if (sr == null) {
			return;
		}
		// A state of "0" opens the registration form; any other state shows the registration
		// picture.
		if (!sr.event_baoming_state.equals("0")) {

			Log.e("test", sr.event_baoming_pic);
			if (img2 != null) {
				mHandler.sendEmptyMessage(6);
			} else {
				showDialog(this);
				// down2 is passed as a Runnable, so only its run method executes on the new
				// thread. down2 itself is never started, which lets each tap reuse it.
				new Thread(down2).start();
			}
		} else {
			Intent it = new Intent(this, IAmHereApplyActivity.class);
			it.putExtra("title", "赛事报名");
			Method m = new Method();
			// The form and save URLs are Method's base paths with event_id appended.
			it.putExtra("form_url", m.baoming_add + sr.event_id);
			it.putExtra("save_url", m.baoming_add_save + sr.event_id);
			startActivity(it);
		}
	}

	public void finish(View v) {
		finish();
	}

	/**
	 * Requires sr to be non-null; the handler calls it only after message 1.
	 */
	public void init() {
		((TextView) findViewById(R.id.event_blog_subject))
				.setText(sr.realname);
		if (sr.score_list != null) {
			Score s = new Score();
			s.order = getResources().getString(R.string.ranking);
			s.username = getResources().getString(R.string.star);
			s.today_score = getResources().getString(R.string.today);
			s.score_status = getResources().getString(R.string.status);
			s.total_score = getResources().getString(R.string.total_score);

			// shibadong holds the landscape column labels, while the named fields above are the
			// portrait header texts.
			s.shibadong = new ArrayList<String>();
			// Single-round layout, as the rows have when they carry hole scores (score_sub, with
			// par): rank, name, then one column per hole, then total strokes. Hole labels come
			// from the first entry's par list when present; otherwise they are 1 to 18.
			if (sr.lun_num == 1 && (sr.score_list.size() == 0 || sr.score_list.get(0).par != null)) {
				s.shibadong.add(getResources().getString(R.string.ranking));
				s.shibadong.add(getResources().getString(R.string.star));
				// With lun_num 1 and a first row whose par list has 18 entries, the header has 2 +
				// 18 + 1 = 21 labels, which fills all 21 cells of the landscape row. An empty list
				// falls through to the labels 1 to 18.
				if (fz_id > 0 && sr.score_list.size() > 0) {
					s.shibadong.addAll(sr.score_list.get(0).par);
				} else {
					for (int i = 0; i < 18; i++) {
						s.shibadong.add(i + 1 + "");
					}
				}
				s.shibadong.add(getResources()
						.getString(R.string.total_gan));
			} else {
				// Multi-round header: rank, name, today, status, total strokes, R1 to Rn, then
				// total score. For example, lun_num 3 gives 5 + 3 + 1 = 9 columns.
				s.shibadong.add(getResources().getString(R.string.ranking));
				s.shibadong.add(getResources().getString(R.string.star));
				s.shibadong.add(getResources().getString(R.string.today_score));
				s.shibadong.add(getResources().getString(R.string.game_status));
				s.shibadong
						.add(getResources().getString(R.string.total_gan));
				for (int i = 0; i < sr.lun_num; i++) {
					s.shibadong.add("R" + (i + 1));
				}
				s.shibadong.add(getResources()
						.getString(R.string.total_score));

			}
			// The header becomes index 0 of the list both adapters share, so position 0 is never a
			// player in either view.
			sr.score_list.add(0, s);

			adapter1 = new MathcenterShuAdapter(this, sr.score_list,params);
			adapter2 = new MathcenterHengAdapter(this, sr.score_list,
					sr.lun_num);

			// Landscape also hides the top and bottom bars; portrait only sets the adapter. Any
			// other orientation value leaves the list without an adapter.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
				mode2.setAdapter(adapter2);
				Log.d("orient", "now the screen orient is landscape");
				findViewById(R.id.math_top).setVisibility(View.GONE);
				findViewById(R.id.math_bottom).setVisibility(View.GONE);
			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				mode2.setAdapter(adapter1);
				Log.d("orient", "now the screen orient is portrait");
			}

			mode2.setOnItemClickListener((parent, view, position, id) -> {
				if (position == 0) {
					return;
				}
				Intent intent = new Intent();
				Class<?> to;
				// Without a logged-in user, a row tap opens login instead of that player's user
				// center.
				if (User.user == null) {
					to = LoginActivity.class;
				} else {
					intent.putExtra("uid", sr.score_list
							.get(position).uid
							+ "");
					intent.putExtra("name",
							sr.score_list
									.get(position).username);
					intent.putExtra("isStar", true);
					intent.putExtra("change", true);
					to = UserCenterActivity.class;
				}
				intent.setClass(this, to);
				startActivity(intent);

			});
		} else {// 提示暂无成绩
			// No score list: the mode1 panel is shown instead of ll, and the left button is
			// disabled and restyled.
			flag = true;
			ll.setVisibility(View.GONE);
			mode1.setVisibility(View.VISIBLE);
			Button left = (Button) findViewById(R.id.button8);
			left.setBackgroundResource(R.drawable.mathcenter_lefts);
			left.setClickable(false);
		}

		WebView wv = (WebView) this.findViewById(R.id.mathcenter_3_1_wv);
		wv.getSettings().setDefaultTextEncodingName("utf-8");

		// event_content is rendered as an HTML string with no base URL.
		wv.loadDataWithBaseURL(null, sr.event_content, "text/html",
				"UTF-8", null);
		// The reply button is hidden unless event_is_baoming equals "Y" in any case, and it is
		// relabelled as applied when the state is not "0".
		if (!sr.event_is_baoming.equalsIgnoreCase("Y"))
			findViewById(R.id.mathcenter_3_1_reply).setVisibility(View.GONE);
		if (!sr.event_baoming_state.equals("0"))
			((Button) findViewById(R.id.mathcenter_3_1_reply))
					.setText(getResources().getString(R.string.apply_success));
		mode3.getSettings().setSupportZoom(true); // 支持页面缩放
		mode3.getSettings().setBuiltInZoomControls(true); // 开启网页缩放控制相关的按钮  
		mode3.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		if (!tool.isStrEmpty(sr.event_picUrl))//如果地址为""就不能加载了
			mode3.loadUrl(sr.event_picUrl);

		// The same picUrl is also loaded into the icon, with loads as the placeholder.
		xutilsBitmap.downImg((ImageView) findViewById(R.id.icon), sr.event_picUrl, R.drawable.loads);
	}

	/**
	 * Does nothing before sr is loaded; an event_id of 0 means there is no room to open.
	 */
	public void mathcenter_4_1(View v) {
		if (sr != null) {
			if(sr.event_id == 0)
			{
				mToast.show(this,getResources().getString(R.string.game_no_chat_room));
			}else{
				Intent it = new Intent();
				it.putExtra("event_id", sr.event_id);
				it.setClass(this, EventRoomActivity.class);
				startActivity(it);
			}
		}
	}

	/**
	 * Each of the three mode handlers shows exactly one of mode1, ll and mode3.
	 */
	public void mode1(View v) {
		mode1.setVisibility(View.VISIBLE);
		ll.setVisibility(View.GONE);
		mode3.setVisibility(View.GONE);
	}

	public void mode2(View v) {
		mode1.setVisibility(View.GONE);
		ll.setVisibility(View.VISIBLE);
		mode3.setVisibility(View.GONE);
	}

	public void mode3(View v) {
		mode1.setVisibility(View.GONE);
		ll.setVisibility(View.GONE);
		mode3.setVisibility(View.VISIBLE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		Log.i("--Main--", "onConfigurationChanged");

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

			Log.e("==", "当前屏幕为横屏");

			// Adapters exist only after init, so a rotation before loading changes only the bars.
			if (adapter2 != null && sr != null) {
				mode2.setAdapter(adapter2);
			}
			View math_top = (View) findViewById(R.id.math_top);
			math_top.setVisibility(View.GONE);
			findViewById(R.id.math_bottom).setVisibility(View.GONE);
		} else {

			Log.e("==", "当前屏幕为竖屏");

			if (adapter1 != null && sr != null) {
				mode2.setAdapter(adapter1);
			}
			View math_top = (View) findViewById(R.id.math_top);
			math_top.setVisibility(View.VISIBLE);
			View math_bottom = (View) findViewById(R.id.math_bottom);
			// The bottom bar is made visible only when data is loaded and topic_list is non-empty;
			// otherwise it keeps its current visibility.
			if (sr == null)//没有分数
				return;
			if (sr.topic_list.size() == 0)
				return;
			math_bottom.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: " + this.getClass().getName());
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mathcenter);
		sid = this.getIntent().getIntExtra("sid", 0);
		fz_id = this.getIntent().getIntExtra("fz_id", -1);
		params = getIntent().getStringExtra("params");
		// params goes into both the request and the portrait adapter, so null is replaced with an
		// empty string.
		if (params == null)
			params = "";
		// With no connection, neither a dialog nor a load starts; refresh can retry.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new ScoreLoadThread().start();
		}

		mode1 = (RelativeLayout) findViewById(R.id.mode1);
		mode2 = (ListView) findViewById(R.id.mode2);
		mode3 = (WebView) findViewById(R.id.mode3);
		ll = (View) findViewById(R.id.ll);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent needs onPause and onResume to be called in pairs to track the analytics
		// session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void refresh(View v) {
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new ScoreLoadThread().start();
		}
	}

	/**
	 * The enlarged picture uses img2, which down2 must already have set; multi-touch allows
	 * zooming, and imageView1 closes the dialog.
	 */
	void showBig1() {
		final Dialog dialog = new Dialog(this, R.style.mathcenter_2);
		View mainView = LayoutInflater.from(this).inflate(
				R.layout.mathcenter_2weima, null);
		DragImageView greenCrossView = ((DragImageView) mainView
				.findViewById(R.id.dragImageView1));
		greenCrossView.setImageBitmap(img2);
		greenCrossView.setOnTouchListener(new MulitPointTouchListener());
		mainView.findViewById(R.id.imageView1).setOnClickListener(
				clickedView -> dialog.dismiss());
		dialog.setContentView(mainView);
		dialog.show();

	}
}
