/*
 * Lists one week's booking slots for a base and lets the user act on a booked person. onCreate and
 * onResume both load week_yuyue_list through this activity's net() and suc(), which set the title,
 * show the book button only when is_yuyue is "Y", and bind time_list. show_menu decodes a tapped
 * avatar's tag: the current user's own entry opens an in-page menu, and anyone else's opens their
 * user center. The menu handlers use the yuyue_id and name saved by show_menu to cancel the
 * booking, start the sign-in scan or show the booking's QR code.
 */
package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.usercenter.UserCenterActivity;

import qrcode.QrCodeHelper;

public class JidiWeekYuyueListActivity extends DefaultActivity implements DataLoader.DataCallback  {
	ListView listView;
	String jidi_id,week_value,yuyue_id,name;
	Jidi jidi;
	JidiWeekYuyueListAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jidi_week_yuyue_list);
		Log.e("JidiWeekYuyueListActivity", "JidiWeekYuyueListActivity");
		jidi_id = getIntent().getStringExtra("jidi_id");
		week_value = getIntent().getStringExtra("week_value");
		listView = (ListView) findViewById(R.id.listView);
		new DataLoader().setDefaultThreadListener(this).client(this);

	}

	@Override
	public Object net() {
		return NetWorkGetter.week_yuyue_list(jidi_id, week_value);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading again on resume refreshes the list after the user returns from a screen this one
		// started, such as the booking or scan screen.
		new DataLoader().setDefaultThreadListener(this).client(this);
		
	}

	@Override
	public void suc(Object obj) {
		jidi = (Jidi) obj;
		((TextView) findViewById(R.id.title)).setText(jidi.title);
		if(jidi.is_yuyue.equalsIgnoreCase("Y")){
			findViewById(R.id.yuyue).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.yuyue).setVisibility(View.GONE);
		}
		adapter = new JidiWeekYuyueListAdapter(jidi.time_list);
		
		listView.setAdapter(adapter);
	}

	public void yuyue(View v) {
		startActivity(new Intent(this, JidiNewActivity.class).putExtra("jidi_id", jidi_id));
	}

	public void show_menu(View v) {
		
		// The tag follows the format built in JidiWeekUserListAdapter, e.g.
		// "12aYbNcNChangeTXThread7eLi".
		String temp=v.getTag().toString();
		// 预约编号位于分隔符 "ChangeTXThread" 与其后的 "e" 之间，"e" 之后为姓名
		int yuyueStart=temp.indexOf("ChangeTXThread")+"ChangeTXThread".length();
		// For the example, yuyueStart is 8 + 14 = 22 and the first "e" from there is at 23, so
		// yuyue_id is "7" and the name is everything from index 24, "Li".
		int nameStart=temp.indexOf("e",yuyueStart);
	 name = temp.substring(nameStart+1,temp.length());
		((TextView) findViewById(R.id.manage_name)).setText(name);
		// The name is saved on the QR button's tag so yuyueerweima() can show it later.
		findViewById(R.id.yuyueerweima).setTag(name);
		// uid and the three flags come from the first "a", "b" and "c"; in the example they are
		// "12", "Y", "N" and "N".
		String uid=temp.substring(0,temp.indexOf("a"));
		String is_show_quxiao=temp.substring(temp.indexOf("a")+1,temp.indexOf("b"));
		String is_show_qiandao=temp.substring(temp.indexOf("b")+1,temp.indexOf("c"));
		String is_show_qianli=temp.substring(temp.indexOf("c")+1,temp.indexOf("ChangeTXThread"));
		yuyue_id=temp.substring(yuyueStart,nameStart);
		Log.e("uid", uid);
		Log.e("name", name);
		Log.e("is_show_quxiao", is_show_quxiao);
		Log.e("is_show_qiandao", is_show_qiandao);
		Log.e("is_show_qianli", is_show_qianli);
		// Only the current user's own booking opens the in-page menu; another user's avatar opens
		// that user's center, and the name text below is updated either way.
		if(uid.equalsIgnoreCase(User.getUidString())){
			findViewById(R.id.dialog_null).setVisibility(View.VISIBLE);
			if(is_show_quxiao.equalsIgnoreCase("Y")){
				findViewById(R.id.cancel_yuyue).setVisibility(View.VISIBLE);
			}else{
				findViewById(R.id.cancel_yuyue).setVisibility(View.GONE);
			}
			// When both the sign-in and sign-out flags are "Y", the sign-in label wins.
			if(is_show_qiandao.equalsIgnoreCase("Y")){
				((TextView) findViewById(R.id.text_qiandao)).setText("签到");
				findViewById(R.id.text_qiandao).setVisibility(View.VISIBLE);
			}else if(is_show_qianli.equalsIgnoreCase("Y")){
				
				findViewById(R.id.text_qiandao).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.text_qiandao)).setText("签离");
			}else{
				findViewById(R.id.text_qiandao).setVisibility(View.GONE);
			}
			
		}else{
			startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", uid));
		}
		((TextView) findViewById(R.id.name)).setText(name);
		
	}

	public void usercenter(View v) {
		findViewById(R.id.dialog_null).setVisibility(View.GONE);
		startActivity(new Intent(this, UserCenterActivity.class).putExtra("uid", User.getUidString()));
		
	}
	
	/**
	 * Deletes the booking whose id the last show_menu saved, shows the server's message, then
	 * reloads the week list with the same steps as suc().
	 */
	public void cancel_yuyue(View v) {
		findViewById(R.id.dialog_null).setVisibility(View.GONE);
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				return NetWorkGetter.yuyue_delete(yuyue_id, User.getUidString());
			}
			
			@Override
			public void suc(Object Obj) {
				NetWorkError error=(NetWorkError) Obj;
				mToast.show(JidiWeekYuyueListActivity.this, error.message);
				new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
					
					@Override
					public Object net() {
						return NetWorkGetter.week_yuyue_list(jidi_id, week_value);
					}
					
					@Override
					public void suc(Object Obj) {
						jidi = (Jidi) Obj;
						((TextView) findViewById(R.id.title)).setText(jidi.title);
						if(jidi.is_yuyue.equalsIgnoreCase("Y")){
							findViewById(R.id.yuyue).setVisibility(View.VISIBLE);
						}else{
							findViewById(R.id.yuyue).setVisibility(View.GONE);
						}
						adapter = new JidiWeekYuyueListAdapter(jidi.time_list);
						
						listView.setAdapter(adapter);
					}
				}).client(JidiWeekYuyueListActivity.this);
				
			}
		}).client(this);
	}
	public void cancel(View v) {
		findViewById(R.id.dialog_null).setVisibility(View.GONE);
		
	}
	public void dialog_null(View v) {}
	/**
	 * Hides the QR panel that yuyueerweima() opened.
	 */
	public void queding(View v) {
		findViewById(R.id.relative_bg).setVisibility(View.GONE);
		
	}
	/**
	 * Starts the scan screen with this base, the saved booking id and fixed type values, and
	 * closes the menu.
	 */
	public void qiandao_qianli(View v) {
		startActivity(new Intent(this, JidiScanActivity.class).putExtra("jidi_id", jidi_id).putExtra("qiandao_type", "qiandao_v2").putExtra("zuzhizhe", "canyuzhe").putExtra("yuyue_id", yuyue_id));
		findViewById(R.id.dialog_null).setVisibility(View.GONE);
	}
	/**
	 * Shows the name saved on this view's tag and a QR code that encodes yuyue_id, so show_menu
	 * must have run before this.
	 */
	public void yuyueerweima(View v) {
		((TextView) findViewById(R.id.name1)).setText(v.getTag().toString());
		findViewById(R.id.relative_bg).setVisibility(View.VISIBLE);
		findViewById(R.id.dialog_null).setVisibility(View.GONE);
		ImageView image=(ImageView) findViewById(R.id.mycode2);
		
		Bitmap result=QrCodeHelper.encode(yuyue_id);
		image.setImageBitmap(result);
	}
}
