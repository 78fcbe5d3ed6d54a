/*
 * Shows one user ticket: onResume fetches its details on a background thread, and the handler, on
 * the main thread, fills in the name, count, QR code and pictures. The ticketDetail field is
 * shared between the loader and the button handlers, and until it is set apply_again, post, record
 * and send only show a loading toast. Each resume starts a new fetch when connected, so coming
 * back from the post or send screens shows fresh data.
 */
package com.lornenex.myticket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.loading.LoadingDialog;
import ticket.TicketDetail;
import qrcode.QrCodeHelper;
import app.dialog.LoadingDialogManager;

import com.mivilia.R;
import com.mivilia.iamhere.IAmHereApplyActivity;
import com.mivilia.network.Method;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.xutilsBitmap;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTicketDetailActivity extends Activity{
	/**
	 * Taken from the "user_ticket_id" extra, 0 when absent, and sent with the detail request.
	 */
	int userTicketId;
	TicketDetail ticketDetail;
	TextView titleView;
	private Dialog loadingDialog;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dismissLoading();
			switch (msg.what) {
			case 0:
				updateViews();
				break;
			case 1:
				mToast.error(MyTicketDetailActivity.this);
				break;
			case 2:
				mToast.show(MyTicketDetailActivity.this, msg.obj.toString());
				break;
			}
		}
	};
	
	private void dismissLoading(){
		if(null!=loadingDialog && loadingDialog.isShowing()){   
			loadingDialog.dismiss();   
		} 
	}
	/**
	 * Keeps one dialog per activity. It returns at once if the dialog is already showing, creates
	 * it on first use (the back key cancels it, outside touches do not) and shows it through
	 * LoadingDialogManager.
	 */
	private void showLoading(Context context){
		if(null!=loadingDialog&&loadingDialog.isShowing()){
			return;
		}
		if(null==loadingDialog){
			loadingDialog = LoadingDialog.create(context,""); 
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false); 	
		}
		LoadingDialogManager.getInstance().show(context, loadingDialog);
	}
	
	
	public void apply_again(View v){
		if(ticketDetail == null){
			mToast.loading(this);
			return;
		}
		
		// Both URLs are the Method prefixes with ticketId appended. The screen then finishes, so
		// back does not return to it.
		Intent intent = new Intent();
		intent.setClass(this, IAmHereApplyActivity.class);
		intent.putExtra("title", "");
		
		Method method = new Method();
		
		intent.putExtra("form_url", method.ticket_apply_add+ ticketDetail.ticketId);
		intent.putExtra("save_url", method.ticket_apply_add_action+ ticketDetail.ticketId);
		startActivity(intent);
		finish();
	}
	
	void updateViews(){
		TextView nameText = (TextView) findViewById(R.id.ticket_name);
		nameText.setText(ticketDetail.ticketName);
		
		TextView numsText = (TextView) findViewById(R.id.ticket_nums);
		numsText.setText(ticketDetail.userTicketNums+getResources().getString(R.string.myticket_zhang));
		
		// For updatable tickets the QR payload is the ticket code followed by stringTool.getTime
		// of the current time, formatted with the myticket_format pattern; otherwise the plain
		// code is encoded.
		SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.myticket_format));
		String time = sdf.format(new Date(System.currentTimeMillis()));
		String timeCode = stringTool.getTime(time);
		
		ImageView code2 = (ImageView) findViewById(R.id.code2);
		code2.setImageBitmap(QrCodeHelper.encode(ticketDetail.canUpdate?ticketDetail.userTicketCode+""+timeCode+"":ticketDetail.userTicketCode));
		
		// The apply-again button shows only while applyTimeValid holds.
		if(ticketDetail.applyTimeValid){
			findViewById(R.id.apply_again).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.apply_again).setVisibility(View.GONE);
		}
		
		xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.ad), ticketDetail.adFile, R.drawable.new_jiaodian,0);
		// With no event picture, INVISIBLE hides the view but keeps its layout space.
		if(TextUtils.isEmpty(ticketDetail.eventTicketAdPic)){
			findViewById(R.id.zhushijue).setVisibility(View.INVISIBLE);
		}else{
			xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.zhushijue), ticketDetail.eventTicketAdPic, R.drawable.new_jiaodian);
		}
	}
	
	public void finish(View v){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("MyTicketDetailActivity", "onCreate: "+getClass().getName());
		setContentView(R.layout.myticket_detail);
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(getIntent().getStringExtra("title"));
		
		userTicketId = getIntent().getIntExtra("user_ticket_id", 0);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Offline, no fetch starts and ticketDetail stays null, so the buttons keep answering with
		// the loading toast.
		if(NetCheckReceiver.isConn(this)){
			showLoading(this);
			new TicketDetailLoader().start();
		}
	}
	
	public void post(View v){
		if(ticketDetail == null){
			mToast.loading(this);
			return;
		}
		
		startActivity(new Intent(this,MyTicketPostActivity.class)
				.putExtra("user_ticket_id", ticketDetail.userTicketId)
				.putExtra("user_ticket_nums",ticketDetail.userTicketNums));
	}
	
	public void record(View v){
		if(ticketDetail == null){
			mToast.loading(this);
			return;
		}
		
		// Passes ticketId rather than userTicketId, because the record screen reads the
		// "ticket_id" extra.
		startActivity(new Intent(this,MyTicketRecordActivity.class)
				.putExtra("ticket_id", ticketDetail.ticketId));
	}
	
	public void send(View v){
		if(ticketDetail == null){
			mToast.loading(this);
			return;
		}
		
		startActivity(new Intent(this,MyTicketSendActivity.class)
				.putExtra("user_ticket_id", ticketDetail.userTicketId)
				.putExtra("user_ticket_nums",ticketDetail.userTicketNums));
	}
	

	/**
	 * Runs the blocking call off the main thread and reports only through handler messages, so the
	 * views are changed on the main thread.
	 */
	class TicketDetailLoader extends Thread{
		@Override
		public void run() {
			super.run();
			
			try {
				ticketDetail = NetWorkGetter.user_ticket_detail(userTicketId);
				if(ticketDetail != null){
					handler.sendEmptyMessage(0);
				}else{
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2,e.message));
			}
		}
	}
	
}
