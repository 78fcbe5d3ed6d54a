/*
 * Loads network images into views through one shared xUtils BitmapUtils, created lazily on first
 * use. Each downImg variant builds a BitmapDisplayConfig from resource ids or bitmaps for the
 * loading and failure placeholders, then passes the view, the URL and the config to display. The
 * size-matching variants add a callback that sets the scale type and bitmap and rewrites layout
 * params when a load completes. Some callbacks also keep the bitmap in Globals by view tag or push
 * it into a caller's list. Helpers read cached images back and clear the cached size variants of a
 * URL.
 */
package com.mivilia.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.mivilia.User;
import com.mivilia.waika2015.Globals;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import com.lidroid.xutils.BitmapUtils;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

import java.io.File;
import java.util.LinkedList;

public class xutilsBitmap {

	/**
	 * Shared by every caller; it stays null until getBitmapUtils first runs, and it is built with
	 * the context from that first call.
	 */
	public static BitmapUtils bitmapUtils;
	
	
	public static void downImg(View img, String url, int default_res){
		// Both placeholders use default_res; passing 0 leaves them empty.
		getBitmapUtils(img.getContext()).display(img, url, getBitmapDisplayConfig(img.getContext(),default_res));

	}
	public static void downImg(ImageView img, String url, int default_res){
		getBitmapUtils(img.getContext()).display(img, url, getBitmapDisplayConfig(img.getContext(),default_res));

	}
	public static void downImg(ImageView img, String url, int default_loadin_res,int default_error_res){
		getBitmapUtils(img.getContext()).display(img, url, getBitmapDisplayConfig(img.getContext(),default_loadin_res,default_error_res));

	}
	/**
	 * One bitmap serves as both loading and failure placeholder; null leaves both empty.
	 */
	public static void downImg(View img, String url, Bitmap default_bitmap){
		getBitmapUtils(img.getContext()).display(img, url, getBitmapDisplayConfig(img.getContext(),default_bitmap,default_bitmap));
	}

	public static void downImgAndMatchWidth(final int width, ImageView img, String url, int default_res){
		downImgAndMatchWidth(width,img,url,default_res,default_res);
	}

    public static void downImgAndMatchWidth(final int width,ImageView img, String url, int default_loadin_res,int default_error_res){
        // Because a callback is given, onLoadCompleted sets the bitmap on the view itself;
        // onLoadFailed does nothing here.
        getBitmapUtils(img.getContext()).display(img, url, getBitmapDisplayConfig(img.getContext(), default_loadin_res, default_error_res), new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imgImageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                imgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgImageView.setImageBitmap(bitmap);
                imgImageView.getLayoutParams().width = width;
                // Height keeps the bitmap's aspect ratio at the given width: width 720 with a
                // 360x200 bitmap gives 720/360*200 = 400.
                imgImageView.getLayoutParams().height = (int) (width / (float) bitmap.getWidth() * bitmap.getHeight());
            }
            @Override
            public void onLoadFailed(ImageView imgImageView, String s, Drawable drawable) {

            }
        });
    }
    public static void downImgAndMatchWidth(ImageView img, String url, int default_res){
        downImgAndMatchWidth(img,url,default_res,default_res);
    }

    public static void downImgAndMatchWidth(ImageView img, String url, int default_loadin_res,int default_error_res){
        getBitmapUtils(img.getContext()).display(img, url, getBitmapDisplayConfig(img.getContext(), default_loadin_res, default_error_res), new BitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView imgImageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                imgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgImageView.setImageBitmap(bitmap);
                // Uses the view's current width, so a view not yet laid out has width 0 and gets
                // height 0.
                imgImageView.getLayoutParams().height = (int) (imgImageView.getWidth()/(float) bitmap.getWidth() * bitmap.getHeight());
            }
            @Override
            public void onLoadFailed(ImageView imgImageView, String s, Drawable drawable) {

            }
        });
    }

	public static void downImgAndMatchWidthForBidong(ImageView img, String url, final int default_loadin_res, final int default_error_res, final ImageView bidong_layout){
		
		getBitmapUtils(img.getContext()).display(img, url, getBitmapDisplayConfig(img.getContext(),default_loadin_res,default_error_res), new BitmapLoadCallBack<ImageView>() {
			
			@Override
			public void onLoadFailed(ImageView failedView, String failedUrl, Drawable failedDrawable) {
				
			}
			
			@Override
			public void onLoadCompleted(ImageView imgImageView, String s, Bitmap bo_ad, BitmapDisplayConfig config, BitmapLoadFrom from) {
				
				imgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imgImageView.setImageBitmap(bo_ad);
				
				// Width is always the screen width, and height keeps the aspect ratio: a screen of
				// 1080 and a 540x300 bitmap give 1080/540*300 = 600.
				imgImageView.getLayoutParams().width = User.screenWidth;
				imgImageView.getLayoutParams().height = (int) (User.screenWidth/(float) bo_ad.getWidth() * bo_ad.getHeight());
				if(bidong_layout != null){
					// Gives bidong_layout the same computed height so that the two views match.
					bidong_layout.getLayoutParams().height = imgImageView.getLayoutParams().height;   //动态改变高度
					bidong_layout.postInvalidate();
				}
				imgImageView.postInvalidate();
				// Keeps the loaded bitmap in Globals only for views tagged "bottom_ad" or
				// "top_ad"; any other tag, or no tag, stores nothing.
				if(imgImageView.getTag() != null && imgImageView.getTag().equals("bottom_ad")){
					Globals.bo_ad = bo_ad;
				}else if(imgImageView.getTag() != null && imgImageView.getTag().equals("top_ad")){
					Globals.top_ad = bo_ad;
				}
			}
		});
	}
	public static void downImgAndMatchWidthForBidong(ImageView img, String url, int default_res, ImageView bidong_layout){
		downImgAndMatchWidthForBidong(img,url,default_res,default_res,bidong_layout);
	}
	public static void downImgAndMatchWidthForDetailNews(ImageView img, String url, int default_loadin_res, final LinkedList<Bitmap> temp_img){

		getBitmapUtils(img.getContext()).display(img, url, getBitmapDisplayConfig(img.getContext(),default_loadin_res), new BitmapLoadCallBack<ImageView>() {

			@Override
			public void onLoadFailed(ImageView failedView, String failedUrl, Drawable failedDrawable) {

			}

			@Override
			public void onLoadCompleted(ImageView imgImageView, String s, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
				int height = bitmap.getHeight();
				int width = bitmap.getWidth();
				int w = User.screenWidth;
				// Bitmaps at least two thirds of the screen height get four fifths of the screen
				// width, and others get the full width. Integer division runs first: 1080 gives
				// 1080/5*4 = 864, and 1078 gives 215*4 = 860. Only the width is changed.
				if(height >= (User.screenHeight*2/3)){
					w = User.screenWidth/5*4;
				}
				imgImageView.getLayoutParams().width = w;
				// Asks for a new layout pass so the changed width is applied.
				imgImageView.requestLayout();
				imgImageView.setImageBitmap(bitmap);
				// Once temp_img holds three bitmaps, the oldest at its end is dropped before the
				// newest is added at the front.
				if(temp_img.size() == 3){
					temp_img.removeLast();
				}
				temp_img.addFirst(bitmap);
			}
		});
	}

	public static void downImgAndMatchWidthForQingshao(ImageView img, String url, int default_res){

		getBitmapUtils(img.getContext()).display(img, url, getBitmapDisplayConfig(img.getContext(),default_res), new BitmapLoadCallBack<ImageView>() {

			@Override
			public void onLoadFailed(ImageView failedView, String failedUrl, Drawable failedDrawable) {

			}

			@Override
			public void onLoadCompleted(ImageView imgImageView, String s, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
				imgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Views taller than 267 px get a height derived from the screen width: for 1080 it
				// is 1080*178/1080 = 178, *3/2 = 267, *4/5 = 213. Width then follows the bitmap's
				// ratio, so a 400x300 bitmap gives 400/300*213 = 284. Other views take the
				// bitmap's pixel size.
				if(imgImageView.getLayoutParams().height > 267) {
					imgImageView.getLayoutParams().height = User.screenWidth * 178 / 1080 * 3 / 2 * 4 / 5;
					imgImageView.getLayoutParams().width = (int) (bitmap.getWidth() / (float) bitmap.getHeight() * imgImageView.getLayoutParams().height);
				}else{
					imgImageView.getLayoutParams().height = bitmap.getHeight();
					imgImageView.getLayoutParams().width = bitmap.getWidth();
				}
				imgImageView.setImageBitmap(bitmap);
				imgImageView.postInvalidate();
			}
		});
	}
	//这是用于比分的
	public static void downImgAndMatchWidth_score(ImageView img, String url, int default_res){
		downImgAndMatchWidth_score(img,url,default_res,default_res);
	}

	public static void downImgAndMatchWidth_score(ImageView img, String url, int default_loadin_res,int default_error_res){
		// Same sizing as downImgAndMatchWidthForBidong without a companion view: full screen
		// width, aspect-ratio height, and storage in Globals by tag.
		getBitmapUtils(img.getContext()).display(img, url, getBitmapDisplayConfig(img.getContext(),default_loadin_res,default_error_res), new BitmapLoadCallBack<ImageView>() {

			@Override
			public void onLoadFailed(ImageView failedView, String failedUrl, Drawable failedDrawable) {

			}

			@Override
			public void onLoadCompleted(ImageView imgImageView, String s, Bitmap bo_ad, BitmapDisplayConfig config, BitmapLoadFrom from) {
				imgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imgImageView.setImageBitmap(bo_ad);
				imgImageView.getLayoutParams().width = User.screenWidth;
				imgImageView.getLayoutParams().height = (int) (User.screenWidth/(float) bo_ad.getWidth() * bo_ad.getHeight());
				imgImageView.postInvalidate();
				if(imgImageView.getTag() != null && imgImageView.getTag().equals("bottom_ad")){
					Globals.bo_ad = bo_ad;
				}else if(imgImageView.getTag() != null && imgImageView.getTag().equals("top_ad")){
					Globals.top_ad = bo_ad;
				}
			}
		});
	}
	/**
	 * 设置下载的图片的一些属性，图片略缩图和图片大小等
	 */
	public static BitmapDisplayConfig getBitmapDisplayConfig(Context context,int default_res){
		return getBitmapDisplayConfig(context, default_res, default_res);
	}
	public static BitmapDisplayConfig getBitmapDisplayConfig(Context context,int default_loadin_res,int default_error_res){
		BitmapDisplayConfig bc = new BitmapDisplayConfig();
		// A resource id of 0 means no loading placeholder; otherwise the drawable is resolved now
		// from the context's resources.
		if(default_loadin_res != 0){
            bc.setLoadingDrawable(context.getResources().getDrawable(default_loadin_res));

		}else{
			bc.setLoadingDrawable(null);
		}
        if(default_error_res != 0){
            bc.setLoadFailedDrawable(context.getResources().getDrawable(default_error_res));
		}else{
            bc.setLoadFailedDrawable(null);
		}
		// RGB_565 decodes at 2 bytes per pixel with no alpha, half the memory of ARGB_8888, so
		// transparent areas are not kept.
		bc.setBitmapConfig(Bitmap.Config.RGB_565);
		return bc;
	}
	public static BitmapDisplayConfig getBitmapDisplayConfig(Context context,Bitmap default_loadin,Bitmap default_error){
		BitmapDisplayConfig bc = new BitmapDisplayConfig();
		// A null bitmap leaves that placeholder empty; otherwise it is wrapped as a drawable.
		if (default_loadin != null) {
            bc.setLoadingDrawable(new BitmapDrawable(default_loadin));

		}else{
			bc.setLoadingDrawable(null);
		}
		if(default_error != null){
            bc.setLoadFailedDrawable(new BitmapDrawable(default_error));
		}else{
            bc.setLoadFailedDrawable(null);
		}
		bc.setBitmapConfig(Bitmap.Config.RGB_565);
		return bc;
	}
	/**
	 * 获取xutils的bitmap对象
	 */
	public static BitmapUtils getBitmapUtils(Context context){
		if(bitmapUtils == null){
			bitmapUtils = new BitmapUtils(context);
		}
		return bitmapUtils;
	}
	/**
	 * 根据uri获取xutils文件缓存中图片的路径
	 */
	public static String getPathFormUriHasCache(Context context,String uri){
		// Returns the absolute path of the file that xUtils keeps in its disk cache for uri.
		File bw = xutilsBitmap.getBitmapUtils(context).getBitmapFileFromDiskCache(uri);
		return bw.getAbsolutePath();
	}
	public static Bitmap getBitmapFromCache(Context context, String key){
		// Tries the memory cache first; on a miss, the file from the disk cache is decoded through
		// bitmapTool.loadBigBitmap.
		Bitmap bitmap = getBitmapUtils(context).getBitmapFromMemCache(key, null);
		if (bitmap != null) {
			return bitmap;
		}
		// 文件缓存中获取
		return bitmapTool.loadBigBitmap(context, getBitmapUtils(context).getBitmapFileFromDiskCache(key));
	}
	public static void delUerTouxiangCache(Context context,String url){
        // Clears the URL and its other size=big, size=middle and size=small forms. For a URL
        // containing size=big, the first three calls clear the big, small and middle forms, and
        // the later replacements find no match and clear the unchanged URL again.
        getBitmapUtils(context).clearCache(url);
        getBitmapUtils(context).clearCache(url.replace("size=big", "size=small"));
        getBitmapUtils(context).clearCache(url.replace("size=big", "size=middle"));
        getBitmapUtils(context).clearCache(url.replace("size=middle", "size=small"));
        getBitmapUtils(context).clearCache(url.replace("size=middle", "size=big"));
        getBitmapUtils(context).clearCache(url.replace("size=small", "size=big"));
        getBitmapUtils(context).clearCache(url.replace("size=small", "size=middle"));
	}
}
