/*
 * Runs a listener's net() on a new thread and sends the outcome to a Handler, which runs on the
 * thread that built this object. The handler dismisses the dialog and dispatches by code: 0 passes
 * a non-null result to suc, 1 marks a null result, 2 carries a thrown NetWorkError.
 * setDefaultThreadListener must be called first. client stores the activity and needDialog flag
 * that the handler reads later, and starts nothing when NetCheckReceiver.isConn is false.
 */
package com.lornenex.Super;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.qingshaojidi.JidiNewActivity;
import com.mivilia.tool.mDialog;
import com.mivilia.waika2015.Globals;

/**
 * functions: client()方法调用并执行net(),返回非null时可进行处理更新等,返回null时可进行提示,同时在该类中有网络异常和错误的相关处理
 */
public class DefaultThread {
	
	boolean needDialog = true;
	Activity activity;
	DefaultThreadListener l;
	ErrorListener error;
	NetWorkErrorListener network_error;
	Object o;

	Handler mHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			if(needDialog)mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				l.suc(msg.obj);			
				break;
			case 1:
				// The error paths run only when needDialog is true, so a quiet call reacts only to
				// success.
				if(needDialog){
					if(error == null){
						error();
					}else{
						error.error();
					}
				}
				break;
			case 2:
				// The built-in network_error runs only while no NetWorkErrorListener is set.
				if(needDialog && network_error == null)network_error((NetWorkError) msg.obj);
				break;
			}
		};
	};
	
	public DefaultThread setDefaultThreadListener(DefaultThreadListener l){
		this.l = l;
		return this;
	}

	public void client(Activity activity){
		client(activity, true);
	}
	
	public void client(Activity activity, boolean needDialog){
		this.needDialog = needDialog;
		if(l == null){
			Log.e(getClass().toString(), "set CallBack before call client");
			Log.e(getClass().toString(), "null Callback,client will not go on");
			return;
		}
		this.activity = activity;
		if(NetCheckReceiver.isConn(activity)){
			if(needDialog)mDialog.show(activity);
			new NetThread().start();
		}
	}
	
	class NetThread extends Thread{
		@Override
		public void run() {
			try {
				// The result goes into the shared field o before it is posted as msg.obj for code
				// 0.
				o = l.net();
				if(o != null){
					mHandler.sendMessage(mHandler.obtainMessage(0, o));
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e));
			}
		}
	}

	public void error(){
		
	}
	
	/**
	 * Copies the error's message and code into Globals and shows the message on
	 * JidiNewActivity.message1 when that static view exists.
	 */
	public void network_error(NetWorkError e){
		Log.e("network_error", "network_error");
		Globals.message = e.message;
		Globals.error = e.error;
		Log.e("Globals.error", Globals.error);
		if(JidiNewActivity.message1 != null)JidiNewActivity.message1.setText(e.message);
	}
	
	public static interface NetWorkErrorListener {
		public void network_error(NetWorkError e);
	}
	
	public static interface ErrorListener {
		public void error();
	}
	
	public static interface DefaultThreadListener {
		public Object net();
		public void suc(Object result);
	}
}
