/*
 * Submits an email-or-phone entry and a count for a user ticket: save checks the entry, joins it
 * with the count and starts TicketSendTask, and the handler shows the result. Count stepping works
 * as in the post screen, between 1 and the "user_ticket_nums" total. Success finishes the screen,
 * and failures keep it open.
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
import android.widget.EditText;

import app.loading.LoadingDialog;
import app.dialog.LoadingDialogManager;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

public class MyTicketSendActivity extends Activity {
	int userTicketId;
	int maxNums;
	EditText numInput;
	private Dialog loadingDialog;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dismissLoading();
			switch (msg.what) {
			case 0:
				mToast.show(MyTicketSendActivity.this, msg.obj.toString());
				finish();
				break;
			case 1:
				mToast.error(MyTicketSendActivity.this);
				break;
			case 2:
				mToast.show(MyTicketSendActivity.this, msg.obj.toString());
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
	
	public void finish(View v){
		finish();
	}
	
	public void jia(View v){
		// A cleared count counts as 0.
		int now = tool.isStrEmpty(numInput.getText().toString()) ? 0 : Integer.parseInt(numInput.getText().toString());
		// Capped at maxNums, so when the extra is absent (0) the count cannot rise.
		if(now<maxNums){
			numInput.setText((now+1)+"");
		}
	}
	
	public void jian(View v){
		// A cleared count counts as 0.
		int now = tool.isStrEmpty(numInput.getText().toString()) ? 0 : Integer.parseInt(numInput.getText().toString());
		// Floored at 1; an empty field is treated as 0 and so left unchanged.
		if(now>1){
			numInput.setText((now-1)+"");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("MyTicketSendActivity", "onCreate: "+getClass().getName());
		setContentView(R.layout.myticket_send);
		
		numInput = (EditText) findViewById(R.id.num);
		
		userTicketId = getIntent().getIntExtra("user_ticket_id", 0);
		maxNums = getIntent().getIntExtra("user_ticket_nums", 0);
	}
	
	public void save(View v){
		String emailorphone = ((EditText)findViewById(R.id.emailorphone)).getText().toString();
		if(tool.isStrEmpty(emailorphone)){
			mToast.show(this,getResources().getString(R.string.myticket_emailorphone_notnull));
			return;
		}
		
		String nums = numInput.getText().toString();
		
		String info = emailorphone+"|"+nums;
		
		// Without a connection the click does nothing.
		if(NetCheckReceiver.isConn(this)){
			showLoading(this);
			new TicketSendTask(info).start();
		}
	}
	
	class TicketSendTask extends Thread{
		String content;
		public TicketSendTask(String content){
			this.content = content;
		}
		@Override
		public void run() {
			super.run();
			
			try {
				// A returned NetWorkError object signals success and supplies the message; null
				// falls back to the generic error toast.
				NetWorkError result = NetWorkGetter.ticket_zengsong(userTicketId, content);
				if(result != null){
					handler.sendMessage(handler.obtainMessage(0,result.message));
				}else{
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2,e.message));
			}
		}
	}
}
