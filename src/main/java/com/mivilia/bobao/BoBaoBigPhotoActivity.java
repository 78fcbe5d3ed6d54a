/*
 * Shows a photo full screen and lets the user save it to the gallery or share it. With a "pics"
 * extra, a ViewPager of photoFrg pages shows the list with the "pic" URL moved to the front;
 * otherwise one PhotoView shows "pic". The bitmap field holds a copy of the drawing cache of the
 * page on screen, refreshed on page change and after a one-second delay. downloadpic saves that
 * copy or, on request, the full image fetched from "pic_big" into bitmap_big, and SharePhoto hands
 * pic to an OnekeyShare sheet.
 */
package com.mivilia.bobao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.photobig.DragImageView;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class BoBaoBigPhotoActivity extends DefaultActivity {
	String pic;
	String pic_big;
	/**
	 * Copy of the currently shown image taken from a view's drawing cache; the first save choice
	 * writes it to the gallery.
	 */
	Bitmap bitmap;
	/**
	 * Full-size image loaded from pic_big by the second save choice and kept for later saves.
	 */
	Bitmap bitmap_big;
	GestureDetector gd;
	PhotoView image;
	DragImageView image_big;
	ViewPager viewPager;
	/**
	 * One fragment per page, with list index matching pager position; entries get replaced by the
	 * instances the pager actually shows.
	 */
	List<photoFrg> frgs=new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e("BoBaoBigPhotoActivity","BoBaoBigPhotoActivity");
        setContentView(R.layout.bobao_photo);
		super.onCreate(savedInstanceState);
		image=(PhotoView) findViewById(R.id.image);
		image_big=(DragImageView) findViewById(R.id.image_big);
		viewPager=(ViewPager) findViewById(R.id.vp);
		pic=getIntent().getStringExtra("pic");
		pic_big=getIntent().getStringExtra("pic_big");
		if(getIntent().hasExtra("pics")){
			image.setVisibility(View.GONE);
			image_big.setVisibility(View.GONE);
			List<String> pics=getIntent().getStringArrayListExtra("pics");
			// Moves pic to the front so the pager opens on it; only the first occurrence is
			// removed, so [a, b, a] with pic a stays [a, b, a], and a pic missing from the list is
			// added, making the list one longer.
			pics.remove(pic);
			pics.add(0,pic);
			for(String url:pics){
				photoFrg frg=new photoFrg();
				frg.url=url;
				Bundle args=new Bundle();
				args.putString("url", url);
				frg.setArguments(args);
				frgs.add(frg);
			}
			viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
				@Override
				public int getCount() {
					return frgs.size();
				}
				@Override
				public Fragment getItem(int position) {
					return frgs.get(position);
				}
				@Override
				public Object instantiateItem(ViewGroup container, int position) {
					Object item = super.instantiateItem(container, position);
					// FragmentPagerAdapter can hand back a fragment the FragmentManager already
					// holds, for example after the activity is recreated, instead of the one from
					// getItem; storing it keeps frgs pointing at the page whose view is on screen.
					frgs.set(position, (photoFrg) item);
					return item;
				}
			});
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
				@Override
				public void onPageSelected(int position) {
					// The page's DragImageView is set only once its view has been created, so it
					// is null for a page not yet built.
					ImageView imageviwe = (ImageView)  frgs.get(position).DragImageView;
					if (imageviwe!=null) {
						// Copies the page's drawing cache; getDrawingCache() can be null before
						// the image is drawn, and then the copy is skipped.
						Bitmap cache = imageviwe.getDrawingCache();
						if (cache != null) {
							bitmap=Bitmap.createBitmap(cache);
						}
					}
				}
				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
			// Waits one second so the first page has had time to load and draw before its cache is
			// copied; if it is still unset or not drawn yet, isDown stays false.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if(frgs.size()!=0){
						ImageView imageviwe = (ImageView)  frgs.get(0).DragImageView;
						if (imageviwe!=null) {
							Bitmap cache = imageviwe.getDrawingCache();
							if (cache != null) {
								bitmap=Bitmap.createBitmap(cache);
								isDown=true;
							}
						}
					}
				}
			},1000);
		} else {
			isDown=true;
		}
		init();
	}

	public void init(){
		// The cache is enabled so getDrawingCache() builds a bitmap of the shown image; the photo
		// loads into image even when the pager hides it.
		image.setDrawingCacheEnabled(true);
		xutilsBitmap.downImg(image, pic, 0);
	}

	/**
	 * Set once a first copy is in bitmap, or right away in single-image mode.
	 */
	boolean isDown=false;
	public void downloadpic (View view) {
		// With no pager copy yet, falls back to the current page's drawing cache, or the single
		// view's; if nothing is drawn yet a loading notice is shown and the call ends.
		if (bitmap == null) {
			try {
				ImageView source = image;
				if (frgs.size() != 0 && frgs.get(viewPager.getCurrentItem()).DragImageView != null) {
					source = (ImageView) frgs.get(viewPager.getCurrentItem()).DragImageView;
				}
				Bitmap cache = source.getDrawingCache();
				if (cache == null) {
					mToast.loading (BoBaoBigPhotoActivity.this);
					return;
				}
				bitmap = Bitmap.createBitmap (cache);
				if (bitmap == null) {
					return;
				} else {
					image.setDrawingCacheEnabled (false);
				}
			} catch (Exception e) {
				e.printStackTrace ();
				return;
			}

		}
		// Once a bitmap is ready, offers saving the shown copy, downloading the original, or
		// cancel; cancel has no branch and only closes the list.
		final CharSequence[] items =
		{
			"保存到相册", "下载原文件到相册", "取消"
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择保存图片的类型：");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				Log.e("item", "item是" + item);
				if (item == 0) {
					if (!tool.hashSDCard()) {
						mToast.show(BoBaoBigPhotoActivity.this, getResources().getString(R.string.confirm_sdcard_normal));
						return;
					} else {
						if (bitmap == null) {
							mToast.loading (BoBaoBigPhotoActivity.this);
							return;
						}
						// insertImage returns null when the gallery insert fails, and that toast
						// then replaces the success message.
						if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "",
								"") == null) {
							mToast.show(BoBaoBigPhotoActivity.this, "保存失败");
							return;
						}
						mToast.show(BoBaoBigPhotoActivity.this, getResources().getString(R.string.new_photo_savesuccess));

						try {
							// The broadcast asks the gallery to rescan; newer Android versions
							// refuse it with an exception, but the image is already stored, so the
							// toast only asks for a manual refresh.
							sendBroadcast(new Intent(
									Intent.ACTION_MEDIA_MOUNTED,
									Uri.parse("file://"
											+ Environment.getExternalStorageDirectory()))); // 动态在相册里显示出来
						} catch (Exception e) {
							mToast.show(BoBaoBigPhotoActivity.this, "保存成功。请手动刷新图库");
						}
						Toast.makeText(getApplicationContext(), items[item],
								Toast.LENGTH_SHORT).show();
					}
				} else if (item == 1) {
					if (!tool.hashSDCard()) {
						mToast.show(BoBaoBigPhotoActivity.this, getResources().getString(R.string.confirm_sdcard_normal));
						return;
					} else {
						// The original at pic_big is fetched first through the image loader (its
						// callback leaves image_big unset) and this choice runs again with it;
						// without pic_big the shown copy is saved. A failed insert says so instead
						// of the success toast.
						if (bitmap_big == null && !tool.isStrEmpty(pic_big)) {
							mToast.show(BoBaoBigPhotoActivity.this, "原图片下载中");
							xutilsBitmap.getBitmapUtils(BoBaoBigPhotoActivity.this).display(image_big, pic_big, new BitmapDisplayConfig(), new BitmapLoadCallBack<DragImageView>() {
								@Override
								public void onLoadCompleted(DragImageView container, String uri, Bitmap loaded, BitmapDisplayConfig config, BitmapLoadFrom from) {
									bitmap_big = loaded;
									onClick(dialog, item);
								}
								@Override
								public void onLoadFailed(DragImageView container, String uri, Drawable drawable) {
									mToast.show(BoBaoBigPhotoActivity.this, "保存失败");
								}
							});
							return;
						}
						// Once bitmap_big is loaded, later presses of this choice save it directly
						// without downloading again.
						if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap_big != null ? bitmap_big : bitmap, "",
								"") == null) {
							mToast.show(BoBaoBigPhotoActivity.this, "保存失败");
							return;
						}
						mToast.show(BoBaoBigPhotoActivity.this, getResources().getString(R.string.new_photo_savesuccess));
						try {
							sendBroadcast(new Intent(
									Intent.ACTION_MEDIA_MOUNTED,
									Uri.parse("file://"
											+ Environment.getExternalStorageDirectory()))); // 动态在相册里显示出来
						} catch (Exception e) {
							mToast.show(BoBaoBigPhotoActivity.this, "保存成功。请手动刷新图库");
						}
						Toast.makeText(getApplicationContext(), items[item],
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		}).show();
	}


	public void SharePhoto(View view){
		// Sharing needs a picture URL; without one, a loading notice shows instead.
		if (tool.isStrEmpty(pic)) {
			mToast.loading(BoBaoBigPhotoActivity.this);
			return;
		}
		// The same URL serves as title link, image, url and site link, while the title and site
		// name come from the app name string.
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle(getString(R.string.my_app_name));
		// titleUrl QQ和QQ空间跳转链接
		oks.setTitleUrl(pic);
		// text是分享文本，所有平台都需要这个字段
		oks.setText("");
		oks.setImageUrl(tool.isStrEmpty(pic) ? "https://www.app.example/skin/images/logo_300X300.jpg" : pic);
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl(pic);
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
		oks.setComment("");
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSite(getString(R.string.my_app_name));
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
		oks.setSiteUrl(pic);

		// ShareContentCustomizeDemo adjusts the content per platform, and ShareUtils.checkNeedDown
		// receives the prepared sheet together with pic.
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		ShareUtils.checkNeedDown(this,oks,pic);
	}


	/**
	 * One pager page. The url is also put in the arguments because a fragment the system recreates
	 * keeps only its arguments, and onCreateView reads them when the field is unset.
	 */
	public static class photoFrg extends Fragment {
		String url;
		/**
		 * Set in onCreateView and read by the activity for its drawing-cache copy; null until the
		 * view exists.
		 */
		DragImageView DragImageView;
		@Nullable
		@Override
		public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
			View view= LayoutInflater.from(getActivity()).inflate(R.layout.layout_photos_zoom, container, false);
			DragImageView imageViewBig= (DragImageView) view.findViewById(R.id.image_big);
			DragImageView=imageViewBig;
			imageViewBig.setDrawingCacheEnabled(true);
			if(url==null && getArguments()!=null){
				url=getArguments().getString("url");
			}
			// A null url, as when the pic extra is missing, leaves the page blank.
			if(url!=null){
				xutilsBitmap.downImg(imageViewBig, url, 0);
			}
			return view;
		}
	}
	/**
	 * Only Twitter and Sina Weibo get changes: the text is blanked and the image URL set to pic,
	 * or to the fixed logo when pic is empty.
	 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {


		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName()))
			{
				paramsToShare.setText("");
				paramsToShare.setImageUrl(tool.isStrEmpty(pic) ? "https://www.app.example/skin/images/logo_300X300.jpg" : pic);
			}

		}
	}


}
