/*
 * Lists the user's tickets: onCreate starts TicketListLoader when connected, the handler binds the
 * result to the ListView, and a tap opens MyTicketDetailActivity for that row. The tickets list is
 * written by the loader thread and read by bindList and openDetail, so taps work only after
 * message 0 has bound it. Loading happens once per creation, and onResume and onPause only report
 * to MobclickAgent.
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
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.loading.LoadingDialog;
import ticket.Ticket;
import ticket.TicketListAdapter;
import app.dialog.LoadingDialogManager;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyTicketListActivity extends Activity{
	
	List<Ticket> tickets;
	TicketListAdapter adapter;
	private Dialog loadingDialog;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dismissLoading();
			switch (msg.what) {
			case 0:
				bindList();
				break;
			case 1:
				mToast.error(MyTicketListActivity.this);
				break;
			case 2:
				mToast.show(MyTicketListActivity.this, msg.obj.toString());
				break;
			}
		}
	};
	
	private void dismissLoading(){
		if(null!=loadingDialog && loadingDialog.isShowing()){   
			loadingDialog.dismiss();   
		} 
	}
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
	
	/**
	 * Builds a fresh adapter over the current tickets on each call, and row clicks go to
	 * openDetail with the clicked position.
	 */
	public void bindList(){
		ListView listView = (ListView)findViewById(R.id.lv);
		adapter = new TicketListAdapter(this, tickets);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener((adapterView, itemView, position, id) -> openDetail(adapterView, itemView, position, id));
	}
	
	public void finish(View v){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("MyTicketListActivity", "onCreate: "+getClass().getName());
		setContentView(R.layout.title_and_listview);
		// When this activity runs inside a parent activity, the banner view is hidden.
		if(getParent()!=null){
			findViewById(cn.jpush.client.android.R.id.banner).setVisibility(View.GONE);
		}

		TextView textView = (TextView) findViewById(R.id.title);
		textView.setText(getResources().getString(R.string.myticket_title));
		
		if(NetCheckReceiver.isConn(this)){
			showLoading(this);
			new TicketListLoader().start();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	/**
	 * The position indexes tickets directly, and the ticket name becomes the title of the detail
	 * screen.
	 */
	private void openDetail(AdapterView<?> adapterView, View itemView, int position, long id) {
		Intent intent = new Intent(this, MyTicketDetailActivity.class)
				.putExtra("title", tickets.get(position).ticketName)
				.putExtra("user_ticket_id", tickets.get(position).userTicketId);
		startActivity(intent);
	}
	
	/**
	 * Fetches on a background thread; a null list and a thrown NetWorkError lead to different
	 * messages.
	 */
	class TicketListLoader extends Thread{
		@Override
		public void run() {
			super.run();
			
			try {
				tickets = NetWorkGetter.user_ticket_list();
				if(tickets != null){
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
