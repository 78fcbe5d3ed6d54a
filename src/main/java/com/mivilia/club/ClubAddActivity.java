/*
 * Lets the user pick a logo and name a club for a field chosen on an earlier screen, then submits
 * it. onCreate reads field_uid and field_name from the intent and shows the name on a button.
 * commit adds the chosen image path, then in the loader's net() reads the button and text box,
 * URL-encodes them and posts them with the current user id. On success it shows the server's
 * message and opens ClubListActivity for that user.
 */
package com.mivilia.club;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.ImageSelectActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.util.HashMap;
import java.util.Map;

import logging.AppLogger;

public class ClubAddActivity extends ImageSelectActivity implements
		ImageSelectActivity.ImageSelectListener {


	String field_uid;
	String select_name = "";
	String bitmapFilePath;
	String club_name = "";
	/**
	 * Lives as long as the activity, so a pic entry added by one commit stays for later ones.
	 */
	final Map<String, String> files = new HashMap<String, String>();

	private static final String TAG = "ClubAddActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club_add);
		// The base class's icon field; its tag holds the chosen image path that commit reads.
		icon = (ImageView) findViewById(R.id.image_logo);
		field_uid = getIntent().getStringExtra("field_uid");
		select_name = getIntent().getStringExtra("field_name");
		((Button)findViewById(R.id.button_filed_name)).setText(select_name);
	}

	public void choose_photo(View view) {
		onClick(view);
	}

	public void choose_city(View view) {
		startActivity(new Intent(this, ClubChooseCityActivity.class));
	}

	@Override
	public void OnImageSelectOut(String filepath, Bitmap bitmap) {
	}

	public void commit(View view) {
		// Without a tagged path the request is sent with no pic entry.
		if (icon.getTag() != null&&icon.getTag()!="") {
			bitmapFilePath = icon.getTag().toString();
			files.put("pic", bitmapFilePath);
			AppLogger.log(TAG, "param-----" + files.toString());
		}
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			
			@Override
			public Object net() {
				select_name = ((Button)findViewById(R.id.button_filed_name)).getText().toString();
				club_name = ((EditText)findViewById(R.id.editText1)).getText().toString();
				return NetWorkGetter.user_club_add(User.getUidString(), tool.urlCode(select_name), tool.urlCode(club_name), files);
			}
			
			@Override
			public void suc(Object object) {
				// The result is cast to NetWorkError, so the text in its message field is what the
				// toast shows.
				NetWorkError n=(NetWorkError) object;
				mToast.show(ClubAddActivity.this, n.message);
				setResult(RESULT_OK);
				startActivity(
						new Intent(ClubAddActivity.this, ClubListActivity.class)
								.putExtra("uid", User.getUidString()));
			}
		}).client(this);
		
	}

}
