/*
 * Shows a preview of a user's cover: one of six layout slots is kept and filled from intent extras
 * with a title, text, a signature line and a background image read from a file, then styled by a
 * numeric style. Tapping save, when the network is connected, shows a loading dialog, renders the
 * image view to a bitmap file and uploads it with the texts on a SaveCoverThread. That thread
 * reports back through mHandler on the main thread, which closes the dialog and either finishes
 * with RESULT_OK or shows a toast. The back action finishes with RESULT_CANCELED.
 */
package com.mivilia.cover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.loading.LoadingDialog;

public class CoverSettingPreviewActivity extends Activity{

	TextView title,content,chupin;
	View img;
	/**
	 * Root views of the six preview slots; onCreate hides every slot except the one chosen by the
	 * position extra and reads its three text views.
	 */
	int[] position_ids = {R.id.position1,R.id.position2,R.id.position3,R.id.position4,R.id.position5,R.id.position6};
	
	/**
	 * Click handler bound from the layout; leaves without saving.
	 */
	public void finish(View v){
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_setting_preview);
		((TextView)findViewById(R.id.title)).setText(User.getUserName());
		
		int position = getIntent().getIntExtra("position", 0);
		// Positions 1 to 6 map to slot indexes 0 to 5, and a missing or zero position falls back
		// to the first slot; for example, 3 gives index 2.
		int num=0;
		if(position!=0)
			num = position-1;
		
		
		for (int i = 0; i < position_ids.length; i++) {
			if (i != num) {
				findViewById(position_ids[i]).setVisibility(View.GONE);
			}else {
				title = (TextView)findViewById(position_ids[i]).findViewById(R.id.fengmian_title);
				content = (TextView)findViewById(position_ids[i]).findViewById(R.id.fengmian_content);
				chupin = (TextView)findViewById(position_ids[i]).findViewById(R.id.chupin);
			}
		}
		
	
		// Titles longer than seven characters break after the seventh, so a ten-character title
		// ABCDEFGHIJ shows as ABCDEFG, a line break, then HIJ.
		if(getIntent().getStringExtra("title").length()>7){
			title.setText(getIntent().getStringExtra("title").substring(0, 7) + "\n" + getIntent().getStringExtra("title").substring(7,getIntent().getStringExtra("title").toString().length()));
		}else{	
			title.setText(getIntent().getStringExtra("title"));
		}
		
		content.setText(getIntent().getStringExtra("content"));
		// The signature line is the real name followed by a string resource suffix.
		chupin.setText(getIntent().getStringExtra("user_realname") + getResources().getString(R.string.chupin));
		
		//控制内容文字框的显示――――――――↓
		
		int width = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
		// Text over eleven characters is capped at half the screen width so it wraps, for example
		// 540 px on a 1080 px wide screen; shorter text keeps its natural width.
		if(content.getText().length() > 11)
			layoutParams.width = width/2;
		else
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		
		layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
		content.setLayoutParams(layoutParams);
		
		//控制内容文字框的显示――――――――↑
		
		String bitmapFilePath = getIntent().getStringExtra("bitmapFilePath");
		img = findViewById(R.id.img);

		FileInputStream bitmapFile = null;
		try {
			// A missing file is only logged, which leaves the preview with no background image;
			// the finally block closes the stream either way.
			bitmapFile = new FileInputStream(bitmapFilePath);
			img.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeStream(bitmapFile)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (bitmapFile != null) {
				try {
					bitmapFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		int style = getIntent().getIntExtra("style", 0);
		// Styles 1 to 3 switch all three texts to bold, italic or bold italic monospace; any value
		// other than 1 to 4 keeps the layout's own look.
		switch (style) {
		case 4:{
			// Style 4 replaces the content's params with LinearLayout ones and repeats the width
			// rule above.
			LinearLayout.LayoutParams clp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			if(content.getText().length() > 11)
				clp.width = width/2;
			else
				clp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			
			clp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
			content.setLayoutParams(clp);
			
			// The margin goes into the same params object, and the second setLayoutParams call
			// applies the 30 px left inset.
			clp.setMargins(30, 0, 0, 0);
			content.setLayoutParams(clp);
			content.setBackgroundResource(R.color.transparent);
			
			title.setTextSize(23.5f);
			title.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
			title.setTextColor(Color.parseColor("#ffff00"));
			
			content.setTextSize(15f);
			
			chupin.setTextColor(Color.parseColor("#ffff00"));
			
			
			chupin.setPadding(45, 15, 15, 15);
			// The signature gets TableRow params with a negative top margin, which pulls it 17 px
			// up toward the text above.
			TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT);
			lp.setMargins(45, -17, 0, 0);
			chupin.setLayoutParams(lp);
			}break;
		case 3:
			title.setTypeface(Typeface.MONOSPACE, Typeface.BOLD_ITALIC);
			content.setTypeface(Typeface.MONOSPACE, Typeface.BOLD_ITALIC);
			chupin.setTypeface(Typeface.MONOSPACE, Typeface.BOLD_ITALIC);
			break;
		case 2:
			title.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
			content.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
			chupin.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
			break;
		case 1:
			title.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
			content.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
			chupin.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
			break;
		default:
			break;
		}
	}
	
	private void dismissDialog() {
		// Dismisses only a dialog that is showing, so it does nothing when no save was started.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Created lazily once and reused for every save; it can be cancelled with back but not by
	 * touching outside it.
	 */
	private Dialog loadingDialog;
	private void showDialog(Context context) {
		// A dialog that is already showing is left alone, so repeated save taps do not stack
		// dialogs.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}
	
	public void save(View v){
		// Without a connection the tap does nothing.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			// The image view is captured as rendered and saved to a file by bitmapTool, and that
			// path is sent with the current texts; the signature text is passed as the name
			// argument.
			new SaveCoverThread(title.getText().toString(),content.getText().toString(),chupin.getText().toString(),bitmapTool.saveBitmap(this, bitmapTool.shootView(img))).start();
		}
	}
	
	/**
	 * Runs the upload off the main thread and posts the outcome to mHandler as what 0, 1 or 2.
	 */
	class SaveCoverThread extends Thread{
		String title;
		String content;
		String path;
		String name;
		
		public SaveCoverThread(String title,String content,String name,String path){
			this.title = title;
			this.content = content;
			this.path = path;
			this.name = name;
		}
		
		@Override
		public void run() {
			super.run();
			try {
				// A returned NetWorkError carries the server's message and is treated as success
				// (what 0); a null return becomes what 1, and a thrown one becomes what 2 with its
				// message.
				NetWorkError nE = NetWorkGetter.set_user_fengmian(title, content, name, path);
				if(nE!=null){
					mHandler.sendMessage(mHandler.obtainMessage(0, nE.message));
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
	
	// 0: reply with a message, 1: no reply, 2: request failed with a message
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The dialog closes for every outcome before the outcome is handled.
			dismissDialog();
			switch (msg.what) {
			case 0:
				mToast.show(CoverSettingPreviewActivity.this, msg.obj.toString());
				// Only case 0 returns RESULT_OK and closes the preview; cases 1 and 2 keep it open
				// so the user can try again.
				CoverSettingPreviewActivity.this.setResult(RESULT_OK);
				finish();
				break;
			case 1:
				mToast.error(CoverSettingPreviewActivity.this);
				break;
			case 2:
				mToast.show(CoverSettingPreviewActivity.this, msg.obj.toString());
				break;
			default:
				break;
			}
		};
	};
	
}
