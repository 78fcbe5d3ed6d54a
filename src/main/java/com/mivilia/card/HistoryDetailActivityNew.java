/*
 * Loads one score record by the "id" intent extra and lays it out as a table of 20-cell rows,
 * followed by a bottom section with an image and comments. ScoreDetailThread fetches the record
 * off the main thread into the shared score field and posts code 0, and mHandler then builds the
 * screen in init. Deleting and posting comments use the same post-a-code pattern. Until score is
 * set, comment, delete and edit only show a loading toast, and delete and edit also require the
 * logged-in user to own the record.
 */
package com.mivilia.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.loading.LoadingDialog;

import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.community.CommunityReleaseActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.network.support.JsonGet;
import com.mivilia.photobig.PhotoBigActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Score_list;
import com.mivilia.weibo.TopicAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryDetailActivityNew extends Activity {
	private final static String TAG = "HistoryDetailActivityNe";
	private Dialog loadingDialog;
	CheckBox checkBox;
	Button previousButton, nextButton;
	LayoutInflater mInflater;
	LinearLayout lineContainer;
	EditText 	commentEdit;
	ImageView 	icon;
	Score_list score;

	int id = 0, num;
	Boolean	edit;


	/**
	 * One text view per cell: cell 0 holds the row label and cells 1 to 19 hold values, so getTemp
	 * builds arrays of this length.
	 */
	int[]	lineIds = new int[] {
			R.id.t1, R.id.t2, R.id.t3, R.id.t4,
			R.id.t5, R.id.t6, R.id.t7, R.id.t8, R.id.t9,
			R.id.t10, R.id.t11, R.id.t12, R.id.t13, R.id.t14,
			R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19, R.id.t20
	};
	/**
	 * A cell's numeric value is used as an index here, so valid values are 0 to 7; value 1 also
	 * gets white text and the others dark text.
	 */
	int[] colorR = new int[] {
			android.R.color.white, R.color.c1, R.color.c2, R.color.c3, R.color.c4, R.color.c5, R.color.c6, android.R.color.white
	};

	TopicAdapter adapter;

	/**主线程Handler ,用来更新界面*/
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			// Every message first hides the loading dialog. Code 0 builds the screen, 1 shows a
			// generic error toast, 2 shows the server's message, 3 shows it and closes the screen,
			// and 5 redraws the comment list.
			dismissDialog();
			switch (msg.what)
			{
				case 0:
					init();
					break;
				case 1:
					mToast.error(HistoryDetailActivityNew.this);
					break;
				case 2:
					mToast.show(HistoryDetailActivityNew.this, msg.obj.toString());				 // 请求服务器错误
					break;
				case 3:
					mToast.show(HistoryDetailActivityNew.this, msg.obj.toString());
					finish();
					break;
				case 5:
					adapter.notifyDataSetChanged();
					break;
			}
		}
	};

	public void big(View v) {
		test();
	}

	public void comment(View view) {
		if (score == null) {
			mToast.loading(this);
		}else{
			Intent intent = new Intent(); 
			intent.setClass(HistoryDetailActivityNew.this, CommunityReleaseActivity.class);
			intent.putExtra("title", getResources().getString(R.string.comment));  
			intent.putExtra("totid",score.tid);
			startActivity(intent);
		}

	}
	public void delete(View view) {
		if (score == null) {
			mToast.loading(this);
			return;
		}
		// The confirm button shows the loading dialog and starts delete_thread, whose result comes
		// back through mHandler.
		if(User.user!=null&&User.getUid()==score.uid){
			new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.historydetailactivity_delete_message))
			.setTitle(getResources().getString(R.string.historydetailactivity_delete_title_sure))
			.setPositiveButton(getResources().getString(R.string.historydetailactivity_delete_btn_sure),
					(dialog, which) -> {
		 				dialog.dismiss();
						showDialog(HistoryDetailActivityNew.this);
						new delete_thread().start();
					})
			.setNegativeButton(getResources().getString(R.string.cancle),
					(dialog, which) -> dialog.dismiss()).create().show();
		}else{
			mToast.show(this,getResources().getString(R.string.no_delete_limit));
		}
	}

	public void edit(View view) {
		if (score == null) {
			mToast.loading(this);
			return;
		}
		if(User.user!=null&&User.getUid()==score.uid){
			Intent i = new Intent()
					.putExtra("id", id)
				.putExtra("edit", true)
				.setClass(HistoryDetailActivityNew.this, SimpleInputActivityWaika.class);

			startActivity(i);
		}else{
			mToast.show(this,getResources().getString(R.string.no_edit_limit));
		}
	}

	@Override
	public void onBackPressed() {
		finish(null);
	}

	private boolean from_guanjun;

	/**返回键点击事件*/
	public void finish(View v) {
		finish();
	}

	View getBottom(){
		View v = mInflater.inflate(R.layout.v2history_detail_bottom, null);
		// The group section is hidden when there are no group members, and button1 when tid is 0,
		// the same tid that comment() sends.
		if(score.tongzu.size()==0)
			v.findViewById(R.id.view1).setVisibility(View.GONE);
		if(score.tid==0)
			v.findViewById(R.id.button1).setVisibility(View.GONE);
		icon   = (ImageView) v.findViewById(R.id.imageView1);
		xutilsBitmap.downImg(icon, score.uploadimg_smallUrl,0,0);
		if (tool.isStrEmpty(score.uploadimg_smallUrl)) {
			icon.setVisibility(View.GONE);
		}
		mListView mListView1   = (mListView) v.findViewById(R.id.mListView1);
		adapter = new TopicAdapter(this, score.list_pinglun);
		mListView1.setAdapter(adapter);
		return v;
	}
	String[] getTemp(String name, List<String> data, int plus) {
		if (data == null) {
			data = new ArrayList<>();
		}
		// Lists of 20 or more lose index 19 and then index 9, and taking the higher index first
		// keeps index 9 on the original tenth entry. With 20 entries, 18 remain: originals 0 to 8
		// and 10 to 18. The removal changes the caller's list itself.
		if (data.size() >= 20) {
			data.remove(19);
			data.remove(9);
		}
		String[] temp = new String[lineIds.length];
		temp[0] = name;
		// Cell i takes data[i - 1 + plus], or "" when that index is past the end or the value is
		// empty; with plus 0 and 18 entries, cells 1 to 18 are filled and cell 19 is blank.
		for (int i = 1; i < temp.length; i++) {
			if ( i - 1 + plus < data.size()  && !tool.isStrEmpty(data.get(i - 1 + plus))) {
				temp[i] = data.get(i - 1 + plus);
			}else {
				temp[i] = "";
			}
		}
		return temp;
	}
	View getView(int num, int co) {
		// num is ignored and no texts are passed, so the result is a blank row showing only the
		// background co; init uses it as the header row.
		return getView(null, co);
	}
	View getView(String[] temp, int co) {
		// No data list is passed, so every cell takes the transparent branch and the row
		// background co shows through.
		View v = getView( temp, null);
		v.setBackgroundResource(co);
		return v;
	}
	/**获得view 布局*/
	View getView(String[] temp, List<String> data ) {
		if (data == null) {
			data = new ArrayList<>();
		}
		if (data.size() >= 20) {
			data.remove(19);
			data.remove(9);
		}
		View v = mInflater.inflate(R.layout.v2history_detail_line, null);
		if (temp != null) {
			for (int i = 0; i < lineIds.length; i++) {
				TextView text_v = (TextView) v.findViewById(lineIds[i]);
				text_v.setText(temp[i]);
				// Only cells 1 to data.size() are tinted, each by parsing its value as an index
				// into colorR.
				if (i > 0 && i < data.size()+1) {
					int temp_score = Integer.parseInt(data.get(i-1));
					text_v.setBackgroundResource(colorR[temp_score]);
					text_v.setTextColor(ContextCompat.getColor(this , temp_score == 1?R.color.white:R.color._303133));
				}else {
					text_v.setBackgroundResource(android.R.color.transparent);
				}
			}

		}
		return v;
	}

	/**初始化界面*/
	void init()
	{
		TextView text_v = (TextView) findViewById(R.id.textView2);// 球场名称
		text_v.setText(score.field_name);
		text_v = (TextView) findViewById(R.id.textView3);// 日期
		text_v.setText(score.datetime);
		text_v = (TextView) findViewById(R.id.textView4);// 同组人数
		text_v.setText("同组人数：" + score.tongzu_num + "人");
		text_v = (TextView) findViewById(R.id.name);// 添加成绩的人
		text_v.setText(score.realname);

		// The update button is disabled when the server marks the record not editable or the
		// caller passed edit false; edit defaults to true when the extra is absent.
		if (!score.is_edit || !edit) {
			Button button = (Button) findViewById(R.id.button4);
			button.setClickable(false);
			button.setFocusable(false);
			button.setEnabled(false);
			button.setText(getResources().getString(R.string.v2history_detail_line_updatescore));
			button.setTextColor(getResources().getColor(R.color.v2history_detail_new));
			button.setBackgroundResource(R.drawable.v2_history_edit);
			View imageeview  = findViewById(R.id.imageButton1);
			imageeview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mToast.show(HistoryDetailActivityNew.this,getResources().getString(R.string.no_delete_limit));
					
				}
			});
		}
		// Rows are added in order: blank header, the par row, the owner's row, at most three group
		// members' rows, then the bottom section.
		lineContainer.addView(getView(0, R.color.historydetail)); // 头部
		lineContainer.addView(getView( getTemp(getResources().getString(R.string.historydetailactivity_init_temp),score.par , 0), R.color.historydetail));

		lineContainer.addView(getView(getTemp(score.realname , score.score,0), score.color));
		for (int i = 0; i < 3; i++) {
			if (i < score.tongzu.size()) {
				lineContainer.addView(getView(getTemp(score.tongzu.get(i).realname , score.tongzu.get(i).score , 0), score.tongzu.get(i).color));
			}
		}
		lineContainer.addView(getBottom());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate: " + getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v2history_detail_new);
		id = getIntent().getIntExtra("id", 0);
		edit = getIntent().getBooleanExtra("edit", true);
		lineContainer = (LinearLayout) findViewById(R.id.ll);
		mInflater = LayoutInflater.from(this);
		previousButton = (Button) findViewById(R.id.button2);
		nextButton = (Button) findViewById(R.id.button3);
		// Without a connection no request starts, score stays null, and the action buttons keep
		// showing the loading toast.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new ScoreDetailThread().start();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**查看大图*/
	void test() {
		Intent i = new Intent();
		i.setClass(this, PhotoBigActivity.class);
		i.putExtra("bitmap", score.uploadimgUrl); // 图片地址
		startActivity(i);
	}

	/** 删除成绩 */
	class delete_thread extends Thread
	{
		@Override
		public void run() 
		{
			NetWorkError e = null;
			try
			{
				// A non-null result carries the server's message and closes the screen through
				// code 3; null gives the generic error, and a thrown NetWorkError shows its
				// message through code 2.
				e = NetWorkGetter.score_delete(id);                   //删除网络请求
				if (e != null)
				{
					Message msg = mHandler.obtainMessage(3, e.message.toString());
					mHandler.sendMessage(msg);
				}else {
					mHandler.sendEmptyMessage(1); // 请求服务器错误
				}
			} catch (NetWorkError e1) {
				Message msg = mHandler.obtainMessage(2, e1.message.toString());//请求服务器返回错误提示
				mHandler.sendMessage(msg);
			}
		}
	}

	// 添加评论
	class CommentThread extends Thread {
		@Override
		public void run() {
			super.run();
			// The comment text is read from the view on this background thread. Any server reply,
			// success or error, is shown through code 2, and no response gives code 1.
			String c = NetWorkGetter.history_detail_comment(id, tool.urlCode(commentEdit.getText().toString()), 1);
			if (c != null) {
				try {
					NetWorkError temp = JsonGet.general(c);
					Message msg = mHandler.obtainMessage();
					msg.what = 2;
					msg.obj = temp.message;
					mHandler.sendMessage(msg);
				} catch (NetWorkError e) {
					e.printStackTrace();
					Message msg = mHandler.obtainMessage();
					msg.what = 2;
					msg.obj = e.message;
					mHandler.sendMessage(msg);
				}
			} else {
				mHandler.sendEmptyMessage(1);
			}
		}
	}
	class ScoreDetailThread extends Thread
	{
		@Override
		public void run()
		{

			try
			{
				// score is written on this thread, and init reads it only after message 0 reaches
				// the main thread.
				score = NetWorkGetter.score_detail(id);
				if (score != null) {
					mHandler.sendEmptyMessage(0);
				}else
				{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg = mHandler.obtainMessage(2, e.message.toString());//请求服务器返回错误提示
				mHandler.sendMessage(msg);
			}

		}
	}

	/**dialog dismiss*/
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	/**dialog show*/
	private void showDialog(Context context) {
		// One dialog is created once and reused; it can be cancelled with back but not by touching
		// outside, and a call while it is showing does nothing.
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
}
