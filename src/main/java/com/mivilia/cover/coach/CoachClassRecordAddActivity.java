/*
 * Lets the user record a training entry for a player. getName opens the scan screen with request
 * code 10, and a result with code 20 supplies the player's uid. That uid is looked up through
 * get_player_name so that suc() can show the name on the name button and keep the returned Score.
 * commit checks that name, time and content are filled, then a background thread posts the entry
 * with class_record_add. Errors come back through mHandler, which shows the returned message on
 * the main thread.
 */
package com.mivilia.cover.coach;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.vo.Score;
import com.mivilia.waika2015.WaikaInputPlayterScanActivity;

public class CoachClassRecordAddActivity extends Activity implements DataLoader.DataCallback{
	private EditText mEtTime;
	private EditText mEtContent;
	private Button mEtName;
	private String uid;
	private DataLoader mThread;
	private final int ADD_FINISH = 0;
	public Score socre;
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			
			switch(msg.what){
			case ADD_FINISH:
				String message = (String) msg.obj;
				Toast.makeText(CoachClassRecordAddActivity.this, message, Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};
	private Bitmap bitmap;
	private EditText mEtContent2;
	private EditText mEtTime2;
	public void back(View v){
		finish();
	}
	public void upload(View v){
		
	}
	/**
	 * All three checks show the same toast and stop at the first empty field, so nothing is sent
	 * until name, time and content all have text.
	 */
	public void commit(View v){
		if(TextUtils.isEmpty(mEtName.getText().toString())){
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if(TextUtils.isEmpty(mEtTime.getText().toString())){
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if(TextUtils.isEmpty(mEtContent.getText().toString())){
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		new ClassRecordAddThread().start();
		
	}
	private String bitmapFilePath;
	public void getName(View v){
		Intent intent = new Intent(this,WaikaInputPlayterScanActivity.class);
		startActivityForResult(intent, 10);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from other requests, or with any result code but 20, are ignored and leave uid
		// unchanged.
		if(requestCode==10&&resultCode==20){
			Bundle bundle=data.getExtras();; 
			uid=bundle.getString("uid");
			// The loader is created on the first scan and reused for later scans.
			if(mThread==null){
				mThread=new DataLoader().setDefaultThreadListener(this);
			}
			mThread.client(this);
			
		}
	}
	@Override
	public void suc(Object o) {
		Score s = (Score) o;
		socre=s;
		mEtName.setText(s.name);
		mEtName.setBackgroundResource(R.drawable.waika_coach_edit);
	}
	@Override
	public Object net() {
		return NetWorkGetter.get_player_name(uid);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_zuji_jifenadd_peixun);
		super.onCreate(savedInstanceState);
		Button back = (Button) findViewById(R.id.back);
		Button commit = (Button) findViewById(R.id.commit);
		mEtName = (Button) findViewById(R.id.coach_name);
		mEtTime = (EditText) findViewById(R.id.peixun_time);
		mEtContent = (EditText) findViewById(R.id.peixun_content);
	}
	
	class ClassRecordAddThread extends Thread{
		@Override
		public void run() {
			NetWorkError e = NetWorkGetter.class_record_add(User.getUidString(), uid+"", mEtTime.getText().toString(), mEtContent.getText().toString(), mEtName.getText().toString());
			// Only a non-null error produces a message, so a successful add shows no toast. If no
			// player was scanned, uid is still null and uid+"" sends the text "null".
			if(e!=null){
				Message msg = Message.obtain();
				msg.obj = e.message;
				msg.what = ADD_FINISH;
				mHandler.sendMessage(msg);
			}
		}
	}
	
}
