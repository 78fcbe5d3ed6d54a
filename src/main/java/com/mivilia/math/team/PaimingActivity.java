/*
 * Loads and shows a ranking for one team event, with the same loader and handler flow and layout
 * as the other team screens. The data comes from NetWorkGetter.team_shuban, and init hides both
 * score fields. onCreate also stores the name labels and side icons in static fields. heng() and
 * shu() can then switch this screen between two looks without a reference to the activity.
 * onDestroy clears those fields only when they still belong to the instance being destroyed.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Paiming;

import app.loading.LoadingDialog;

public class PaimingActivity extends Activity {
	private Dialog loadingDialog;	
	Paiming paiming;
	int sid;
	@SuppressLint("HandlerLeak")
	Handler mHandler  = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Every message closes the loading dialog first, whatever its code.
			dismissDialog();
			switch (msg.what) {
			case 0:
				init();				
				break;

			case 1:
				mToast.error(PaimingActivity.this);
				break;
			case 6:
				mToast.OutOfMemoryError( PaimingActivity.this );
				break;
			case 2:
				mToast.show(PaimingActivity.this, msg.obj.toString());				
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
	 * Reuses the single dialog instance; it can be cancelled with back but not by touching outside
	 * it.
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
	
	
	class PaimingLoader extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				// A null result becomes code 1, and a NetWorkError becomes code 2 with its message
				// shown as a toast.
				paiming = NetWorkGetter.team_shuban(sid);
				if (paiming != null) {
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
	 * Static view references let heng() and shu() be called without an instance; they point at the
	 * most recently created PaimingActivity's views until that activity is destroyed.
	 */
	static TextView left, right;
	static ImageView icon1, icon2;
	/**
	 * Shows both icons and lets the names wrap to 5 lines with no background; each field is
	 * null-checked, so calling this with no live screen does nothing.
	 */
	public  static void heng(){
		if ( icon1 != null  ) {
			icon1.setVisibility(View.VISIBLE);
		}
		if ( icon2 != null  ) {
			icon2.setVisibility(View.VISIBLE);
		}
		if(  left != null ){
			left.setMaxLines(5);
			left.setBackgroundDrawable( null );
		}
		if(  right != null ){
			right.setMaxLines(5);
			right.setBackgroundDrawable( null );
		}
	}
	/**
	 * Hides both icons, keeps the names to one line and sets the team_china and team_korea
	 * drawables behind the left and right names.
	 */
	public  static void shu(){
		if ( icon1 != null  ) {
			icon1.setVisibility(View.GONE);
		}
		if ( icon2 != null  ) {
			icon2.setVisibility(View.GONE);
		}
		if(  left != null ){
			left.setMaxLines(1);
			left.setBackgroundResource( R.drawable.team_china );
		}
		if(  right != null ){
			right.setMaxLines(1);
			right.setBackgroundResource( R.drawable.team_korea );
		}
	}
	/**
	 * Runs only on code 0, so paiming is set; the score views are hidden because this screen shows
	 * a ranking, not a score.
	 */
	void init(){
		((TextView)findViewById(R.id.title)).setText(paiming.event_name);
		((TextView)findViewById(R.id.name1)).setText(paiming.event_left);
		((TextView)findViewById(R.id.name2)).setText(paiming.event_right);
		((TextView)findViewById(R.id.score1)).setVisibility( View.GONE);
		((TextView)findViewById(R.id.score2)).setVisibility( View.GONE);
		adapter = new PaimingAdapter(this, paiming);
		((ListView) findViewById(R.id.listView1)).setAdapter(adapter);

		
		xutilsBitmap.downImg(((ImageView)findViewById(R.id.icon)),paiming.event_logoUrl,R.drawable.loads);	
		
		xutilsBitmap.downImg(((ImageView)findViewById(R.id.icon1)),paiming.event_left_picUrl,R.drawable.loads);		
		xutilsBitmap.downImg(((ImageView)findViewById(R.id.icon2)),paiming.event_right_picUrl,R.drawable.loads);	
		    
	}	
	PaimingAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.team_chengji_shu);
		// Falls back to 0 when the Intent has no "sid".
		sid = getIntent().getIntExtra("sid", 0 );
	    if( NetCheckReceiver.isConn(this) ){
	    	showDialog(this);
	    	new PaimingLoader().start();
	    }
		// Set in every onCreate, so a newer instance replaces the references of an older one that
		// is still alive.
		left = (TextView) findViewById( R.id.name1 );
		right = (TextView) findViewById( R.id.name2 );
		icon2 = (ImageView) findViewById( R.id.icon2 );
		icon1 = (ImageView) findViewById( R.id.icon1 );
	}

	@Override
	protected void onDestroy() {
		// Checking the view's context keeps a newer instance's references when an older instance
		// is destroyed after it.
		if( left != null && left.getContext() == this ){
			left = null;
			right = null;
			icon1 = null;
			icon2 = null;
		}
		// The statics are cleared before the base call, so heng() and shu() stop touching this
		// screen's views once it is being destroyed.
		super.onDestroy();
	}

}
