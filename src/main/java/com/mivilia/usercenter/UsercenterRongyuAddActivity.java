/*
 * Screen for adding an honor entry: a picked image plus a title is uploaded for the current user.
 * Image picking goes through ImageSelectActivity's click handling, and add later reads the chosen
 * path from the icon's tag. add fills files, checks the title, then runs a DataLoader whose net
 * sends NetWorkGetter.rongyu_add. On success, suc shows a toast, sets RESULT_OK and closes the
 * screen.
 */
package com.mivilia.usercenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.ImageSelectActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

import java.util.HashMap;
import java.util.Map;

public class UsercenterRongyuAddActivity extends ImageSelectActivity implements ImageSelectActivity.ImageSelectListener{
	/**
	 * Holds the multipart file fields for the upload under the key "pic_file". net reads it when
	 * the request runs.
	 */
	final Map<String, String> files = new HashMap<String, String>();
	private static final String TAG = "UsercenterRongyuAddActi";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + getClass().getName() );
		setContentView(R.layout.usercenter_rongyu_add);
		// icon is inherited from ImageSelectActivity, and add reads the selected path from its
		// tag.
		icon = (ImageView) findViewById(R.id.image_logo);
	}

	public void add_pic(View v) {
		// Passes the click to ImageSelectActivity to start picking an image.
		super.onClick(v);
	}
	String bitmapFilePath;
	public void add(View view) {
		// If no path is tagged, files is left as it is, so the upload can go ahead without a
		// picture.
		if (icon.getTag() != null && icon.getTag() != "") {
			bitmapFilePath = icon.getTag().toString();// 得到图片,赋予bitmapFilePath
			files.put("pic_file", bitmapFilePath);
			findViewById(R.id.image_logo).setVisibility(View.GONE);
			Log.e(TAG, "param-----" + files.toString());
		}

		// The title is URL-encoded before the empty check. net reads and encodes the field again
		// when the request runs.
		if (!tool.isStrEmpty(tool.urlCode(((EditText) findViewById(R.id.rongyu_name_edit)).getText().toString())) && files != null) {

			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					return NetWorkGetter.rongyu_add(User.getUidString(), tool.urlCode(((EditText) findViewById(R.id.rongyu_name_edit)).getText().toString()), files);
				}       
				@Override
				public void suc(Object back) {
					mToast.show(UsercenterRongyuAddActivity.this, "上传成功");
					// The list screen reloads in its onResume, so it shows the new entry after
					// this activity finishes.
					setResult(Activity.RESULT_OK);
					finish();
				}
			}).client(this);
		} else {
			mToast.show(this, "输入标题不能为空 ，请重新上传");
		}

	}

	/**
	 * Left empty; add gets the selection from icon's tag instead.
	 */
	@Override
	public void OnImageSelectOut(String path, Bitmap bitmap) {

	}
}
