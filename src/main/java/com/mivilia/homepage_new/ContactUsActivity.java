/*
 * Shows a contact page. The layout is set, then a DataLoader is started with this activity as both
 * data source and callback, and suc fills the header image, title and list from the loaded
 * ContactUs.
 */
package com.mivilia.homepage_new;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;

public class ContactUsActivity extends DefaultActivity implements DataLoader.DataCallback{
	private static final String TAG = "ContactUsActivity";
	ContactUs contactus;
	mListView mListView;
	@Override
	public Object net() {
		return NetWorkGetter.contact_us();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+ this.getClass().getName());
		setContentView(R.layout.contack_us);
		mListView=(mListView)findViewById(R.id.mListView);
		// mListView is looked up before loading starts because suc attaches the adapter to it.
		new DataLoader().setDefaultThreadListener(this).client(this);
	}
	

	@Override
	public void suc(Object obj) {
		// The loaded object must be a ContactUs, or this cast throws ClassCastException.
		contactus = (ContactUs)obj;
		xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.bottom_ad), contactus.pic, 0);
		((TextView)findViewById(R.id.title)).setText(contactus.title);
		ContactUsAdapter adapter = new ContactUsAdapter(contactus.list);
		mListView.setAdapter(adapter);
		
	}
	
}
