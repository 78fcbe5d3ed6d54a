/*
 * Camera code scanner that turns a decoded code into a follow request for the logged-in user, plus
 * a bottom menu for showing one's own code or picking a code image from the album. Camera results
 * go through handleDecode, which sends NetWorkGetter.friend_add_new and closes the screen on
 * reply. Album results come back through onActivityResult with request code 0 and open the user
 * centre for the decoded number instead. The menu dialog is kept in selectDialog so that dismiss()
 * and each menu button can close it.
 */
package com.mivilia.cover.friendlist;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.mToast;
import com.mivilia.usercenter.UserCenterActivity;
import com.google.zxing.Result;
import com.zijunlin.zxing.capturescan.CaptureActivity;
import com.zijunlin.zxing.localscan.LocalScan;

public class FriendListAddFocusScanActivity extends CaptureActivity {
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_friendlist_addfocus_scan);
		setLibrary(true);
		super.onCreate(savedInstanceState);
		requestPhotoPermissionsNeedBack(new PermissionCallback() {
			@Override
			public void onGet() {

			}

			@Override
			public void notGet() {
				ActivityHelper.discard(this);
			}
		});
	}
	/**
	 * 销毁弹出框
	 */
	public void dismiss(){
		if(selectDialog!=null && selectDialog.isShowing())
			selectDialog.dismiss();
	}
	/**
	 * 处理扫描结果
	 */
	@Override
	public void handleDecode(Result result, Bitmap barcode) {
		defaultHandleDecode();
		try {
			String uid = result.getText();
			// An empty result shows a toast and resumes the preview without sending a request.
			if(TextUtils.isEmpty(uid)){
				ToastUtils.toast(FriendListAddFocusScanActivity.this,"扫描失败");
				continuePreview();
				return;
			}
			// The scanned text is sent unchanged as the friend uid, with the current user's uid
			// taken from User; when the reply arrives its message is toasted and the scanner
			// finishes.
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public void suc(Object obj) {
					mToast.show(FriendListAddFocusScanActivity.this, ((NetWorkError)obj).message);
					FriendListAddFocusScanActivity.this.finish();
				}
				@Override
				public Object net() {
					Log.e("friend_uid",String.valueOf(uid));
					return NetWorkGetter.friend_add_new(User.getUidString(), String.valueOf(uid));
				}
			}).client(this);
		} catch (NumberFormatException e) {
			mToast.show(FriendListAddFocusScanActivity.this, getResources().getString(R.string.friendlistaddfocusscan_wuxiao_erweima));
			continuePreview();
		}
	}
	@Override
	public void finish(View view) {
		this.finish();
	}
	Dialog selectDialog;
	public void more(View view) {
		// The dialog reuses a shared layout whose focus and message buttons are relabelled below
		// with the friendlistaddfocusscan_my_erweima and
		// friendlistaddfocusscan_albumchoose_erweima strings.
		selectDialog = new Dialog(this, R.style.dialog);
		selectDialog.setContentView(R.layout.cover_articlelist_dialog);
		Button focus = (Button)selectDialog.findViewById(R.id.focus);
		focus.setText(getResources().getString(R.string.friendlistaddfocusscan_my_erweima));
		Button message = (Button)selectDialog.findViewById(R.id.message);
		message.setText(getResources().getString(R.string.friendlistaddfocusscan_albumchoose_erweima));
		Window window = selectDialog.getWindow();
		window.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		selectDialog.setCanceledOnTouchOutside(true);
		selectDialog.show();
		// The shared dialog's 主页 has nothing to do here.
		selectDialog.findViewById(R.id.homepage).setVisibility(View.GONE);
		selectDialog.findViewById(R.id.focus).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no logged-in user there is no own code to show, so the login screen opens
				// and the dialog stays up.
				if (User.user !=null) {
					FriendListAddFocusScanActivity.this.startActivity(new Intent(FriendListAddFocusScanActivity.this,CoverPersonErweimaActivity.class).putExtra("uid", User.getUidString()));
					dismiss();
				}else {
					FriendListAddFocusScanActivity.this.startActivity(new Intent(FriendListAddFocusScanActivity.this,LoginActivity.class));
				}
			}
		});
		selectDialog.findViewById(R.id.message).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 0 links the picked image's result to the single case handled in
				// onActivityResult.
				FriendListAddFocusScanActivity.this.startActivityForResult(new Intent(FriendListAddFocusScanActivity.this,LocalScan.class), 0);
				dismiss();
			}
		});
		selectDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are ignored.
		if (resultCode != RESULT_OK) return;
		switch (requestCode) {
		case 0:
			// The decoded text must be a whole number: "123" opens the user centre with uid "123"
			// and closes the scanner, while "abc" or " 123" fails parseInt, shows the invalid-code
			// toast and resumes the preview.
			if (data == null) return;
			try {
				final int uid = Integer.parseInt(data.getStringExtra("data"));
				startActivity(new Intent(FriendListAddFocusScanActivity.this,UserCenterActivity.class).putExtra("uid", uid+""));
				FriendListAddFocusScanActivity.this.finish();
			} catch (NumberFormatException e) {
				mToast.show(FriendListAddFocusScanActivity.this, getResources().getString(R.string.friendlistaddfocusscan_wuxiao_erweima));
				continuePreview();
			}
			break;
		}
	}
}
