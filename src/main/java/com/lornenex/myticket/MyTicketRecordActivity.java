/*
 * Shows a list of Ticket records for one ticket id: onCreate starts TicketRecordLoader when
 * connected, and on message 0 the handler puts the records into a RecordListAdapter on the
 * ListView. The records field is written by the loader thread and read only after that message
 * arrives. Offline, nothing loads and the list gets no adapter.
 */
package com.lornenex.myticket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import app.loading.LoadingDialog;
import ticket.Ticket;
import ticket.RecordListAdapter;
import app.dialog.LoadingDialogManager;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import java.util.List;

public class MyTicketRecordActivity extends Activity{
	int ticketId;
	List<Ticket> records;
	private Dialog loadingDialog;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dismissLoading();
			switch (msg.what) {
			case 0:
				setupList();
				break;
			case 1:
				mToast.error(MyTicketRecordActivity.this);
				break;
			case 2:
				mToast.show(MyTicketRecordActivity.this, msg.obj.toString());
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
	 * Reuses one dialog created on first use, which the back key can cancel but outside touches
	 * cannot.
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
	
	void setupList(){
		RecordListAdapter adapter = new RecordListAdapter(this, records);
		
		ListView listView = (ListView) findViewById(R.id.lv);
		listView.setAdapter(adapter);
	}
	
	public void finish(View v){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("MyTicketRecordActivity", "onCreate: "+getClass().getName());
		setContentView(R.layout.myticket_record);
		
		// Read from the "ticket_id" extra sent by the detail screen; 0 when absent.
		ticketId = getIntent().getIntExtra("ticket_id", 0);
		
		if(NetCheckReceiver.isConn(this)){
			showLoading(this);
			new TicketRecordLoader().start();
		}
	}
	
	/**
	 * Makes the network call off the main thread and hands the outcome to the handler.
	 */
	class TicketRecordLoader extends Thread{
		@Override
		public void run() {
			super.run();
			
			try {
				records = NetWorkGetter.ticket_user_ticket_list(ticketId);
				if(records != null){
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
