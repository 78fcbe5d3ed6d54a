/*
 * Lets the signed-in user edit their name, email and chadian value and pick a new avatar, then
 * uploads the changes on a worker thread. initViews fills the fields and the avatar from the
 * cached User. A picked image arrives in onGetToImage, which previews it and records its file
 * path. save shows a loading dialog and starts an update thread, which posts its outcome to
 * MHandler. The handler dismisses the dialog, shows the message and closes the screen on success,
 * and the activity, thread and handler share bitmapFilePath and loadingDialog.
 */
package com.mivilia.setting;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;

import app.loading.LoadingDialog;

public class PersonSettingActivity extends AbstractReadImageActivity {
   ImageView icon;
   MHandler mHandler = new MHandler(this);
   /**
    * Absolute path of the avatar picked in onGetToImage; it stays null until an image is picked
    * and is passed with every save.
    */
   String bitmapFilePath;
   Bitmap bitmap = null;
   /**
    * Created lazily by showDialog and reused for later saves.
    */
   private Dialog loadingDialog;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

@Override
protected void initViews() {
	icon = (ImageView) findViewById(R.id.imageView1);
	setAspectWH_and_outWH(0, 1, 1, 220, 220);
	xutilsBitmap.downImg(icon, User.getTouxiangUrl(),R.drawable.loads);
	TextView name = (TextView) findViewById(R.id.name);
	name.setText(User.getUserName());
	// The email is read straight from User.user; any match of the "@bw.com" regex shortens the
	// string, so such addresses are shown as an empty field.
	String email = User.user.email;
	if (email.length() != email.replaceAll("@bw.com", "").length())
		email = "";
	TextView t = (TextView) findViewById(R.id.email);
	t.setText(email);
	t = (TextView) findViewById(R.id.chadian);
	t.setText(User.getChaDian());
}

   /**
    * Static, holding only a weak reference, so queued messages do not keep a finished activity
    * alive; it is bound to the Looper of the thread that constructs the activity.
    */
   static class MHandler extends Handler {
      WeakReference<PersonSettingActivity> mActivity;

      MHandler(PersonSettingActivity activity) {
         mActivity = new WeakReference<PersonSettingActivity>(activity);
      }

      @Override
      public void handleMessage(Message msg) {
         final PersonSettingActivity theActivity = mActivity.get();
         // Drops the message if the activity was collected or destroyed before it arrived.
         if (theActivity == null || theActivity.isDestroyed())
            return;
         super.handleMessage(msg);
         // Every outcome ends the wait, so the dialog is dismissed before the code is examined.
         theActivity.dismissDialog();
         // what 0 is a failure toast, 1 a success toast followed by closing the screen, and 3 the
         // out-of-memory notice; any other code only dismisses the dialog.
         switch (msg.what) {
         case 0:
            mToast.show(theActivity,  msg.obj.toString());
            break;
         case 1:
        	mToast.show(theActivity, msg.obj.toString());
            theActivity.finish();
            break;
         case 3:
        	mToast.OutOfMemoryError(theActivity);
            break;
         }
      }
   }

   public void finish(View view) {
      this.finish();
   }

   //打开系统相机选项
   public void camera(View view) {
	  this.showFromWhere(0);
   }

   public void save(View view) {
	   // The dialog goes up before validation, so the empty-field branch below must dismiss it
	   // again.
	   showDialog(PersonSettingActivity.this);
      String name = ((TextView) PersonSettingActivity.this.findViewById(R.id.name)).getText().toString();
      String email = ((TextView) PersonSettingActivity.this.findViewById(R.id.email)).getText().toString();
      String chadian =
      ((TextView) PersonSettingActivity.this.findViewById(R.id.chadian)).getText().toString();
       // All three fields must be non-empty; for example, a blank email skips the upload and shows
       // must_notnull.
       if (! (tool.isStrEmpty(name) || tool.isStrEmpty(email) || tool.isStrEmpty(chadian) )) {
          new update(name, email, chadian).start();
       } else {
            dismissDialog();
            mToast.show(PersonSettingActivity.this,getResources().getString(R.string.must_notnull));
       }
   }

   /**
    * Worker that performs the blocking upload and reports back only through mHandler; as an inner
    * class it reads bitmapFilePath and the push checkbox from the activity when it runs.
    */
   class update extends Thread {
      String realname;
      String email;
      String chadian;

      public update(String realname, String email, String chadian) {
         this.realname = realname;
         this.email = email;
         this.chadian = chadian;
      }

      @Override
      public void run() {
         super.run();
         NetWorkError e = null;
         try {
            // Only the name is URL-encoded with tool.urlCode; email and chadian are passed as
            // entered.
            String name = tool.urlCode(realname);
            e = NetWorkGetter.update_member_info(name, email, chadian,
            	bitmapFilePath,((CheckBox)findViewById(R.id.push)).isChecked());
         } catch (NetWorkError exp) {
            e = exp;
         }
         Message msg = mHandler.obtainMessage();
         // The server result arrives as a NetWorkError, either returned or thrown; null means no
         // result and is shown as a connection error.
         if (e == null) {
            msg.what = 0;
            msg.obj = getResources().getString(R.string.link_server_error);
         } else if (e.error.equalsIgnoreCase("0")) {
            msg.what = 1;
            msg.obj = e.message;
            User.setUserName(realname);
            User.user.email = email;
            User.setChaDain(chadian);
            tool.deleTouxiangCache();
            if (! tool.isStrEmpty(bitmapFilePath)){
	            File file =new File(bitmapFilePath);
	            if (file.exists())
	            	file.delete();
            }
         }
         else {
            msg.what = 0;
            msg.obj = e.message;
         }
         mHandler.sendMessage(msg);
      }
   }

@Override
protected int attachLayoutRes() {
	return R.layout.home_personsetting;
}

@Override
public void onGetToImage(int TYPE, File bitmapFile, Uri tag) {
	// Only TYPE 0 is handled: the picked file is previewed through Glide and its path is kept for
	// the next save; other types are ignored.
	switch (TYPE) {
	case 0:
		GlideUtils.loadImageViewCache(this, bitmapFile.getAbsolutePath(), icon);
		bitmapFilePath = bitmapFile.getAbsolutePath();
		break;
	default:
		break;
	}
}

   private void dismissDialog() {
      if (loadingDialog!=null&&loadingDialog.isShowing()) {
         loadingDialog.dismiss();
      }
   }

   /**
    * Reuses one shared dialog and returns early if it is already showing, so repeated taps do not
    * stack dialogs; back can cancel it but outside touches cannot.
    */
   private void showDialog(Context thiz) {
      if (loadingDialog!=null&&loadingDialog.isShowing()) {
         return;
      }
      if (loadingDialog==null) {
         loadingDialog = LoadingDialog.create(thiz, "");
         loadingDialog.setCancelable(true);
         loadingDialog.setCanceledOnTouchOutside(false);
      }
      loadingDialog.show();
   }

@Override
protected BasePresenter createPresenter() {
	return null;
}

}
