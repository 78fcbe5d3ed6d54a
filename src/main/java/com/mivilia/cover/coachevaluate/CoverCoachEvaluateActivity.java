/*
 * Shows a paged list of comments about one coach, whose uid arrives in the intent extra "uid", and
 * lets the user add a ding, a cai or a written comment. The base XListViewActivity calls net for
 * each page and passes the result to suc. For the first page, suc builds the adapter; for later
 * pages, it appends to the shared coachCommentList. Each action posts through DataLoader with its
 * own code string. Ding and cai then raise the on-screen count by one and play a floating
 * animation, while a comment closes the screen.
 */
package com.mivilia.cover.coachevaluate;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.InputDialog;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

public class CoverCoachEvaluateActivity extends XListViewActivity {

	/**
	 * These code strings go in the second argument of jifen_mingxi_add and tell the three actions
	 * apart.
	 */
	final String comment = "21";
	final String ding = "22";
	final String cai = "23";
	Coach_comment_list coachCommentList;
	String coach_uid;
	
	Animation animation;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_coach_evaluate_list);
		lv = (XListView) findViewById(R.id.xListView1);
		coach_uid = getIntent().getStringExtra("uid");
		animation = AnimationUtils.loadAnimation(this, R.anim.zan_add_one);
		textView_zan = (TextView) findViewById(R.id.animation_zan);
		textView_cai = (TextView) findViewById(R.id.animation_cai);
		super.onCreate(savedInstanceState);
		//联网
		client();
	}
	
	@Override
	public Object net(int page) {
		return NetWorkGetter.coach_comment_list(coach_uid, page);
	}
	@Override
	public void suc(Object t, int type) {
		Coach_comment_list data = (Coach_comment_list) t;
		// Type 1 replaces the whole list and rebuilds the adapter; a non-empty first page enables
		// load-more, and an empty one falls through to disable it.
		if (type == 1) {
			coachCommentList = data;
			init();
			if (coachCommentList.list.size() == 0) {
			}else {
				lv.setPullLoadEnable(true);
				return;
			}
		}else{
			// For later pages, an empty result steps local_page back and disables load-more.
			// Otherwise local_page moves forward, the rows are appended, and the counts are
			// replaced with the newest values before the list redraws.
			if (data.list.size() == 0) {
				local_page--;
			}else {
				local_page++;
				coachCommentList.list.addAll(data.list);
				coachCommentList.cai_num = data.cai_num;
				coachCommentList.comment_num = data.comment_num;
				coachCommentList.ding_num = data.ding_num;
				setText();
				if (adapter != null)
				adapter.notifyDataSetChanged();
				return;
			}
		}
		lv.setPullLoadEnable(false);
	}
	@Override
	public void init() {
		adapter = new CoverCoachEvaluateAdapter(coachCommentList.list);
		lv.setAdapter(adapter);
		setText();
		
	}
	
	void setText(){
		((TextView)findViewById(R.id.ding)).setText(coachCommentList.ding_num);
		((TextView)findViewById(R.id.cai)).setText(coachCommentList.cai_num);
		((TextView)findViewById(R.id.comment)).setText(coachCommentList.comment_num);
	}

	public void cai(View v){
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				return NetWorkGetter.jifen_mingxi_add(coach_uid, cai,"");
			}
			
			@Override
			public void suc(Object t) {
				mToast.show(CoverCoachEvaluateActivity.this, ((NetWorkError) t).message);
				TextView v = (TextView) findViewById(R.id.cai);
				String s = v.getText().toString();
				// An empty count is read as 0, so a blank label shows 1 after the click; the label
				// is expected to hold a whole number.
				if (TextUtils.isEmpty(s)) {
					s = "0";
				}
				int m = Integer.parseInt(s) + 1;
				((TextView)v).setText("" + m);
				textView_cai.setVisibility(View.VISIBLE);
				textView_cai.startAnimation(animation);
				// Hides the floating label again after 1000 ms.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						textView_cai.setVisibility(View.GONE);
					}
				}, 1000);
			}

		}).client(this);
	
	}
	TextView textView_cai;
	public void comment(View v){
		final InputDialog inputDialog = new InputDialog();
		inputDialog.creat(CoverCoachEvaluateActivity.this,new InputDialog.InputDialogListener() {
			@Override
			public void suc(String s) {
				final String ss = s;
				new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
					
					@Override
					public Object net() {
						// The typed text is URL-encoded before sending; on success the dialog
						// closes and the activity finishes, so the list is not refreshed here.
						return NetWorkGetter.jifen_mingxi_add(coach_uid, comment,tool.urlCode(ss));
					}
					
					@Override
					public void suc(Object t) {
						mToast.show(CoverCoachEvaluateActivity.this, ((NetWorkError) t).message);
						inputDialog.dismiss();
						finish();
					}
				}).client(CoverCoachEvaluateActivity.this);
		
			}
		});
	
	
	}
	
	public void ding(View v){
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				return NetWorkGetter.jifen_mingxi_add(coach_uid, ding,"");
			}
			
			@Override
			public void suc(Object t) {
				mToast.show(CoverCoachEvaluateActivity.this, ((NetWorkError) t).message);
				TextView v = (TextView) findViewById(R.id.ding);
				String s = v.getText().toString();
				if (TextUtils.isEmpty(s)) {
					s = "0";
				}
				// Same counter update as in cai, applied to the ding count and its own floating
				// label.
				int m = Integer.parseInt(s) + 1;
				((TextView)v).setText("" + m);
				textView_zan.setVisibility(View.VISIBLE);
				textView_zan.startAnimation(animation);
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						textView_zan.setVisibility(View.GONE);
					}
				}, 1000);
			}
		}).client(this);
	}
	TextView textView_zan;
}
