/*
 * Shows one course, identified by the kecheng_id intent extra. It lets the user post a comment,
 * buy the course or open related screens. onCreate starts a DataLoader with this activity as
 * callback; net() fetches the course, and suc() fills the banner gallery, prices, up to two
 * coaches, HTML content and up to two comments. suc() also stores the result in teach, which the
 * gallery and coach click handlers read later, so those handlers need a finished load. Each
 * banner's tracking URL is requested on its own background thread. Posting and buying each use
 * their own DataLoader with an anonymous callback.
 */
package com.mivilia.teach;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.MyGallery;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_new.IndexGallery_adapter;
import com.mivilia.LoginActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.Ad;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class TeachKechengDetailActivity extends DefaultActivity implements DataCallback {
	private static final String TAG = "TeachKechengDetailActiv";
	private MyGallery gallery;
	private RelativeLayout relative_comment1;
	private View v_first_second_middle_line;
	private RelativeLayout relative_comment2;
	private String kecheng_id;
	Teach teach, teach_buy;

	/**
	 * Starts one thread for each banner with a non-empty jiance_code. Each thread requests that
	 * URL, and the response is not used.
	 */
	protected void miaoZhenMonitor() {
		for (int k = 0; k < teach.kecheng_banner.size(); k++) {
			if (!tool.isStrEmpty(teach.kecheng_banner.get(k).jiance_code)) {
				new miaoZhen(teach.kecheng_banner.get(k).jiance_code).start();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName());
		setContentView(R.layout.teach_kecheng_detail);
		gallery = (MyGallery) findViewById(R.id.mGallery);
		kecheng_id = getIntent().getStringExtra("kecheng_id");
		Log.e(TAG,"传进来的课程id"+kecheng_id+"------");
		initView();
		// The comment rows stay hidden until suc() knows how many comments exist.
		relative_comment1.setVisibility(View.GONE);
		v_first_second_middle_line.setVisibility(View.GONE);
		relative_comment2.setVisibility(View.GONE);
		DataLoader mLoader = new DataLoader();
		mLoader.setDefaultThreadListener(this);
		mLoader.client(this);
	}

	@Override
	public Object net() {
		return NetWorkGetter.kecheng_detail(kecheng_id);
	}

	@Override
	public void suc(Object jsondata) {
		teach = (Teach) jsondata;
		if (teach != null) {
			// Tracking requests are sent only when at least one banner exists.
			if (teach.kecheng_banner != null && teach.kecheng_banner.size() > 0) {
				miaoZhenMonitor();
			}
		}
		IndexGallery_adapter galleryAdapter = new IndexGallery_adapter(this, teach.kecheng_banner);
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// arg2 modulo the banner count maps a gallery position to a banner. For example,
				// position 5 with 3 banners gives index 2. Only WAP_uid actions pass
				// ad_action_text; all other actions pass an empty string.
				if (teach.kecheng_banner.get(arg2 % teach.kecheng_banner.size()).ad_action.equalsIgnoreCase("WAP_uid")) {
					FocusLink.focus_link(TeachKechengDetailActivity.this, teach.kecheng_banner.get(arg2 % teach.kecheng_banner.size()).ad_action,
							teach.kecheng_banner.get(arg2 % teach.kecheng_banner.size()).ad_action_id, teach.kecheng_banner.get(arg2 % teach.kecheng_banner.size()).ad_action_text);
				} else {
					FocusLink.focus_link(TeachKechengDetailActivity.this, teach.kecheng_banner.get(arg2 % teach.kecheng_banner.size()).ad_action,
							teach.kecheng_banner.get(arg2 % teach.kecheng_banner.size()).ad_action_id, "");
				}
			}
		});

		((TextView) findViewById(R.id.kecheng_name)).setText(teach.kecheng_name);
		((TextView) findViewById(R.id.kecheng_price_small)).setText(teach.kecheng_price_small);
		((TextView) findViewById(R.id.kecheng_price_small_bottom)).setText(teach.kecheng_price_small);
		((TextView) findViewById(R.id.kecheng_price_big)).setText(teach.kecheng_price_big);
		((TextView) findViewById(R.id.kecheng_price_big_bottom)).setText(teach.kecheng_price_big);
		((TextView) findViewById(R.id.kecheng_price_big_bottom)).getPaint().setFlags(((TextView) findViewById(R.id.kecheng_price_big_bottom)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		((TextView) findViewById(R.id.kecheng_price_big)).getPaint().setFlags(((TextView) findViewById(R.id.kecheng_price_big)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		((TextView) findViewById(R.id.sell_num)).setText("已售：" + teach.sell_num);
		((TextView) findViewById(R.id.jidi_name)).setText(teach.jidi_name);
		// Zero coaches hides both coach rows, one coach shows only the first, and two or more show
		// both. Any coaches after the second are ignored.
		if (teach.jiaolian_uids.size() == 0) {
			findViewById(R.id.relative_coach1).setVisibility(View.GONE);
			findViewById(R.id.relative_coach2).setVisibility(View.GONE);
		} else {
			if (teach.jiaolian_uids.size() > 0) {
				xutilsBitmap.downImg(((ImageView) findViewById(R.id.coach_icon1)), teach.jiaolian_uids.get(0).touxiang,0);
				((TextView) findViewById(R.id.coach_name1)).setText(teach.jiaolian_uids.get(0).realname);
				((TextView) findViewById(R.id.level_name1)).setText(teach.jiaolian_uids.get(0).level_name);
				((TextView) findViewById(R.id.level_value1)).setText(teach.jiaolian_uids.get(0).level_value);
				((TextView) findViewById(R.id.jiaoxue_name1)).setText(teach.jiaolian_uids.get(0).jiaoxue_name);
				((TextView) findViewById(R.id.jiaoxue_value1)).setText(teach.jiaolian_uids.get(0).jiaoxue_value);
				findViewById(R.id.relative_coach1).setVisibility(View.VISIBLE);
				// The second row is hidden here and shown again below only when a second coach
				// exists.
				findViewById(R.id.relative_coach2).setVisibility(View.GONE);
			}
			if (teach.jiaolian_uids.size() > 1) {
				xutilsBitmap.downImg(((ImageView) findViewById(R.id.coach_icon2)), teach.jiaolian_uids.get(1).touxiang,0);
				((TextView) findViewById(R.id.coach_name2)).setText(teach.jiaolian_uids.get(1).realname);
				((TextView) findViewById(R.id.level_name2)).setText(teach.jiaolian_uids.get(1).level_name);
				((TextView) findViewById(R.id.level_value2)).setText(teach.jiaolian_uids.get(1).level_value);
				((TextView) findViewById(R.id.jiaoxue_name2)).setText(teach.jiaolian_uids.get(1).jiaoxue_name);
				((TextView) findViewById(R.id.jiaoxue_value2)).setText(teach.jiaolian_uids.get(1).jiaoxue_value);
				findViewById(R.id.relative_coach2).setVisibility(View.VISIBLE);
			}
		}
		((TextView) findViewById(R.id.comment_total)).setText("学员评价(" + teach.comment_total + ")");

		// 课程详情中的图文解说
		WebView webView1 = (WebView) findViewById(R.id.webView1);
		webView1.getSettings().setDefaultTextEncodingName("utf-8");
		webView1.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView1.getSettings().setJavaScriptEnabled(true);
		webView1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// The course HTML is loaded with a null base URL and with JavaScript enabled.
		webView1.loadDataWithBaseURL(null, teach.kecheng_content, "text/html", "UTF-8", null);

		List<Teach_Line> list = teach.kecheng_comment_list;
		// One comment shows only the first row. Two or more show both rows and the divider between
		// them, and extra comments are left out.
		if ((list != null ) && (list.size() != 0)) {
			if (teach.kecheng_comment_list.size() > 0) {
				relative_comment1.setVisibility(View.VISIBLE);
				v_first_second_middle_line.setVisibility(View.GONE);
				relative_comment2.setVisibility(View.GONE);
				xutilsBitmap.downImg(((ImageView) findViewById(R.id.comment_icon1)), teach.kecheng_comment_list.get(0).touxiang,0);
				((TextView) findViewById(R.id.comment_name1)).setText(teach.kecheng_comment_list.get(0).realname);
				((TextView) findViewById(R.id.comment_content1)).setText(teach.kecheng_comment_list.get(0).comment_content);
				((TextView) findViewById(R.id.comment_time1)).setText(teach.kecheng_comment_list.get(0).comment_time);
			}
			if (teach.kecheng_comment_list.size() > 1) {
				relative_comment1.setVisibility(View.VISIBLE);
				v_first_second_middle_line.setVisibility(View.VISIBLE);
				relative_comment2.setVisibility(View.VISIBLE);
				xutilsBitmap.downImg(((ImageView) findViewById(R.id.comment_icon2)), teach.kecheng_comment_list.get(1).touxiang,0);
				((TextView) findViewById(R.id.comment_name2)).setText(teach.kecheng_comment_list.get(1).realname);
				((TextView) findViewById(R.id.comment_content2)).setText(teach.kecheng_comment_list.get(1).comment_content);
				((TextView) findViewById(R.id.comment_time2)).setText(teach.kecheng_comment_list.get(1).comment_time);

			}
		}
	}

	/**
	 * 根据id 获得 各控件
	 */
	private void initView() {
		// These three views are kept in fields because onCreate hides them before any data
		// arrives.
		relative_comment1 = (RelativeLayout) findViewById(R.id.relative_comment1);
		v_first_second_middle_line = findViewById(R.id.v_first_second_middle_line);
		relative_comment2 = (RelativeLayout) findViewById(R.id.relative_comment2);

	}

	/**
	 * A one-shot thread that requests a single URL and ignores the result.
	 */
	class miaoZhen extends Thread {
		private String url;

		public miaoZhen(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			DownLoadData.get(url);
		}
	}

	/**
	 * 弹出 编辑框
	 */
	public void add_comment(View v) {
		// Shows the hidden input row and toggles the soft keyboard so the user can type.
		findViewById(R.id.tableRow1).setVisibility(View.VISIBLE);
		EditText editText = (EditText) findViewById(R.id.editText);
		editText.setFocusable(true);
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

	}

	/**
	 * 发布评论
	 */
	public void fabu(View v) {
		Log.e("fabu-------", "fabu");
		// A user who is not logged in is sent to the login screen, and nothing is posted.
		if(User.user==null){
			startActivity(new Intent(this,LoginActivity.class));
		}else{
			DataLoader mLoader = new DataLoader();
			mLoader.setDefaultThreadListener(new DataCallback() {
				@Override
				public void suc(Object jsondata) {
					// The post response is read as a NetWorkError. Its message is shown in a toast
					// whether the post succeeded or not, and the input row is hidden again.
					NetWorkError net_error = (NetWorkError) jsondata;
					mToast.show(TeachKechengDetailActivity.this, net_error.message);
					findViewById(R.id.tableRow1).setVisibility(View.GONE);
				}

				@Override
				public Object net() {
					Log.e("kecheng_id999999", kecheng_id);
					// The comment text is read from the input field when the request is built and
					// is sent URL-encoded, with "teach_kecheng" as the target type.
					return NetWorkGetter.teach_comment_add(User.getUidString(), "teach_kecheng", kecheng_id, tool.urlCode(((EditText) findViewById(R.id.editText)).getText().toString()));
				}
			});
			mLoader.client(this);
			// 关闭软键盘
			phoneTool.closeInput(this);
		}
	}

	/**
	 * 查看全部评论
	 */
	public void comment_list(View v) {
		startActivity(new Intent(this, TeachCommentListActivity.class).putExtra("kecheng_id", kecheng_id));
	}

	/**
	 * 查看第一个教练 的 uid
	 */
	public void coach1(View v) {
		// Opens the first coach's user page using teach from suc(). The coach1 handler needs a
		// finished load with at least one coach.
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", teach.jiaolian_uids.get(0).uid));
	}

	/**
	 * 查看第二个教练 的 uid
	 */
	public void coach2(View v) {
		// The index is 1, so the second coach's row must exist. suc() shows that row only when
		// there are two or more coaches.
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", teach.jiaolian_uids.get(1).uid));
	}

	/**
	 * 购买课程
	 */
	public void buy_kecheng(View v) {
		// No login check is made here. The server's buy_error code decides what happens next.
		DataLoader mLoader = new DataLoader();
		mLoader.setDefaultThreadListener(new DataCallback() {
			@Override
			public void suc(Object jsondata) {
				teach_buy = (Teach) jsondata;
				// Code "0" shows the server message, "9" opens payment with the returned order
				// number, and "7" asks the user to log in. Any other code does nothing.
				if (teach_buy.buy_error.equalsIgnoreCase("0")) {
					Toast.makeText(TeachKechengDetailActivity.this.getApplicationContext(), teach_buy.message, Toast.LENGTH_SHORT).show();
				} else if (teach_buy.buy_error.equalsIgnoreCase("9")) {
					Log.e(TAG,"order_number111111111111"+teach_buy.order_number);
					startActivity(new Intent(TeachKechengDetailActivity.this, OrderPayDetailActivity.class).putExtra("order_number", teach_buy.order_number));
				} else if (teach_buy.buy_error.equalsIgnoreCase("7")) {
					// 当为7的时候跳转到登陆;
					// 登录对话框
					new AlertDialog.Builder(TeachKechengDetailActivity.this).setTitle("您还没有登录，请先登录").setNegativeButton("取消", null)
							.setPositiveButton("确认", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The dialog is dismissed after starting the login screen.
									startActivity(new Intent(TeachKechengDetailActivity.this, LoginActivity.class));
									dialog.dismiss();
								}
							}).show();
				}
			}

			@Override
			public Object net() {
				return NetWorkGetter.kecheng_buy(User.getUidString(), kecheng_id);
			}
		});
		mLoader.client(this);
	}
}
