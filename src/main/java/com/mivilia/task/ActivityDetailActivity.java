/*
 * Shows one activity's details, whose task_id comes from the intent, and starts the actions built
 * on it. onCreate loads the details through DataLoader. suc() fills the title, time, comment
 * count, sign-up button text and the WebView body, and keeps the result in td. The comment, join
 * and applicant-list actions send a logged-out user to LoginActivity. share() needs td, so it only
 * proceeds once suc() has stored a result with a share link. Commenting opens a dialog that counts
 * down from 140 characters and posts through its own DataLoader, with the activity's loading
 * dialog shown for the request.
 */
package com.mivilia.task;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.util.ShareUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

public class ActivityDetailActivity extends DefaultActivity implements DataLoader.DataCallback{
	private static final String TAG = "ActivityDetailActivity";
	String task_id;
	/**
	 * Stays null until a response with task info arrives; share() and the share callback read it.
	 */
	TaskDetail td;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: "+getClass().getName() );
		setContentView(R.layout.activity_useractivity_detail);
		super.onCreate(savedInstanceState);
		task_id = getIntent().getStringExtra("task_id");
		// setContentView and super.onCreate run first, so the views that suc() fills already exist
		// when data arrives.
		new DataLoader().setDefaultThreadListener(this).client(this);
		MobclickAgent.onEvent(this, "Activity");
	}

	@Override
	public Object net() {
		return NetWorkGetter.activity_detail(task_id);
	}

	@Override
	public void suc(Object data) {
		// A response without activity info is ignored.
		if (((TaskDetail) data).task == null) {
			return;
		}
		// Stored only after the null check, so td is never set to a response without task info.
		td = (TaskDetail) data;
		((TextView)findViewById(R.id.title)).setText(td.task.task_name);
		((TextView)findViewById(R.id.time)).setText(td.task.task_time);
		((TextView)findViewById(R.id.comment_num)).setText(td.task.comment_count_number);
		((Button)findViewById(R.id.button2)).setText(getResources().getString(R.string.activitydetail_yubaoming) + td.task.baoming_count_number + getResources().getString(R.string.people));
		WebView webView = (WebView)findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		String html = td.task.task_content;
		// task_content is loaded as an HTML string with no base address, in UTF-8.
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		webView.setBackgroundColor(Color.TRANSPARENT);//背景设置透明，设置了这句就可以直接在xml里设置背景图片了
	}


	/**
	 * Kept in a field so the text watcher can retitle the dialog while the user types.
	 */
	AlertDialog commentDialog;
	CheckBox checkBox;
	/**
	 * Each call builds a new EditText and dialog; the text watcher and the publish button reach
	 * them through the et, num and commentDialog fields.
	 */
	public void comment(View v) {
	    if (User.user == null) {
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		} else {
			LinearLayout linearlayout = new LinearLayout(this);
			linearlayout.setOrientation(LinearLayout.VERTICAL);
			et = new EditText(this);
			et.addTextChangedListener(
					new TextWatcher() {
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count, int after){}
							@Override
							public void onTextChanged(CharSequence s, int start, int before, int count) {
								// For example, 150 typed characters give num = -10, and publishing
								// then shows only the over-limit toast.
								num = 140 - s.length();
								commentDialog.setTitle(getResources().getString(R.string.shengyu) + num + getResources().getString(R.string.words));
							}
							@Override
							public void afterTextChanged(Editable s){}
					  });
			linearlayout.addView(et);
			commentDialog = new AlertDialog.Builder(this)
					.setTitle(getResources().getString(R.string.shengyu140))
					.setIcon(android.R.drawable.ic_dialog_info)
					.setView(linearlayout)
					.setPositiveButton(
						getResources().getString(R.string.publish),
						 (d, w) -> {
						 	 // num is updated only when the text changes, so a dialog left
						 	 // untouched keeps the value from the last one typed in.
						 	 if (num < 0) {
								Toast.makeText(ActivityDetailActivity.this, getResources().getString(R.string.chaochu_restriction), Toast.LENGTH_LONG).show();
								Log.d("release", "超出字数限制");
							} else {
								// The loading dialog is shown here and taken away with the
								// loader's own busy dialog, whatever the answer.
								showDialog(ActivityDetailActivity.this);
								new DataLoader() {
									@Override
									public void dismissDialog() {
										super.dismissDialog();
										ActivityDetailActivity.this.dismissDialog();
									}
								}.setDefaultThreadListener(new DataLoader.DataCallback() {
									@Override
									public Object net() {
										// The text is read when the request runs and passes
										// through tool.urlCode before it is sent with the user's
										// uid.
										return NetWorkGetter.activity_comment_add(task_id, User.getUidString(), tool.urlCode(et.getText().toString()));
									}
									@Override
									public void suc(Object data) {
										// The reply is cast to NetWorkError and its message shown
										// to the user.
										mToast.show(ActivityDetailActivity.this,((NetWorkError)data).message);
									}
								}).client(this);
							}
					})
					.setNegativeButton(getResources().getString(R.string.cancle), null)
					.create();
			commentDialog.show();
		}
	}

	public void commentlist(View v){
		Intent intent = new Intent(this, ActivityCommentListActivity.class).putExtra("activity_id", task_id);
		startActivity(intent);
	}

	public void apply_list(View v){
		// The applicant list reads the id from the "id" extra, so task_id goes under that key
		// here.
		Intent intent = User.user==null ? new Intent(this, LoginActivity.class) : new Intent(this, ActivityApplyListActivity.class).putExtra("id", task_id);
		startActivity(intent);
	}

	EditText et;
    /**
     * Characters left under the 140 limit, written by the text watcher and read by the publish
     * button.
     */
    int num;
	/**
	 * Signs the logged-in user up for this activity and shows the server's message; logged-out
	 * users go to the login screen.
	 */
	public void join(View v){
		if(User.user == null){
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					return NetWorkGetter.activity_apply_add(task_id);
				}

				@Override
				public void suc(Object data) {
					mToast.show(ActivityDetailActivity.this,((NetWorkError)data).message);
				}
			}).client(this);
		}
	}

	public void share(View v){
		// Before suc() has stored task info with a share link, only a loading toast is shown.
		if(td==null || td.task == null || tool.isStrEmpty(td.task.activity_share)){
			mToast.loading(this);
			return;
		}
		//分享代码
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// title标题
		oks.setTitle(td.task.task_name);
		// titleUrl 跳转链接
		oks.setTitleUrl(td.task.activity_share);
		// text是分享文本
		oks.setText("");
		//分享网络图片
		String url = tool.isStrEmpty(td.task.task_pic)? "https://www.golfapp.example/skin/images/logo_300X300.jpg" : td.task.task_pic;
		oks.setImageUrl(url);
		oks.setUrl(td.task.activity_share);
		//comment是我对这条分享的评论
		oks.setComment("");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(td.task.activity_share);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		// The prepared share is handed to ShareUtils.checkNeedDown together with the activity
		// picture.
		ShareUtils.checkNeedDown(this, oks, td.task.task_pic);
	}
	/**
	 * Reads td when a platform is chosen, which is safe because share() only sets this callback
	 * after checking td.
	 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// For Twitter and SinaWeibo, the text becomes the activity name plus its share link,
			// with the same image fallback as share().
			if (Twitter.NAME.equals(platform.getName())
					|| SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(td.task.task_name + " " + td.task.activity_share);
				String url = tool.isStrEmpty(td.task.task_pic)? "https://www.golfapp.example/skin/images/logo_300X300.jpg" : td.task.task_pic;
				paramsToShare.setImageUrl(url);
			}
		}
	}

	/**
	 * Created on first use and kept for later comment requests.
	 */
	private Dialog    loadingDialog;

	/**
	 * Does nothing when the dialog was never created or is already closed.
	 */
	private void dismissDialog(){
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}
	/**
	 * Returns early if the dialog is already showing, so repeated publishes do not stack dialogs.
	 * Back can cancel it, but a touch outside cannot.
	 */
	private void showDialog(Context c){
		if(loadingDialog != null && loadingDialog.isShowing()){
			return ;
		}
		if(loadingDialog == null){
			loadingDialog = LoadingDialog.create(c, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}
}
