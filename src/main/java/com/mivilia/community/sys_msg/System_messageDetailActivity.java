/*
 * Displays one system message passed in the launching Intent: its title, send time, content and a
 * picture loaded from its URL. mHandler reacts only to what = 1, by calling
 * mToast.OutOfMemoryError on this activity.
 */
package com.mivilia.community.sys_msg;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Sys_msg_list_line;

public class System_messageDetailActivity extends Activity {
	Sys_msg_list_line temp;
	public void finish(View v){
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_message_sysmsg_detail);
		// The Intent must carry a Sys_msg_list_line under "info"; its fields are read right away
		// to fill the views.
		temp = (Sys_msg_list_line)getIntent().getSerializableExtra("info");
		((TextView)findViewById(R.id.title)).setText(temp.n_title);
		((TextView)findViewById(R.id.time)).setText(temp.message_sendtime);
		((TextView)findViewById(R.id.content)).setText(temp.n_content);
		xutilsBitmap.downImg((ImageView)findViewById(R.id.icon), temp.message_picUrl, 0, 0);
	}
	
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			if(msg.what == 1){
				mToast.OutOfMemoryError(System_messageDetailActivity.this);
			}
		};
	};
}
