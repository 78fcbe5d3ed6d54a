/*
 * Shows a swipeable pager of photos and lets the user save or share the one on screen. The
 * pictures come either from lists passed in the Intent or, when an album_id extra is given, from a
 * network fetch on the downOnce thread. Worker threads report only through messageHandler, which
 * closes the loading dialog and, on success, calls init to build a fresh NewsPhotoAdapter and
 * start downImg. The save and share buttons all read the adapter's bitmap or the fetched album
 * list, so until those exist they show a loading toast instead. The which field picks between
 * sharing the image and sharing a link.
 */
package com.mivilia.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ScrollView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.photo.Album;
import com.mivilia.tool.activityTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.wxapi.WXEntryActivity;
import com.mivilia.wxapi.argument;

import app.loading.LoadingDialog;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewsPhotoActivityNew extends Activity {
	/**
	 * Fetches up to 500 photos of the album and rebuilds the name, content and picture lists from
	 * them; sends 0 on success, 1 on a null result, 3 with the error text on failure.
	 */
	class downOnce extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				temp = NetWorkGetter.photo_photo_list(album_id, 1, 500);

				if (temp != null) {
					// New lists replace any that came from the Intent; init reads them on the main
					// thread only after message 0 arrives.
					name_list = new ArrayList<String>();
					content_list = new ArrayList<String>();
					name_list.clear();
					content_list.clear();
					pic_list = new ArrayList<String>();
					pic_list.clear();

					// One entry per fetched item keeps the three lists the same length and in step
					// with temp, which otherUrl and weixinUrl later index by pager position.
					for (int i = 0; i < temp.size(); i++) {
						name_list.add(temp.get(i).album_name);
						content_list.add(temp.get(i).album_content);
						pic_list.add(temp.get(i).album_fenmianUrl);
					}
					messageHandler.sendEmptyMessage(0);
				} else {
					messageHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				// What 3 shows the error text; the loading dialog is still dismissed.
				messageHandler.sendMessage(messageHandler.obtainMessage(3,
						e.message));
			}

		}
	}

	/**
	 * Fetches each picture URL in order and sends message 2 after each one, so the pager redraws
	 * as pictures arrive; the returned bitmap is not kept here.
	 */
	class downImg extends Thread {
		@Override
		public void run() {
			for (int i = 0; i < pic_list.size(); i++) {
				tool.getBitmap(pic_list.get(i));
				messageHandler.sendEmptyMessage(2);
			}
			super.run();
		};
	}

	NewsPhotoAdapter adapter;

	private static final int width = 80;

	private static final int height = 80;
	/**
	 * Stays null until downOnce gets a non-null result; the link-sharing paths check it before
	 * indexing it by the current page.
	 */
	List<Album> temp;
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				// Replaces the empty adapter made in onCreate with one built from the fetched
				// lists.
				init();
				break;
			case 1:
				mToast.error(NewsPhotoActivityNew.this);
				break;
			case 2:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			case 3:
				mToast.show(NewsPhotoActivityNew.this, String.valueOf(msg.obj));
				break;
			}
		};
	};
	final int is_bitmap = 1;
	final int is_url = 2;
	// 默认是bitmap
	int which = is_bitmap;
	public CustomerViewPager gallery;

	List<String> name_list;
	List<String> content_list;
	List<String> pic_list;
	String titleStr;
	Bitmap thumb;
	/**
	 * Set in onCreate, but init reads the "current" extra again rather than this field.
	 */
	int current;

	Dialog shareDialog;
	ScrollView scrollview_lijing;

	private Dialog loadingDialog;
	// 相册
	int album_id;

	/**
	 * Does nothing when the dialog was never created or is already hidden.
	 */
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public void ShareAlbum(View v) {
	};

	public void SharePhoto(View v) {
	};

	/**
	 * Clears the field after dismissing, so calling this again does nothing.
	 */
	public void dismiss(View v) {
		if (shareDialog != null) {
			shareDialog.dismiss();
			shareDialog = null;
		}
	}

	public void finish(View v) {
		finish();
	};

	/**
	 * The page count is fixed at pic_list.size() when the adapter is built, so pic_list must not
	 * be null. In album mode the first call gets an empty list (0 pages); after a fetch of, say,
	 * 12 items, the second call builds a 12-page adapter.
	 */
	void init() {
		adapter = new NewsPhotoAdapter(this, titleStr, thumb, name_list,
				pic_list, getIntent().getIntExtra("current", 0), gallery,
				pic_list.size());
		gallery.setAdapter(adapter);
		gallery.setCurrentItem(getIntent().getIntExtra("current", 0));
		new downImg().start();
	}

	public void left(View view) {
		gallery.setCurrentItem(gallery.getCurrentItem() - 1);
	}

	/**
	 * Reuses one dialog for the activity's lifetime; the back key can cancel it, but a touch
	 * outside cannot.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
		} else {
			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.create(context, "");
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(false);
			}
			loadingDialog.show();
		}
	}

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_photo_new);

		titleStr = getIntent().getStringExtra("title");
		name_list = getIntent().getStringArrayListExtra("name");
		pic_list = getIntent().getStringArrayListExtra("list");
		thumb = getIntent().getParcelableExtra("thumb");
		gallery = (CustomerViewPager) findViewById(R.id.gallery);
		current = getIntent().getIntExtra("current", 0);

		// Screen size is cached in User once; later launches skip this while the width is nonzero.
		if (User.screenWidth == 0) {
			User.screenWidth = getWindowManager().getDefaultDisplay()
					.getWidth();
			User.screenHeight = getWindowManager().getDefaultDisplay()
					.getHeight();
		}

		{
			findViewById(R.id.button2).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (!tool.hashSDCard()) {
								mToast.show(
										NewsPhotoActivityNew.this,
										getResources().getString(
												R.string.confirm_sdcard_normal));
								return;
							}
							// The adapter's bitmap is the first entry of its temp_img list; until
							// one is there, the user only sees a loading toast.
							if (adapter == null || adapter.getBitmap() == null) {
								mToast.loading(NewsPhotoActivityNew.this);
							} else {
								MediaStore.Images.Media.insertImage(
										getContentResolver(),
										adapter.getBitmap(), "", "");
								mToast.show(
										NewsPhotoActivityNew.this,
										getResources()
												.getString(
														R.string.new_photo_savesuccess));
							}
						}
					});
		}

		album_id = getIntent().getIntExtra("album_id", 0);
		// An album_id of 0 means the Intent lists are the only source, so the wap button is hidden
		// and the pager is built at once.
		if (album_id == 0) {
			findViewById(R.id.wap).setVisibility(View.GONE);
			init();
		} else {
			// With no connection nothing is fetched or shown, and adapter stays null, so the save
			// and share buttons keep showing the loading toast.
			if (NetCheckReceiver.isConn(this)) {
				pic_list = new ArrayList<String>();
				init();
				showDialog(this);
				new downOnce().start();
			}
		}

	}

	/**
	 * Shares the current picture's cached file through the system chooser, with a line of text.
	 */
	public void other(View v) {
		if (which == is_url) {
			otherUrl(v);
			return;
		}

		if (adapter == null || adapter.getBitmap() == null) {
			mToast.loading(NewsPhotoActivityNew.this);
			return;
		}

		// The text is the current page's name, or the title if that is missing. Only when both are
		// empty does it become the optional user name plus the three app strings; for example, a
		// null name_list with an empty title yields just those strings.
		String str = "";
		if (name_list != null
				&& gallery.getCurrentItem() < name_list.size()
				&& !tool.isStrEmpty(name_list.get(gallery.getCurrentItem()))) {
			str = name_list.get(gallery.getCurrentItem());
		} else {
			str = titleStr;
		}
		if (tool.isStrEmpty(str)) {
			if (User.showNameInShare && User.user != null) {
				str = str + User.getUserName();
			}
			str = str + getResources().getString(R.string.new_share_just)
					+ getResources().getString(R.string.app_name)
					+ getResources().getString(R.string.new_share_pic);
		}

		Intent share_intent = new Intent(Intent.ACTION_SEND);

		// The stream is the local file that fileCache.url2filepath maps the current page's URL to.
		share_intent.putExtra(Intent.EXTRA_STREAM,
				Uri.fromFile(new File(tool.fileCache.url2filepath(pic_list
						.get(gallery.getCurrentItem())))));
		share_intent.setType("image/jpeg");
		share_intent.putExtra(Intent.EXTRA_TEXT, str);
		activityTool.startSysActivity(this, Intent.createChooser(share_intent,
				getResources().getString(R.string.share)));
		dismiss(v);
	}

	/**
	 * Shares a plain-text link: the optional user name, the app strings, the title, a space, then
	 * the current item's wap_url with "&field_uid=0" appended.
	 */
	public void otherUrl(View v) {
		if (temp == null) {
			mToast.loading(NewsPhotoActivityNew.this);
			dismiss(v);
			return;
		}
		String str = "";
		if (User.showNameInShare && User.user != null) {
			str = str + User.getUserName();
		}

		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, titleStr);
		intent.putExtra(
				Intent.EXTRA_TEXT,
				str
						+ getResources().getString(R.string.new_share_just)
						+ getResources().getString(R.string.app_name)
						+ getResources().getString(R.string.new_share_word)
						+ titleStr
						+ " "
						+ temp.get(gallery.getCurrentItem()).wap_url
						+ "&field_uid=0");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activityTool.startSysActivity(this, Intent.createChooser(intent,
				getResources().getString(R.string.share)));
		dismiss(v);
	}

	public void right(View view) {
		gallery.setCurrentItem(gallery.getCurrentItem() + 1);
	}

	/**
	 * Sends the adapter's bitmap to WeChat as an image, with an 80 by 80 scaled copy as the
	 * thumbnail.
	 */
	public void weixin(View v) {
		if (which == is_url) {
			weixinUrl(v);
			return;
		}
		if (adapter == null || adapter.getBitmap() == null) {
			mToast.loading(NewsPhotoActivityNew.this);
			return;
		}
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		WXImageObject img = new WXImageObject(adapter.getBitmap());

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = img;

		Bitmap thump = Bitmap
				.createScaledBitmap(adapter.getBitmap(), 80, 80, true);
		msg.thumbData = argument.bmpToByteArray(thump, false);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = argument.buildTransaction("img");
		req.message = msg;
		req.scene = 1;

		api.sendReq(req);
		// Stores this screen's Intent and class in WXEntryActivity's static fields after the
		// request is sent.
		WXEntryActivity.it = getIntent();
		WXEntryActivity.cls = this.getClass();
		dismiss(v);
	}

	/**
	 * Sends the current item's wap_url to WeChat as a web page. The thumbnail is the Intent's
	 * thumb scaled to 80 by 80, or the launcher icon when no thumb was passed.
	 */
	public void weixinUrl(View v) {
		if (temp == null) {
			mToast.loading(NewsPhotoActivityNew.this);
			return;
		}

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = temp.get(gallery.getCurrentItem()).wap_url + "&field_uid=0";

		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = titleStr;
		if (thumb == null) {
			Bitmap thump = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_launcher_app);
			msg.thumbData = argument.bmpToByteArray(thump, true);
		} else {
			Bitmap thump = Bitmap.createScaledBitmap(thumb, 80, 80, true);
			msg.thumbData = argument.bmpToByteArray(thump, false);
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = argument.buildTransaction("webpage");
		req.message = msg;
		req.scene = 1;

		api.sendReq(req);
		dismiss(v);
	}
}
