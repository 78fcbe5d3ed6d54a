/*
 * Builds a checkout from the StoreItem extras it is started with and totals their price. It
 * creates the order on the server and loads the item thumbnails on background threads. Every
 * worker thread reports back only through numbered handler messages (0–7), which run on the UI
 * thread and update the shared fields orderData, orderSnPending and retryPending. save() reads the
 * generated form back, saves it once, and then either submits payment through submitOrder or, for
 * a zero total, marks the order paid. A failed submission fetches a new order number and can
 * resubmit once it arrives. The payment result read in onActivityResult is reported to the server
 * by OrderStatusThread.
 */
package com.lornenex.mobilestore;

import app.loading.LoadingDialog;
import app.shop.ExpandableItemAdapter;
import app.shop.OrderField;
import app.shop.OrderInfo;
import app.shop.PaymentRequest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.welmebex.mpay.p.pay.PayEasePayPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.LoadingDialogManager;

public class Mobilestore_new_order extends Activity {
	
	/**
	 * These type strings are matched case-insensitively against OrderField.type in both
	 * bindOrderForm and save; in save, a field whose type matches none keeps an empty value and is
	 * rejected as missing.
	 */
	private final String inputType = "input";
	private final String selectType = "select";
	private final String checkboxType = "checkbox";
	PayEasePayPlugin payPlugin = new PayEasePayPlugin();
	List<StoreItem> storeItems = new ArrayList<StoreItem>();

	OrderInfo orderData;
	/**
	 * Sum of item_price * num over every entry of every StoreItem. Zero skips payment: the order
	 * is reported as STATUS_PAID directly, both in save and in handler code 5.
	 */
	double totalPrice = 0;
	LinearLayout itemContainer;
	ExpandableItemAdapter itemAdapter;
	/**
	 * Non-empty when an existing order is reopened: inputs are then prefilled and locked,
	 * orderSaved starts true, and a replacement order number is fetched after the form is bound.
	 */
	String oldOrderSn = null;
	boolean orderSnPending = false; //新订单编号是否正在获取
	/**
	 * Handler codes 1 and 2 clear both flags, so a failed number fetch never leaves a resubmission
	 * waiting.
	 */
	boolean retryPending = false; //获取到新编号后是否重新提交
	/**
	 * Every message first dismisses the progress dialog, so any worker reply ends the spinner,
	 * including thumbnail refreshes (code 3).
	 */
	@SuppressLint("HandlerLeak") Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			if(progressDialog!=null&&progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			switch (msg.what) {
			// Code 0: CreateOrderThread has filled orderData, so the form can be built.
			case 0:{
				bindOrderForm();
				break;
			}
			// Code 1: the server call returned null; code 2 carries a NetWorkError message.
			case 1:{
				orderSnPending = retryPending = false;
				mToast.error(Mobilestore_new_order.this);
				break;
			}
			case 2:{
				orderSnPending = retryPending = false;
				mToast.show(Mobilestore_new_order.this, msg.obj.toString());
				break;
			}
			case 3:{
				if(itemAdapter!=null)itemAdapter.notifyDataSetChanged();
				break;
			}
			// Code 4: the message is shown and the checkout closes; used for order-creation errors
			// and for paid or rejected status replies.
			case 4:{
				mToast.show(Mobilestore_new_order.this, msg.obj.toString());
				finish();
				break;
			}
			// Code 5 follows a successful save.
			case 5:{
				if(totalPrice==0){
					showProgress(Mobilestore_new_order.this);
					new OrderStatusThread(STATUS_PAID).start();
				}else submitOrder();
				break;
			}
			case 6:{
				mToast.OutOfMemoryError(Mobilestore_new_order.this);
				break;
			}
			// Code 7: the new number replaces orderId. If the user confirmed a retry while the
			// fetch was still running, the resubmission happens here.
			case 7:{
				orderData.orderId = (String) msg.obj;
				orderSnPending = false;
				if(retryPending){
					retryPending = false;
					submitOrder();
				}
				break;
			}
			default:
				break;
			}
		};
	};
	
	boolean orderSaved = false; //订单是否已经保存
	Map<String, String> formValues = new HashMap<String, String>();
	/**
	 * Set in onActivityResult and read only when the result dialog is confirmed; stays 0 for an
	 * unrecognised pay_result.
	 */
	int payStatus = 0;
	private Dialog progressDialog;
	/**
	 * Callback from PaymentRequest. A null error counts as a generic failure. Error code "0" means
	 * the order was accepted, and the payment plugin is started with the current orderId. Any
	 * other code starts a new order number fetch before the dialog is shown, so the number may be
	 * ready by the time the user taps OK.
	 */
	private void onOrderResponse(NetWorkError error) {
		if (error == null) {
			handler.sendEmptyMessage(1);
			return;
		}
		if (error.error.equalsIgnoreCase("0")) {
			// 订单提交成功
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			try {
				payPlugin.startPay(this, orderData.orderId);
			}catch (Exception e) {
				Log.e("epay", "error in startpay");
			}
			return;
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// 提交订单失败，重新生成订单编号，用新的编号重新提交一遍。
		orderSnPending = true;
		new FetchOrderSnThread().start();
		LoadingDialogManager.getInstance().show(this, new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.prompt))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage(
						error.message + ","
								+ getResources().getString(R.string.order_fail_retry))
				.setPositiveButton(getResources().getString(R.string.ok),
						(dialog, which) -> onRetryConfirmed(dialog, which))
				.setNegativeButton(getResources().getString(R.string.cancle),
						null).create());
	}
	/**
	 * Codes sent to the server by OrderStatusThread. STATUS_PEND (4) is never sent; that thread
	 * fetches a new order number instead.
	 */
	private final static int STATUS_PAID = 1;
	private final static int STATUS_REJECTED = 2;
	private final static int STATUS_FAILED = 3;
	private final static int STATUS_PEND = 4;
	/**
	 * Reports payStatus. For example, a "cancel" result gives 4 and only refreshes the order
	 * number, while "success" gives 1 and ends the checkout when the server replies.
	 */
	private void onPayResultConfirmed(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		new OrderStatusThread(payStatus).start();
	}
	
	/**
	 * If the new number is still being fetched, this only marks the retry and shows the spinner;
	 * handler code 7 then calls submitOrder.
	 */
	private void onRetryConfirmed(DialogInterface dialog, int which) {
		if (orderSnPending) {
			retryPending = true;
			showProgress(this);
			return;
		}
		submitOrder();
	}

	/**
	 * A single dialog is created once and reused; returning early while it is showing keeps
	 * repeated calls from stacking dialogs.
	 */
	private void showProgress(Context ctx) {
		if (progressDialog != null && progressDialog.isShowing()) {
			return;
		}
		if (progressDialog == null) {
			progressDialog = LoadingDialog.create(ctx, "");
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		LoadingDialogManager.getInstance().show(ctx, progressDialog);
	}

	public void back(View v) {
		this.finish();
	}
	
	/**
	 * Address, mobile and post code are looked up in formValues by field name, as filled by save,
	 * and each gets "_" appended. The result arrives in onOrderResponse.
	 */
	void submitOrder(){
		showProgress(this);
		new PaymentRequest(this, orderData.orderId, phoneTool.IMEI(this),
				formValues.get("order_address")+"_", formValues.get("order_mobile")+"_", formValues.get("order_post")+"_",
				totalPrice,(e)->{onOrderResponse(e);});
	}
	
	/**
	 * Adds one row per OrderField in details order, so child i of itemContainer belongs to
	 * details[i]. save depends on that match.
	 */
	public void bindOrderForm() {
		if (orderData == null || orderData.details == null) {
			mToast.loading(this);
			return;
		}
		itemContainer = (LinearLayout) findViewById(R.id.info);
		LayoutInflater inflater = LayoutInflater.from(this);
		for (int i = 0; i < orderData.details.size(); i++) {
			View v = null;
			OrderField of = orderData.details.get(i);
			if (of.type.equalsIgnoreCase(inputType)) {
				v = inflater.inflate(R.layout.mobilestore_new_order_edit, null);
				EditText et = (EditText) v.findViewById(R.id.editText1);
				et.setMaxEms(of.maxSize);
				// The length filter applies only for a positive maxSize; zero or less leaves the
				// length unlimited.
				if (of.maxSize > 0) {
					et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(of.maxSize)});
				}
				if(!tool.isStrEmpty(oldOrderSn)){
					et.setText(of.value);
					et.setEnabled(false);
				}
				TextView tv = (TextView) v.findViewById(R.id.title);
				tv.setText(of.nameCn);
			} else if (of.type.equalsIgnoreCase(selectType)) {
				v = inflater.inflate(R.layout.mobilestore_new_order_select,
						null);
				Spinner s = (Spinner) v.findViewById(R.id.spinner1);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item,
						of.typeOptions);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				s.setAdapter(adapter);
				// Preselects the first option equal to value, ignoring case; with no match, option
				// 0 is selected.
				int selectItemIdx = 0;
				for(int j=0;j<of.typeOptions.length;j++){
					if(of.value.equalsIgnoreCase(of.typeOptions[j])){
						selectItemIdx = j;
						break;
					}
				}
				s.setSelection(selectItemIdx);
				TextView tv = (TextView) v.findViewById(R.id.title);
				tv.setText(of.nameCn);
			} else if (of.type.equalsIgnoreCase(checkboxType)) {
				v = inflater.inflate(R.layout.mobilestore_new_order_checkbox,
						null);
				LinearLayout ll = (LinearLayout) v
						.findViewById(R.id.ll);
				for (int j = 0; j < of.typeOptions.length; j++) {
					View lineView = inflater.inflate(
							R.layout.mobilestore_new_order_checkbox_line, null);
					CheckBox cb = (CheckBox) lineView
							.findViewById(R.id.checkBox1);
					cb.setText(of.typeOptions[j]);
					// This is a substring test. A value of "red,blue" checks the options "red" and
					// "blue", and would also check an option "re".
					if (of.value.contains(of.typeOptions[j]))
						cb.setChecked(true);
					ll.addView(lineView);
				}
				TextView tv = (TextView) v.findViewById(R.id.title);
				tv.setText(of.nameCn);
			}
			itemContainer.addView(v);
		}
		// A reopened order gets a fresh order number, applied by handler code 7.
		if(!tool.isStrEmpty(oldOrderSn)){
			showProgress(this);
			new FetchOrderSnThread().start();
		}
	}

	/**
	 * Maps pay_result to a message and a status; "cancel" and "wait" both give STATUS_PEND. The
	 * dialog cannot be cancelled, so the status is reported only after OK is tapped.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (data == null) {
			return;
		}
		payStatus = 0;
		String pay_result = data.getExtras().getString("pay_result");
		String status_message = "";
		if ("success".equalsIgnoreCase(pay_result)) {
			status_message = getResources()
					.getString(R.string.pay_success);
			payStatus = STATUS_PAID;
		} else if ("fail".equalsIgnoreCase(pay_result)) {
			status_message = getResources()
					.getString(R.string.pay_fail);
			payStatus = STATUS_FAILED;
		} else if ("cancel".equalsIgnoreCase(pay_result)) {
			status_message = getResources()
					.getString(R.string.cancle_pay);
			payStatus = STATUS_PEND;
		} else if ("wait".equalsIgnoreCase(pay_result)) {
			status_message = getResources()
					.getString(R.string.pay_response_submit);
			payStatus = STATUS_PEND;
		}
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.pay_result))
				.setMessage(status_message)
				.setInverseBackgroundForced(true)
				.setNegativeButton(
						getResources().getString(R.string.ok),
						(dialog, which) -> onPayResultConfirmed(dialog, which))
				.setCancelable(false).create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobilestore_new_order);
		// 设置MD5密钥
		PayEasePayPlugin.md5EncyptStr = "YOUR_MD5_KEY";

		// Items arrive as extras "0" to "num-1". For example, entries priced 12.5 × 2 and 5 × 1
		// give totalPrice 30.0.
		int size = getIntent().getIntExtra("num", 0);
		for (int i = 0; i < size; i++) {
			storeItems.add((StoreItem) getIntent().getSerializableExtra(""+i));
			for(int j=0;j<storeItems.get(i).list.size();j++){
				totalPrice += storeItems.get(i).list.get(j).item_price*storeItems.get(i).list.get(j).num;
			}
		}
		TextView tv = (TextView) findViewById(R.id.sum_price);
		tv.setText(getResources().getString(R.string.mobilestore_money)
				+ totalPrice);
		ExpandableListView mExpandableListView = (ExpandableListView) findViewById(R.id.mExpandableListView1);
		itemAdapter = new ExpandableItemAdapter(this, storeItems,
				false, getResources()
						.getColor(R.color.mobilestore_item_cart_color));
		mExpandableListView.setGroupIndicator(null);
		mExpandableListView.setAdapter(itemAdapter);
		for (int i = 0; i < storeItems.size(); i++) {
			mExpandableListView.expandGroup(i);
		}
		oldOrderSn = getIntent().getStringExtra("old_order_sn");
		if(!tool.isStrEmpty(oldOrderSn)){
			orderSaved = true;
		}
		formValues = new HashMap<String, String>();
		// Thumbnail loading and order creation run in parallel and do not depend on each other.
		new LoadPicsThread().start();
		new CreateOrderThread().start();
	}
	/**
	 * Reads each row back by index. Checkbox choices are joined with commas; for example, "a,b,"
	 * becomes "a,b". The first empty field stops the save with a toast naming it. Once the network
	 * check passes, an unsaved order is saved first; a saved one is submitted, or reported paid
	 * when the total is zero.
	 */
	public void save(View v) {
		String v1;
		if (orderData == null) {
			mToast.loading(this);
			return;
		}
		// Cleared so that values from an earlier, partly valid attempt cannot remain.
		formValues.clear();
		for (int i = 0; i < orderData.details.size(); i++) {
			String k = orderData.details.get(i).name;
			v1 = "";
			View child = itemContainer.getChildAt(i);
			if (orderData.details.get(i).type.equalsIgnoreCase(inputType)) {
				EditText et = (EditText) child.findViewById(R.id.editText1);
				v1 = et.getText().toString();
			} else if (orderData.details.get(i).type.equalsIgnoreCase(selectType)) {
				Spinner s = (Spinner) child.findViewById(R.id.spinner1);
				v1 = orderData.details.get(i).typeOptions[s.getSelectedItemPosition()];
			} else if (orderData.details.get(i).type.equalsIgnoreCase(checkboxType)) {
				LinearLayout ll = (LinearLayout) child.findViewById(R.id.ll);
				for(int j=0;j<ll.getChildCount();j++){
					View lineView = ll.getChildAt(j);
					CheckBox cb = (CheckBox) lineView.findViewById(R.id.checkBox1);
					if (cb.isChecked()) {
						v1 += cb.getText().toString() + ",";
					}
				}
				if (v1.length() != 0) {
					v1 = v1.substring(0, v1.length() - 1);
				}
			}
			if (tool.isStrEmpty(v1)) {
				mToast.show(
						this,
						orderData.details.get(i).nameCn
								+ getResources().getString(
										R.string.new_order_not_null));
				return;
			}
			formValues.put(k, v1);
		}
		if (!NetCheckReceiver.isConn(this)) {
			return;
		}
		if (!orderSaved) {
			showProgress(this);
			new SaveOrderThread().start();
		} else {
			if(totalPrice!=0){
				submitOrder();
			}else{
				showProgress(this);
				new OrderStatusThread(STATUS_PAID).start();
			}
		}
	}
	/**
	 * Reports statusCode for the current orderId. For paid or rejected, the server's reply is
	 * shown and the checkout closes. For other codes, a reply leads to a new order number so the
	 * order can be paid again. A null reply raises code 1.
	 */
	class OrderStatusThread extends Thread{
		public int statusCode;
		public OrderStatusThread(int status) {
			statusCode = status;
		}
		@Override
		public void run() {
			super.run();
			if(statusCode!=4){
				try {
					NetWorkError error = NetWorkGetter.order_status(orderData.orderId, statusCode);
					if(error!=null){
						if(statusCode==STATUS_PAID||statusCode==STATUS_REJECTED){
							Message msg = handler.obtainMessage(4, error.message);
							handler.sendMessage(msg);
						}else{
							//刷新订单号
							new FetchOrderSnThread().start();
						}
					}else{
						handler.sendEmptyMessage(1);
					}
				} catch (NetWorkError e) {
					Message msg = handler.obtainMessage(2, e.message);
					handler.sendMessage(msg);
				}
			}else{
				new FetchOrderSnThread().start();
			}
		}
	}
	/**
	 * orderSaved is set here before code 5 is sent, so the next save skips straight to submission.
	 */
	class SaveOrderThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				if(NetWorkGetter.new_order_save(orderData.orderId,formValues)!=null){
					orderSaved = true;
					handler.sendEmptyMessage(5);
					Log.e(Mobilestore_new_order.class.toString(), orderData.orderId+"  info has save");
				}else{
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg = handler.obtainMessage(2, e.message);
				handler.sendMessage(msg);
			}
		}
	}
	/**
	 * Asks the server for a replacement number derived from the current orderId; the result is
	 * applied only on the UI thread, through code 7.
	 */
	class FetchOrderSnThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				String newOrderSn = NetWorkGetter.new_order_sn(orderData.orderId);
				if(newOrderSn!=null){
					Log.e(Mobilestore_new_order.class.toString(), "change to new order_sn :"+newOrderSn);
					handler.sendMessage(handler.obtainMessage(7, newOrderSn));
				}else {
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg = handler.obtainMessage(2, e.message);
				handler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * Sends code 3 after each thumbnail so the list fills in item by item. An OutOfMemoryError
	 * stops the remaining loads and raises code 6.
	 */
	class LoadPicsThread extends Thread{
		@Override
		public void run() {
			super.run();
			
			try {
				for (int i = 0; i < storeItems.size(); i++) {
					storeItems.get(i).item_pic_small = tool
							.getBitmap(storeItems.get(i).item_pic_smallUrl);
					handler.sendEmptyMessage(3);
				}
			} catch (OutOfMemoryError e) {
				handler.sendEmptyMessage(6);
			}
		}
	}
	/**
	 * oldOrderSn is null for a new checkout. A NetWorkError closes the activity through code 4.
	 */
	class CreateOrderThread extends Thread{
		@Override
		public void run() {
			try {
				orderData = NetWorkGetter.new_order(storeItems,oldOrderSn);
				if (orderData != null) {
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(4, e.message));
			}
		}
	}
}
