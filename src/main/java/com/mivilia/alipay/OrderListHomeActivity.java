/*
 * Hosts a five-tab order list in which each tab embeds the same content activity, started through
 * a LocalActivityManager with a different order_type extra, and drives a shared manage mode for
 * those lists. Clicks on the header and bottom bar change local views and send action broadcasts
 * (bianji, select_all, delete, quxiao) for any receivers of those actions. An incoming
 * delete_succes broadcast closes the bar again. The static isAll flag holds the select-all state
 * across these paths and is cleared on cancel, on tab change, on delete_succes and on destroy.
 */
package com.mivilia.alipay;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivilia.R;
import com.umeng.analytics.MobclickAgent;

public class OrderListHomeActivity extends Activity implements OnClickListener,OnTabChangeListener {
	private static final String TAG = "OrderListHomeActivity";
	private ImageView mBtnBack;
	/** 取消按钮 */
	private Button mBtnQuxiao;
	private TabHost mTabHost;
	private TableRow mTrBottom;
	private RelativeLayout mRlSelectAll;
	private TextView mTvSelectAll;
	private RelativeLayout mRlDel;
	private View viewAll;
	private View viewPaid;
	private View viewTobepaid;
	private View viewExpired;
	private View viewRefund;
	private View viewAllLine;
	private View viewPaidLine;
	private View viewTobepaidLine;
	private View viewExpiredLine;
	private View viewRefundLine;
	private TextView mTvOrderAll;
	private TextView mTvOrderPaid;
	private TextView mTvOrderTobepaid;
	private TextView mTvOrderExpired;
	private TextView mTvOrderRefund;
	 /**
	  * Runs the embedded tab activities; it gets no lifecycle calls of its own, so onCreate,
	  * onPause, onResume and onDestroy forward each one to it.
	  */
	 private LocalActivityManager mlam;//activity内嵌
	 /**
	  * Public and static, so its value outlives this instance; it becomes true only in selectAll
	  * and is set back to false by cancel, the delete_succes receiver, selectAll's second tap and
	  * onDestroy.
	  */
	 public static boolean isAll=false;//是否全选
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName());
		// 为这个Activity加载布局
		setContentView(R.layout.activity_order_list_home);
		 // The true argument puts the manager in single mode, so only the current tab's activity
		 // is kept resumed.
		 mlam=new LocalActivityManager(this, true);
		 // Restores embedded activity state from the saved bundle; this must happen before the
		 // TabHost is set up with this manager.
		 mlam.dispatchCreate(savedInstanceState);

		
		//友盟
		MobclickAgent.onEvent(this, "per_payment");
		// Must run before setup, setOnListener and addTabs, which all use the views it looks up;
		// called later, mTabHost and the buttons would still be null there.
		initView();
		
		//删除商品的广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("delete_succes");
		// Registered for the whole life of the activity and removed in onDestroy.
		registerReceiver(receiver, filter);
		
		// Passing the manager is what lets tabs take an Intent as content; without it the
		// setContent(Intent) tabs in addTabs cannot start their activities.
		mTabHost.setup(mlam);
		setOnListener();
		
		addTabs();
		
		// Attached after the tabs exist, so selecting the first tab while they are added does not
		// trigger onTabChanged.
		mTabHost.setOnTabChangedListener(this);
	}
	
	
	
	private BroadcastReceiver receiver=new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Resets the bar, label and isAll the same way cancel() does, but sends no quxiao
			// broadcast.
			if (intent.getAction().equals("delete_succes")) {
				// 取消
				mBtnQuxiao.setVisibility(View.GONE);
				mTrBottom.setVisibility(View.GONE);
				if(mTvSelectAll.getText().equals("取消全选")) {
					mTvSelectAll.setText("全选");
				}
				if(isAll) {
					isAll=false;
				}
			}
		}
	};
	/**
	 * 添加tab
	 */
	private void addTabs() {
		// 全部
		Intent intent1 = new Intent(OrderListHomeActivity.this, OrderListContentActivity.class).putExtra("order_type", 100);
		// Every tab starts OrderListContentActivity and only the order_type extra differs (all
		// 100, paid 1, tobepaid 0, expired 6, refund 4); the tag strings are the ids onTabChanged
		// compares against.
		mTabHost.addTab(mTabHost.newTabSpec("all").setIndicator(viewAll).setContent(intent1));
		// 已付款
		Intent intent2 = new Intent(OrderListHomeActivity.this, OrderListContentActivity.class).putExtra("order_type", 1);
		mTabHost.addTab(mTabHost.newTabSpec("paid").setIndicator(viewPaid).setContent(intent2));
		// 待付款
		Intent intent3 = new Intent(OrderListHomeActivity.this, OrderListContentActivity.class).putExtra("order_type", 0);
		mTabHost.addTab(mTabHost.newTabSpec("tobepaid").setIndicator(viewTobepaid).setContent(intent3));
		// 过期
		Intent intent4 = new Intent(OrderListHomeActivity.this, OrderListContentActivity.class).putExtra("order_type", 6);
		mTabHost.addTab(mTabHost.newTabSpec("expired").setIndicator(viewExpired).setContent(intent4));
		// 退款
		Intent intent5 = new Intent(OrderListHomeActivity.this, OrderListContentActivity.class).putExtra("order_type", 4);
		mTabHost.addTab(mTabHost.newTabSpec("refund").setIndicator(viewRefund).setContent(intent5));
	}
	private void initView() {
		
		mBtnBack = (ImageView) findViewById(R.id.btn_back);
		// 取消按钮
		mBtnQuxiao = (Button) findViewById(R.id.btn_quxiao);
		// tabhost
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTrBottom = (TableRow) findViewById(R.id.tr_bottom);
		mRlSelectAll = (RelativeLayout) findViewById(R.id.rl_select_all);
		mTvSelectAll = (TextView) findViewById(R.id.tv_select_all);
		mRlDel = (RelativeLayout) findViewById(R.id.rl_del);
		// 全部
		viewAll = LayoutInflater.from(this).inflate(R.layout.tab_orderlist_all, null);
		viewAllLine = viewAll.findViewById(R.id.v_all);
		mTvOrderAll = (TextView) viewAll.findViewById(R.id.tv_order_all);
		// 已付款
		viewPaid = LayoutInflater.from(this).inflate(R.layout.tab_orderlist_paid, null);
		viewPaidLine = viewPaid.findViewById(R.id.v_paid);
		mTvOrderPaid = (TextView) viewPaid.findViewById(R.id.tv_order_paid);
		// 待付款
		viewTobepaid = LayoutInflater.from(this).inflate(R.layout.tab_orderlist_tobepaid, null);
		viewTobepaidLine = viewTobepaid.findViewById(R.id.v_tobepaid);
		mTvOrderTobepaid = (TextView) viewTobepaid.findViewById(R.id.tv_order_tobepaid);
		// 过期
		viewExpired = LayoutInflater.from(this).inflate(R.layout.tab_orderlist_expired, null);
		viewExpiredLine = viewExpired.findViewById(R.id.v_expired);
		mTvOrderExpired = (TextView) viewExpired.findViewById(R.id.tv_order_expired);
		// 退款
		viewRefund = LayoutInflater.from(this).inflate(R.layout.tab_orderlist_refund, null);
		viewRefundLine = viewRefund.findViewById(R.id.v_refund);
		mTvOrderRefund = (TextView) viewRefund.findViewById(R.id.tv_order_refund);
		
	}
	private void setOnListener() {
		mBtnBack.setOnClickListener(this);
		mBtnQuxiao.setOnClickListener(this);
		mRlSelectAll.setOnClickListener(this);
		mRlDel.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id to the matching action method; the back button just
		// finishes this activity.
		int id = v.getId();
		if (id == R.id.btn_back) {
			finish();
		} else if (id == R.id.btn_manage) {
			// 管理
			manage();
		} else if (id == R.id.btn_quxiao) {
			// 取消按钮
			cancel();
		} else if (id == R.id.rl_select_all) {
			// 全选
			selectAll();
		} else if (id == R.id.rl_del) {
			// 删除
			delete();
		}
	}
	
	/**
	 * 管理：显示取消按钮和底部栏
	 */
	private void manage() {
		// Shows the cancel button and bottom bar, then broadcasts bianji for receivers of that
		// action.
		mBtnQuxiao.setVisibility(View.VISIBLE);
		mTrBottom.setVisibility(View.VISIBLE);
		Intent intent_bianji = new Intent();
		intent_bianji.setAction("bianji");
		sendBroadcast(intent_bianji);
	}
	
	/**
	 * 删除
	 */
	private void delete() {
		Intent intent = new Intent();
		intent.setAction("delete");
		// Only broadcasts the request; the bar stays open until a delete_succes broadcast arrives
		// or cancel runs.
		sendBroadcast(intent);
	}

	/**
	 * 全选或者取消全选
	 */
	private void selectAll() {
		Intent intent = new Intent();
		// Toggles three things together: with isAll false a tap sets it true, sends is_select_all
		// as the string "true" and relabels to 取消全选; a second tap reverses all three. The extra is
		// a String, not a boolean, so receivers must read it as a string.
		if (isAll) {
			isAll=false;
			intent.putExtra("is_select_all", "false");
			mTvSelectAll.setText("全选");
		}else {
			isAll=true;
			intent.putExtra("is_select_all", "true");
			mTvSelectAll.setText("取消全选");
		}
		intent.setAction("select_all");
		sendBroadcast(intent);
	}
	

	
	/**
	 * 取消
	 */
	private void cancel() {
		mBtnQuxiao.setVisibility(View.GONE);
		mTrBottom.setVisibility(View.GONE);
		if(mTvSelectAll.getText().equals("取消全选")) {
			mTvSelectAll.setText("全选");
		}
		// Cleared unconditionally, keeping the flag in step with the label reset above.
		isAll=false;
		Intent intent = new Intent();
		intent.setAction("quxiao");
		// Sent on every cancel, which includes each tab change.
		sendBroadcast(intent);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; isAll is reset here because it is static and
		// would otherwise carry select-all into the next instance.
		unregisterReceiver(receiver);
		isAll=false;
		// isFinishing() tells the manager whether the embedded activities are being destroyed for
		// good.
		mlam.dispatchDestroy(isFinishing());
	}
	@Override
	public void onTabChanged(String tabId) {
		// 取消按钮
		cancel();
		if (tabId.equals("all")) {
			// 全部
			viewAllLine.setVisibility(View.VISIBLE);
			mTvOrderAll.setTextColor(Color.parseColor("#1279c9"));
			viewPaidLine.setVisibility(View.INVISIBLE);
			mTvOrderPaid.setTextColor(Color.parseColor("#6f6f6f"));
			viewTobepaidLine.setVisibility(View.INVISIBLE);
			mTvOrderTobepaid.setTextColor(Color.parseColor("#6f6f6f"));
			viewExpiredLine.setVisibility(View.INVISIBLE);
			mTvOrderExpired.setTextColor(Color.parseColor("#6f6f6f"));
			viewRefundLine.setVisibility(View.INVISIBLE);
			mTvOrderRefund.setTextColor(Color.parseColor("#6f6f6f"));
		}else if (tabId.equals("paid")) {
			//已付款
			viewAllLine.setVisibility(View.INVISIBLE);
			mTvOrderAll.setTextColor(Color.parseColor("#6f6f6f"));
			viewPaidLine.setVisibility(View.VISIBLE);
			mTvOrderPaid.setTextColor(Color.parseColor("#1279c9"));
			viewTobepaidLine.setVisibility(View.INVISIBLE);
			mTvOrderTobepaid.setTextColor(Color.parseColor("#6f6f6f"));
			viewExpiredLine.setVisibility(View.INVISIBLE);
			mTvOrderExpired.setTextColor(Color.parseColor("#6f6f6f"));
			viewRefundLine.setVisibility(View.INVISIBLE);
			mTvOrderRefund.setTextColor(Color.parseColor("#6f6f6f"));
		}else if (tabId.equals("tobepaid")) {
			//待付款
			viewAllLine.setVisibility(View.INVISIBLE);
			mTvOrderAll.setTextColor(Color.parseColor("#6f6f6f"));
			viewPaidLine.setVisibility(View.INVISIBLE);
			mTvOrderPaid.setTextColor(Color.parseColor("#6f6f6f"));
			viewTobepaidLine.setVisibility(View.VISIBLE);
			mTvOrderTobepaid.setTextColor(Color.parseColor("#1279c9"));
			viewExpiredLine.setVisibility(View.INVISIBLE);
			mTvOrderExpired.setTextColor(Color.parseColor("#6f6f6f"));
			viewRefundLine.setVisibility(View.INVISIBLE);
			mTvOrderRefund.setTextColor(Color.parseColor("#6f6f6f"));
		}else if (tabId.equals("expired")) {
			//过期
			viewAllLine.setVisibility(View.INVISIBLE);
			mTvOrderAll.setTextColor(Color.parseColor("#6f6f6f"));
			viewPaidLine.setVisibility(View.INVISIBLE);
			mTvOrderPaid.setTextColor(Color.parseColor("#6f6f6f"));
			viewTobepaidLine.setVisibility(View.INVISIBLE);
			mTvOrderTobepaid.setTextColor(Color.parseColor("#6f6f6f"));
			viewExpiredLine.setVisibility(View.VISIBLE);
			mTvOrderExpired.setTextColor(Color.parseColor("#1279c9"));
			viewRefundLine.setVisibility(View.INVISIBLE);
			mTvOrderRefund.setTextColor(Color.parseColor("#6f6f6f"));
		}else if (tabId.equals("refund")) {
			//退款
			viewAllLine.setVisibility(View.INVISIBLE);
			mTvOrderAll.setTextColor(Color.parseColor("#6f6f6f"));
			viewPaidLine.setVisibility(View.INVISIBLE);
			mTvOrderPaid.setTextColor(Color.parseColor("#6f6f6f"));
			viewTobepaidLine.setVisibility(View.INVISIBLE);
			mTvOrderTobepaid.setTextColor(Color.parseColor("#6f6f6f"));
			viewExpiredLine.setVisibility(View.INVISIBLE);
			mTvOrderExpired.setTextColor(Color.parseColor("#6f6f6f"));
			viewRefundLine.setVisibility(View.VISIBLE);
			mTvOrderRefund.setTextColor(Color.parseColor("#1279c9"));
		}
	}
	//统计代码
	@Override
	protected void onPause() {
		super.onPause();
		// Forwarded so the embedded tab activity pauses along with this one.
		mlam.dispatchPause(isFinishing());
		MobclickAgent.onPause(this);
	}
	//统计代码
	@Override
	protected void onResume() {
		super.onResume();
		// Forwarded so the embedded tab activity resumes along with this one.
		mlam.dispatchResume();
		MobclickAgent.onResume(this);
	}
}
