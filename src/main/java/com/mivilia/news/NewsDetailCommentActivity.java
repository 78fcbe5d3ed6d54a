/*
 * Paged list of comments on one blog item, with an input panel for posting a new one. The
 * superclass drives paging and calls net(pageNumber), which requests that page for blogid; a
 * successful post hides the panel and reloads from page 1. Posting requires a non-null User.user,
 * otherwise the login screen opens.
 */
package com.mivilia.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.umeng.analytics.MobclickAgent;

/***
 * describe:新闻下面的评论
 */
public class NewsDetailCommentActivity extends XListViewActivity {
	int blogid;
	String blogtitle;
	String blogusername;

	Topic_listAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout, lv and et are set before super.onCreate() runs, so they already exist while
		// the superclass's onCreate executes.
		setContentView(R.layout.mathcenter_3_1_1);
		lv = (XListView) findViewById(R.id.xListView1);

		blogid = getIntent().getIntExtra("blogid", 0);
		blogtitle = this.getIntent().getStringExtra("blogtitle");
		blogusername = this.getIntent().getStringExtra("blogusername");

		et = (EditText) findViewById(R.id.et_comment);
		super.onCreate(savedInstanceState);
		client();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also follows onCreate on first start, so each return to the front resets to
		// page 1 and reloads.
		local_page = 1;
		client();
	}

	@Override
	public void init() {
		adapter = new Topic_listAdapter(this, list, blogid, blogtitle, blogusername);
		super.adapter = adapter;
		lv.setAdapter(adapter);
	}

	@Override
	public void finish(View v) {
		finish();
	}

	@Override
	public Object net(int pageNumber) {
		return NetWorkGetter.event_blog_detail_comment(blogid, pageNumber);
	}

	EditText et;

	public void tv_cancel(View v) {
		findViewById(R.id.comment_input).setVisibility(View.GONE);
		((InputMethodManager) (this.getSystemService(Context.INPUT_METHOD_SERVICE))).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		// Runs after toggleSoftInput, which flips the keyboard state; closeInput is also called
		// once the window's decor view exists.
		if (getWindow().peekDecorView() != null) {
			phoneTool.closeInput(this);
		}
	}

	boolean running = false;

	/**
	 * Kept so add_comment() can remove the previous watcher before adding a new one, so repeated
	 * taps leave one listener, not several.
	 */
	TextWatcher commentWatcher;

	public void send(View v) {
		if (User.user == null) {
			Intent it = new Intent();
			it.setClass(this, LoginActivity.class);
			startActivity(it);
		} else {

			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					// Posts with the user's uid, the blogid, a fixed "0" and the URL-encoded text
					// of et.
					return NetWorkGetter.news_detail_comment_add(User.getUidString(), blogid + "", "0", tool.urlCode(et.getText().toString()));
				}

				@Override
				public void suc(Object result) {
					// The reply is read as a NetWorkError whose message becomes the toast, so a
					// result of any other type fails this cast.
					mToast.show(NewsDetailCommentActivity.this, ((NetWorkError) result).message);
					findViewById(R.id.comment_input).setVisibility(View.GONE);
					((InputMethodManager) (NewsDetailCommentActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))).toggleSoftInput(0,
							InputMethodManager.HIDE_NOT_ALWAYS);
					local_page = 1;
					client();
				}
			}).client(this);

		}
	}

	public void add_comment(View v) {
		// 让软键盘弹出来
		findViewById(R.id.comment_input).setVisibility(View.VISIBLE);

		((EditText) findViewById(R.id.et_comment)).removeTextChangedListener(commentWatcher);
		((EditText) findViewById(R.id.et_comment)).addTextChangedListener(commentWatcher = new TextWatcher() {

			// The send label turns grey (#999999) while the text is empty and black once it has
			// any character.
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				((TextView) NewsDetailCommentActivity.this.findViewById(R.id.send)).setTextColor(s.length() == 0 ? Color.parseColor("#999999")
						: Color.BLACK);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		((EditText) findViewById(R.id.et_comment)).requestFocus();
		((InputMethodManager) (this.getSystemService(Context.INPUT_METHOD_SERVICE)))
				.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	protected void onPause() {
		running = false;
		super.onPause();
		// Reports the pause to the Umeng analytics agent after the superclass's onPause.
		MobclickAgent.onPause(this);
	}

}
