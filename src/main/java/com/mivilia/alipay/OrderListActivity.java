/*
 * Shows the signed-in user's payment orders in a pull-to-refresh list with five status tabs (all,
 * paid, unpaid, expired, refunded), and lets the user select orders and delete them in bulk.
 * onCreate starts one background fetch per status, and each fetch's success callback replaces a
 * static list. Choosing a tab copies the matching static list into the inherited `list` and
 * installs a fresh adapter. In manage mode the adapter is built with selection turned on, and
 * checkbox taps (lijing) and select_all build a comma-terminated id string, which del sends to the
 * server before leaving manage mode and fetching every list again. The shared status code
 * orderStatusType decides which static list and which server query each of these paths uses.
 */
package com.mivilia.alipay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.NetTaskRunner;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for checked changes on the five tab radio buttons; `lv`, `list` and `local_page` are not
 * declared here and come from XListViewActivity, whose paging calls back into net and init.
 */
public class OrderListActivity extends XListViewActivity implements
		CompoundButton.OnCheckedChangeListener {

	private static final String TAG = "OrderListActivity";
	
	/**
	 * Static, and replaced whole by each fetch's suc rather than appended to; a tab switch copies
	 * whatever the last finished fetch left, so a tab chosen before its fetch returns shows an
	 * empty list.
	 */
	public static List<Order> allList = new ArrayList<Order>(),
			paidList = new ArrayList<Order>(),
			toBePaidList = new ArrayList<Order>(),
			expiredList = new ArrayList<Order>(),
			refundList = new ArrayList<Order>();

	public static List<String> aaa = new ArrayList<String>();

	private RadioButton mRgAll, mRgPayCompleted, mRgNotPay, mRgExpire,mRgReimburse;

	private View mVLine1, mVLine2, mVLine3, mVLine4,mVLine5;

	// 取消按钮和管理按钮
	private Button mQuXiao, mManage;

	// 全选按钮
	private TextView mSelectAll;

	private TableRow mTableRow;

	private int n = 0;
	private int count = 0;

	OrderListAdapter adapter;

	private int listPage = 1;

	// 默认没删除
	public static boolean isMulChoice = false;

	/**
	 * True while every row of the current `list` is selected; cleared when manage mode is
	 * cancelled or a delete succeeds.
	 */
	public static boolean is_all = false;

	/**
	 * Per-row checked flags handed to every adapter; init allocates it with a fixed 300 slots, so
	 * it is null until init has run with a non-empty list.
	 */
	public static boolean[] barray;

	/**
	 * Passed as the status argument to order_pay_list and to each adapter; any value other than 0,
	 * 1, 4 or 6 falls to the "all" branches.
	 */
	private int orderStatusType = 100;// 订单状态Z 0未支付 1已支付 4已退款 6已失效 100全部

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout and lv are set before super.onCreate, so any setup the parent does in its
		// onCreate already sees them.
		setContentView(R.layout.order_list);
		Log.e(TAG, "onCreate: "+getClass().getName());
		lv = (XListView) findViewById(R.id.xListView1);
		super.onCreate(savedInstanceState);
		initView();

		mRgAll.setOnCheckedChangeListener(this);
		mRgPayCompleted.setOnCheckedChangeListener(this);
		mRgNotPay.setOnCheckedChangeListener(this);
		mRgExpire.setOnCheckedChangeListener(this);
		mRgReimburse.setOnCheckedChangeListener(this);

		client();

		// The five fetches run independently and may finish in any order; each one only touches
		// its own static list.
		requestAll();
		requestPaid();
		requestToBePaid();
		requestExpired();
		requestRefund();
	}

	/**
	 * Fetches page 1 with status 100 and stores the result in allList. The login redirect does not
	 * stop the request: net() still goes on to call order_pay_list.
	 */
	private void requestAll() {

		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				if (User.user == null)
					startActivity(new Intent(OrderListActivity.this,
							LoginActivity.class));
				return NetWorkGetter.order_pay_list(User.getUidString(), 1, 100);
			}

			@Override
			public void suc(Object o) {
				allList = (List<Order>) o;
			}
		}).client(this);
	}

	/**
	 * Same flow as requestAll with status 1, filling paidList.
	 */
	private void requestPaid() {

		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				if (User.user == null)
					startActivity(new Intent(OrderListActivity.this,
							LoginActivity.class));
				return NetWorkGetter.order_pay_list(User.getUidString(), 1, 1);
			}

			@Override
			public void suc(Object o) {
				paidList = (List<Order>) o;
			}
		}).client(this);
	}

	/**
	 * Same flow with status 0, filling toBePaidList.
	 */
	private void requestToBePaid() {

		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				if (User.user == null)
					startActivity(new Intent(OrderListActivity.this,
							LoginActivity.class));
				return NetWorkGetter.order_pay_list(User.getUidString(), 1, 0);
			}

			@Override
			public void suc(Object o) {
				toBePaidList = (List<Order>) o;
			}
		}).client(this);
	}

	/**
	 * Same flow with status 6, filling expiredList.
	 */
	private void requestExpired() {

		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				if (User.user == null)
					startActivity(new Intent(OrderListActivity.this,
							LoginActivity.class));
				return NetWorkGetter.order_pay_list(User.getUidString(), 1, 6);
			}

			@Override
			public void suc(Object o) {
				expiredList = (List<Order>) o;
			}
		}).client(this);
	}

	/**
	 * Same flow with status 4, filling refundList.
	 */
	private void requestRefund() {

		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				if (User.user == null)
					startActivity(new Intent(OrderListActivity.this,
							LoginActivity.class));
				return NetWorkGetter.order_pay_list(User.getUidString(), 1, 4);
			}

			@Override
			public void suc(Object o) {
				refundList = (List<Order>) o;
			}
		}).client(this);
	}

	private void initView() {
		mRgAll = (RadioButton) findViewById(R.id.rg_all);
		mRgPayCompleted = (RadioButton) findViewById(R.id.rg_pay_completed);
		mRgNotPay = (RadioButton) findViewById(R.id.rg_not_pay);
		mRgExpire = (RadioButton) findViewById(R.id.rg_expire);
		mRgReimburse = (RadioButton) findViewById(R.id.rg_reimburse);

		mVLine1 = findViewById(R.id.v_line1);
		mVLine2 = findViewById(R.id.v_line2);
		mVLine3 = findViewById(R.id.v_line3);
		mVLine4 = findViewById(R.id.v_line4);
		mVLine5 = findViewById(R.id.v_line5);
		// 取消按钮和管理按钮
		mQuXiao = (Button) findViewById(R.id.quxiao);
		mManage = (Button) findViewById(R.id.manage);

		mTableRow = (TableRow) findViewById(R.id.tableRow);
		// 全选按钮
		mSelectAll = (TextView) findViewById(R.id.select_all);
	}

	/**
	 * Order ids picked for deletion, each followed by a comma, e.g. "12,15,"; del strips the final
	 * comma before sending. show_del stays true while manage mode is on, so that onRefresh does
	 * not replace the selecting adapter.
	 */
	String ids = "";
	boolean show_del = false;

	// 取消
	public void quxiao(View view) {
		// Leaves manage mode: clears the selection state and rebuilds a non-selecting adapter over
		// the current tab's static list (not over `list`).
		mQuXiao.setVisibility(View.GONE);
		mManage.setVisibility(View.VISIBLE);
		OrderListAdapter.lijing_ids.clear();
		ids = "";
		show_del = false;
		if (is_all) {
			is_all = false;
		}
		if (mSelectAll.getText().equals("取消全选")) {
			mSelectAll.setText("全选");
		}
		if (orderStatusType == 0)
			adapter = new OrderListAdapter(toBePaidList, false, barray, false,orderStatusType);
		else if (orderStatusType == 1)
			adapter = new OrderListAdapter(paidList, false, barray, false,orderStatusType);
		else if (orderStatusType == 4)
			adapter = new OrderListAdapter(refundList, false, barray, false,orderStatusType);
		else if (orderStatusType == 6)
			adapter = new OrderListAdapter(expiredList, false, barray, false,orderStatusType);
		else
			adapter = new OrderListAdapter(allList, false, barray, false,orderStatusType);
		lv.setAdapter(adapter);
		mTableRow.setVisibility(View.GONE);
	}

	// 管理
	public void manage(View view) {
		// The selecting adapter is built first but is installed only if the current tab's static
		// list has rows; otherwise a toast is shown and the buttons and list stay as they were.
		if (orderStatusType == 0)
			adapter = new OrderListAdapter(toBePaidList, true, barray, false,
					orderStatusType);
		else if (orderStatusType == 1)
			adapter = new OrderListAdapter(paidList, true, barray, false,
					orderStatusType);
		else if (orderStatusType == 4)
			adapter = new OrderListAdapter(refundList, true, barray, false,
					orderStatusType);
		else if (orderStatusType == 6)
			adapter = new OrderListAdapter(expiredList, true, barray, false,
					orderStatusType);
		else
			adapter = new OrderListAdapter(allList, true, barray, false,
					orderStatusType);

		if (orderStatusType == 0) {
			if (toBePaidList.isEmpty()) {
				mToast.show(this, "亲，没有需要删除的数据");
				return;
			}
		} else if (orderStatusType == 1) {// 已支付
			if (paidList.isEmpty()) {
				mToast.show(this, "亲，没有需要删除的数据");
				return;
			}
		} else if (orderStatusType == 4) {// 已退款
			if (refundList.isEmpty()) {
				mToast.show(this, "亲，没有需要删除的数据");
				return;
			}
		} else if (orderStatusType == 6) {// 已过期
			if (expiredList.isEmpty()) {
				mToast.show(this, "亲，没有需要删除的数据");
				return;
			}
		} else {
			if (allList.isEmpty()) {
				mToast.show(this, "亲，没有需要删除的数据");
				return;
			}
		}
		mQuXiao.setVisibility(View.VISIBLE);
		mManage.setVisibility(View.GONE);
		show_del = true;
		lv.setAdapter(adapter);
		mTableRow.setVisibility(View.VISIBLE);
	}

	public void del(View view) {
		// With nothing selected only a toast is shown and no request is made.
		if (ids.length() == 0) {
			mToast.show(this, "请选择删除项");
		} else {
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

				@Override
				public Object net() {
					// 去掉末尾的逗号
					String selectedIds = ids;
					// Worked example: ids "12,15," has length 6, so substring(0, 5) sends "12,15".
					// ids is read when net runs, not when del is tapped.
					return NetWorkGetter.order_delete(selectedIds.substring(0, selectedIds.length() - 1),
							User.getUidString());
				}

				@Override
				public void suc(Object o) {
					// The result is read as a NetWorkError, and its message is shown as the toast
					// after the request.
					NetWorkError error = (NetWorkError) o;
					mToast.show(OrderListActivity.this, error.message);
					mQuXiao.setVisibility(View.GONE);
					mManage.setVisibility(View.VISIBLE);
					mTableRow.setVisibility(View.GONE);
					OrderListAdapter.lijing_ids.clear();
					show_del = false;
					if (is_all) {
						is_all = false;
					}
					if (mSelectAll.getText().equals("取消全选")) {
						mSelectAll.setText("全选");
					}
					ids = "";
					// onRefresh reloads page 1 of the current tab, and the five requests refresh
					// the static lists that later tab switches copy from.
					onRefresh();
					requestAll();
					requestPaid();
					requestToBePaid();
					requestExpired();
					requestRefund();
				}
			}).client(this);
			// lijing_ids is cleared as soon as the request is queued, before suc runs.
			OrderListAdapter.lijing_ids.clear();
		}
	}

	/**
	 * Selection ids come from `list`, the rows of the current tab; e.g. orders 3 and 8 give
	 * "3,8,". Deselecting clears ids completely. The adapter is told to redraw so rows can reflect
	 * is_all.
	 */
	public void select_all(View view) {
		if (!is_all) {
			is_all = true;
			ids = "";
			for (int i = 0; list != null && i < list.size(); i++) {
				ids += ((Order) list.get(i)).order_id + ",";
			}
			mSelectAll.setText("取消全选");
		} else {
			is_all = false;
			ids = "";
			mSelectAll.setText("全选");
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The body ignores buttonView and isChecked and applies the state of whichever button is
		// checked, so repeated calls only reapply the same tab. Each branch highlights its label,
		// shows its underline, sets orderStatusType, copies its static list into `list`, installs
		// a fresh adapter and hides the manage buttons if the cancel button is showing.
		if (mRgAll.isChecked()) {// 全部
			mRgAll.setTextColor(Color.parseColor("#1279c9"));
			mRgPayCompleted.setTextColor(Color.parseColor("#666666"));
			mRgNotPay.setTextColor(Color.parseColor("#666666"));
			mRgExpire.setTextColor(Color.parseColor("#666666"));
			mRgReimburse.setTextColor(Color.parseColor("#666666"));

			mVLine1.setVisibility(View.VISIBLE);
			mVLine2.setVisibility(View.INVISIBLE);
			mVLine3.setVisibility(View.INVISIBLE);
			mVLine4.setVisibility(View.INVISIBLE);
			mVLine5.setVisibility(View.INVISIBLE);
			orderStatusType = 100;
			
			adapter = new OrderListAdapter(allList, false, barray, false, orderStatusType);
			// `list` gets a copy because onRefresh's net clears `list`; clearing the static list
			// itself would empty allList.
			list = new ArrayList<Order>(allList);
			lv.setAdapter(adapter);
			if (mQuXiao.isShown()) {
				mQuXiao.setVisibility(View.GONE);
				mManage.setVisibility(View.VISIBLE);
				mTableRow.setVisibility(View.GONE);
			}
		}
		if (mRgPayCompleted.isChecked()) {// 报名成功
			mRgAll.setTextColor(Color.parseColor("#666666"));
			mRgPayCompleted.setTextColor(Color.parseColor("#1279c9"));
			mRgNotPay.setTextColor(Color.parseColor("#666666"));
			mRgExpire.setTextColor(Color.parseColor("#666666"));
			mRgReimburse.setTextColor(Color.parseColor("#666666"));

			mVLine1.setVisibility(View.INVISIBLE);
			mVLine2.setVisibility(View.VISIBLE);
			mVLine3.setVisibility(View.INVISIBLE);
			mVLine4.setVisibility(View.INVISIBLE);
			mVLine5.setVisibility(View.INVISIBLE);
			//已支付
			orderStatusType = 1;
			adapter = new OrderListAdapter(paidList, false, barray, false, orderStatusType);
			list = new ArrayList<Order>(paidList);
			lv.setAdapter(adapter);
			if (mQuXiao.isShown()) {
				mQuXiao.setVisibility(View.GONE);
				mManage.setVisibility(View.VISIBLE);
				mTableRow.setVisibility(View.GONE);
			}
		}
		if (mRgNotPay.isChecked()) {// 未支付
			mRgAll.setTextColor(Color.parseColor("#666666"));
			mRgPayCompleted.setTextColor(Color.parseColor("#666666"));
			mRgNotPay.setTextColor(Color.parseColor("#1279c9"));
			mRgExpire.setTextColor(Color.parseColor("#666666"));
			mRgReimburse.setTextColor(Color.parseColor("#666666"));
			mVLine1.setVisibility(View.INVISIBLE);
			mVLine2.setVisibility(View.INVISIBLE);
			mVLine3.setVisibility(View.VISIBLE);
			mVLine4.setVisibility(View.INVISIBLE);
			mVLine5.setVisibility(View.INVISIBLE);
			orderStatusType = 0;
			
			adapter = new OrderListAdapter(toBePaidList, false, barray, false, orderStatusType);
			list = new ArrayList<Order>(toBePaidList);
			lv.setAdapter(adapter);
			if (mQuXiao.isShown()) {
				mQuXiao.setVisibility(View.GONE);
				mManage.setVisibility(View.VISIBLE);
				mTableRow.setVisibility(View.GONE);
			}
		}

		if (mRgExpire.isChecked()) {// 已过期
			mRgAll.setTextColor(Color.parseColor("#666666"));
			mRgPayCompleted.setTextColor(Color.parseColor("#666666"));
			mRgNotPay.setTextColor(Color.parseColor("#666666"));
			mRgExpire.setTextColor(Color.parseColor("#1279c9"));
			mRgReimburse.setTextColor(Color.parseColor("#666666"));
			mVLine1.setVisibility(View.INVISIBLE);
			mVLine2.setVisibility(View.INVISIBLE);
			mVLine3.setVisibility(View.INVISIBLE);
			mVLine4.setVisibility(View.VISIBLE);
			mVLine5.setVisibility(View.INVISIBLE);
		//	已过期的订单
			orderStatusType = 6;
			adapter = new OrderListAdapter(expiredList, false, barray, false, orderStatusType);
			list = new ArrayList<Order>(expiredList);
			lv.setAdapter(adapter);
			if (mQuXiao.isShown()) {
				mQuXiao.setVisibility(View.GONE);
				mManage.setVisibility(View.VISIBLE);
				mTableRow.setVisibility(View.GONE);
			}
		}
		
		if (mRgReimburse.isChecked()) {// 退款成功的   订单状态Z 0未支付 1已支付 4已退款 6已失效 100全部
			mRgAll.setTextColor(Color.parseColor("#666666"));
			mRgPayCompleted.setTextColor(Color.parseColor("#666666"));
			mRgNotPay.setTextColor(Color.parseColor("#666666"));
			mRgExpire.setTextColor(Color.parseColor("#666666"));
			mRgReimburse.setTextColor(Color.parseColor("#1279c9"));
			mVLine1.setVisibility(View.INVISIBLE);
			mVLine2.setVisibility(View.INVISIBLE);
			mVLine3.setVisibility(View.INVISIBLE);
			mVLine4.setVisibility(View.INVISIBLE);
			mVLine5.setVisibility(View.VISIBLE);
			orderStatusType = 4;
			adapter = new OrderListAdapter(refundList, false, barray, false, orderStatusType);
			list = new ArrayList<Order>(refundList);
			lv.setAdapter(adapter);
			if (mQuXiao.isShown()) {
				mQuXiao.setVisibility(View.GONE);
				mManage.setVisibility(View.VISIBLE);
				mTableRow.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onRefresh() {
		// Reloads page 1 of the current status through its own NetTaskRunner, apart from the
		// inherited paging.
		Log.e("视频----onRefresh", "aaaaaaaaaaaa");
		NetTaskRunner n = new NetTaskRunner().attach(this);
		n.setCallback(new NetTaskRunner.TaskCallback() {

			@Override
			public void suc(Object obj, int page) {
				// Page 1 replaces `list`. A later page is appended and advances local_page; an
				// empty or null later page steps local_page back and turns load-more off.
				List<Order> list = (List<Order>) obj;
				if (page == 1) {
					OrderListActivity.this.list = list;
					// While in manage mode init is skipped, so the selecting adapter and its
					// checked rows are kept.
					if (!show_del) {
						init();
					}
					if (list.size() != 0) {
						lv.setPullLoadEnable(true);
					} else {
						lv.setPullLoadEnable(false);
					}
				} else {
					if (list == null || list.size() == 0) {
						local_page--;
						lv.setPullLoadEnable(false);
						return;
					}
					local_page++;
					OrderListActivity.this.list.addAll(list);
					if (adapter != null)
						adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void complete() {
				// Outside manage mode a new adapter is built over `list`. Its click handler sends
				// only order_id and order_number, while init's handler also sends price and name.
				// In both handlers the click position is one more than the index in `list`.
				if (!show_del) {
					adapter = new OrderListAdapter(list, false, barray, false, orderStatusType);
					lv.setAdapter(adapter);
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							startActivity(new Intent(OrderListActivity.this,
									OrderPayDetailActivity.class)
									.putExtra("order_id",
											((Order) list.get(position - 1)).order_id)
									.putExtra("order_number",
											((Order) list.get(position - 1)).order_number));
						}
					});
					lv.stopRefresh();
				} else {
					lv.stopRefresh();
				}
			}

			@Override
			public Object net(int page) {
				if (User.user == null)
					startActivity(new Intent(OrderListActivity.this,
							LoginActivity.class));
				// The current `list` is cleared and dropped before fetching, which is why tab
				// switches give `list` a copy of the static lists.
				if (list != null) {
					list.clear();
					list = null;
				}
				return NetWorkGetter.order_pay_list(User.getUidString(), page,
						orderStatusType);
			}
		});
		n.load(this, 1);
	}

	@Override
	public Object net(int page) {
		if (User.user == null)
			startActivity(new Intent(OrderListActivity.this, LoginActivity.class));
		return NetWorkGetter.order_pay_list(User.getUidString(), page,
				orderStatusType);
	}

	@Override
	public void init() {
		// Acts only on a non-empty list: resets the flags for the first list.size() slots and
		// installs a non-selecting adapter with a detail-screen click handler.
		if (list != null && list.size() > 0) {
			barray = new boolean[300];
			for (int i = 0; i < list.size(); i++) { // 添加默认的没选项
				barray[i] = false;
			}
			adapter = list == null ? new OrderListAdapter(null, false, barray,
					false, orderStatusType) : new OrderListAdapter(list, false,
					barray, false, orderStatusType);

			lv.setAdapter(adapter);

			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					startActivity(new Intent(OrderListActivity.this,
							OrderPayDetailActivity.class)
							.putExtra("order_price",
									((Order) list.get(position - 1)).order_price)
							.putExtra("order_name",
									((Order) list.get(position - 1)).order_name)
							.putExtra("order_id",
									((Order) list.get(position - 1)).order_id)
							.putExtra("order_number",
									((Order) list.get(position - 1)).order_number));
				}
			});
		}

	}

	/**
	 * Keeps ids in step with a row's checkbox, using the row view's tag as the order id. Matching
	 * ","+tag+"," inside ","+ids finds whole ids only: with ids "12,15," tag "2" looks for ",2,"
	 * and misses, while tag "15" is found.
	 */
	public void lijing(View v) {
		Log.e("oclicklijing", "onclicklijing");
		// The checkbox is looked up inside v, so v must be the row view that holds R.id.checkBox.
		CheckBox mCheckBox = (CheckBox) v.findViewById(R.id.checkBox);
		if (mCheckBox.isChecked()) {
			// 获取要删除项的tag 如果没有添加上
			Log.e("aaaa.add", v.getTag().toString());
			if (("," + ids).indexOf("," + v.getTag().toString() + ",") != -1) {
				Log.e("包含", "包含");
			} else {
				Log.e("不包含，添加", "不包含，添加");
				ids += v.getTag().toString() + ",";
			}
		} else {
			// 取消删除项
			if (("," + ids).indexOf("," + v.getTag().toString() + ",") != -1) {
				Log.e("包含---------","包含");
				// Worked example: unchecking 15 with ids "12,15," turns ",12,15," into ",12," and
				// dropping the leading comma leaves "12,".
				ids = ("," + ids).replace("," + v.getTag().toString() + ",", ",").substring(1);
				Log.e("ids----------",ids);
			} else {
				Log.e("不包含，添加----", "不包含，添加");
			}
		}
	}
}
