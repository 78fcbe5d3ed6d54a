/*
 * Loads and shows the second kind of team result for one event, reusing the team_chengji_shu
 * layout. onCreate reads "sid" and, when connected, shows a loading dialog and starts
 * ChengjiHengLoader. That thread fetches via NetWorkGetter.team_heng into chengjiHeng and posts a
 * code to mHandler. On the main thread, code 0 fills the header and hands the whole result to
 * Chengji_hengAdapter, while the other codes show a toast.
 */
package com.mivilia.math.team;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Chengji_heng;

import app.loading.LoadingDialog;

public class Chengji_hengActivity extends Activity {
	private Dialog loadingDialog;	
	Chengji_heng chengjiHeng;
	int sid;
	@SuppressLint("HandlerLeak")
	Handler mHandler  = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Closes the loading dialog for every message, before any branch runs.
			dismissDialog();
			// Code 0 is sent on success, 1 when the result is null, and 2 with the NetWorkError
			// text in obj.
			switch (msg.what) {
			case 0:
				init();				
				break;

			case 1:
				mToast.error(Chengji_hengActivity.this);
				break;
			case 6:
				mToast.OutOfMemoryError( Chengji_hengActivity.this );
				break;
			case 2:
				mToast.show(Chengji_hengActivity.this, msg.obj.toString());				
				break;
			default:
				break;
			}
		};
	};
	
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Returns early if the dialog is already up, so calling this twice does not stack dialogs.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing())
			return;
		if( loadingDialog == null ){
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);			
		}
		loadingDialog.show();
	}
	

	
	class ChengjiHengLoader extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				// The field is written on this worker thread and read in init only after code 0
				// reaches the main thread.
				chengjiHeng = NetWorkGetter.team_heng(sid);
				if (chengjiHeng != null) {
					mHandler.sendEmptyMessage(0);
				}else{
					mHandler.sendEmptyMessage(1);				
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message ));	
			}
		}
	}

	/**
	 * Assumes chengjiHeng is non-null, which holds because only code 0 leads here.
	 */
	void init(){
		((TextView)findViewById(R.id.title)).setText(chengjiHeng.event_name);
		((TextView)findViewById(R.id.name1)).setText(chengjiHeng.event_left);
		((TextView)findViewById(R.id.name2)).setText(chengjiHeng.event_right);
		((TextView)findViewById(R.id.score1)).setText("" + chengjiHeng.event_left_score);
		((TextView)findViewById(R.id.score2)).setText("" + chengjiHeng.event_right_score);
		// The adapter receives the whole result, not just its list, because each row also needs
		// the event's left and right picture URLs.
		adapter = new Chengji_hengAdapter(this, chengjiHeng);
		((ListView) findViewById(R.id.listView1)).setAdapter(adapter);

		
		xutilsBitmap.downImg(((ImageView)findViewById(R.id.icon)),chengjiHeng.event_logoUrl,R.drawable.loads);	
		
		xutilsBitmap.downImg(((ImageView)findViewById(R.id.icon1)),chengjiHeng.event_left_picUrl,R.drawable.loads);		
		xutilsBitmap.downImg(((ImageView)findViewById(R.id.icon2)),chengjiHeng.event_right_picUrl,R.drawable.loads);	
		    
	}	
	Chengji_hengAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same layout as the other team screens, so the same view ids are used here.
		setContentView(R.layout.team_chengji_shu);
		// Defaults to 0 when the caller gave no "sid".
		sid = getIntent().getIntExtra("sid", 0 );
	    if( NetCheckReceiver.isConn(this) ){
	    	showDialog(this);
	    	new ChengjiHengLoader().start();
	    }
		((TextView)findViewById(R.id.name1)).setBackgroundDrawable(null);
		((TextView)findViewById(R.id.name2)).setBackgroundDrawable(null);
	}

}
