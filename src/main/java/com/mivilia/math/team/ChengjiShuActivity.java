/*
 * Loads and shows one team match's scores and its list of rows. onCreate reads "sid" and, only if
 * the network check passes, shows a loading dialog and starts ChengjiShuLoader. That thread
 * fetches the data with NetWorkGetter.team_small, stores it in chengjiShu and posts a code to
 * mHandler. The handler runs on the main thread, dismisses the dialog and either calls init or
 * shows a toast. With no connection nothing is fetched and the layout keeps its default contents.
 */
package com.mivilia.math.team;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Chengji_Shu;

import app.loading.LoadingDialog;

public class ChengjiShuActivity extends Activity {
	private Dialog loadingDialog;
	Chengji_Shu chengjiShu;
	int sid;
	/**
	 * Message codes: 0 means chengjiShu is ready, 1 means the fetch returned null, and 2 carries
	 * the NetWorkError message in obj.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler  = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The dialog is dismissed before the switch, so it closes for every code, including
			// ones that are not handled.
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();				
				break;

			case 1:
				mToast.error(ChengjiShuActivity.this);
				break;
			case 6:
				mToast.OutOfMemoryError( ChengjiShuActivity.this );
				break;
			case 2:
				mToast.show(ChengjiShuActivity.this, msg.obj.toString());				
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
	 * One dialog is created lazily and reused; it can be cancelled with back but not by a tap
	 * outside it.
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

	Button share;	
	
	/**
	 * Writes chengjiShu off the main thread; init reads it only after message 0 arrives, so the
	 * view code never sees it half-set.
	 */
	class ChengjiShuLoader extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				// Any exception other than NetWorkError is not caught here and ends the thread
				// without sending a message, leaving the dialog showing.
				chengjiShu = NetWorkGetter.team_small(sid);
				if (chengjiShu != null) {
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
	 * Must run only after a successful load, since it reads every field of chengjiShu without null
	 * checks.
	 */
	void init(){
		((TextView)findViewById(R.id.title)).setText(chengjiShu.event_name);
		((TextView)findViewById(R.id.name1)).setText(chengjiShu.event_left);
		((TextView)findViewById(R.id.name2)).setText(chengjiShu.event_right);
		((TextView)findViewById(R.id.score1)).setText("" + chengjiShu.event_left_score);
		((TextView)findViewById(R.id.score2)).setText("" + chengjiShu.event_right_score);
		adapter = new ChengjiShuAdapter(this, chengjiShu.list);
		((ListView) findViewById(R.id.listView1)).setAdapter(adapter);

		
		xutilsBitmap.downImg(((ImageView)findViewById(R.id.icon)),chengjiShu.event_logoUrl,R.drawable.loads);		
		xutilsBitmap.downImg(((ImageView)findViewById(R.id.icon1)),chengjiShu.event_left_picUrl,R.drawable.loads);		
		xutilsBitmap.downImg(((ImageView)findViewById(R.id.icon2)),chengjiShu.event_right_picUrl,R.drawable.loads);	
		    
	}	
	ChengjiShuAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.team_chengji_shu);
		// A missing extra gives sid 0, and that value is still sent to the server.
		sid = getIntent().getIntExtra("sid", 0 );
	    if( NetCheckReceiver.isConn(this) ){
	    	showDialog(this);
	    	new ChengjiShuLoader().start();
	    }
		((ImageView)findViewById(R.id.icon2)).setVisibility(View.GONE);
		((ImageView)findViewById(R.id.icon1)).setVisibility(View.GONE);
		share = (Button) findViewById( R.id.back);
	}

}
