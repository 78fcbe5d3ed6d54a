/*
 * Static helpers for a media app: a folder tree under the app cache directory, image loading, SIM
 * and package details, SMS sending, JPEG saving, size text and URL encoding. getBitmap checks the
 * memoryCache, then the fileCache, then the network, and copies each hit into the faster tiers.
 * memoryCache starts null and this class never assigns it, so getBitmap returns null until other
 * code sets it. Every cache path here is built on getSDPath.
 */
package com.mivilia.tool;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lornenex.baselib.BaseApplication;
import com.lornenex.supers.DataLoader;
import com.lornenex.video.VideoActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.imagecache.ImageFileCache;
import com.mivilia.tool.imagecache.ImageGetFromHttp;
import com.mivilia.tool.imagecache.ImageMemoryCache;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class tool {
	/**
	 * Created on the first call to getDefaultThread and then kept for the life of the process.
	 */
	private static DataLoader mDefaultThread;
	/**
	 * While this is null, getBitmap returns null at once and deleTouxiangCache skips clearing
	 * memory.
	 */
	public static ImageMemoryCache memoryCache ;
	
	/**
	 * Second tier of getBitmap. It is created when the class loads, so it is never null.
	 */
	public static ImageFileCache fileCache = new ImageFileCache();
	
	/**
	 * Creates "mediahub" under getSDPath. mkdirs also makes missing parents, so createPhotoFile
	 * and createVideoFile work even if this has not run first.
	 */
	public static void creatRootFile() {
		File file = new File(getSDPath() + "/mediahub");
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	public static void createPhotoFile() {
		File file = new File(getSDPath() + "/mediahub/photo");
		if (!file.exists()) {
			file.mkdirs();
		}
	}
	public static void createVideoFile() {
		File file = new File(getSDPath() + "/mediahub/video");
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/**
	 * Takes a full path. A missing file is skipped, and the result of delete is ignored.
	 */
	static void deleImgCach(String name) {
		File file = new File(name);
		if (file.exists())
			file.delete();
	}

	public static void deleTouxiangCache() {
		if (User.user != null) {
			String tempName = getSDPath() + "/ImgCach/"
					+ User.getTouxiangUrl().replace("http://", "").replace("?", "") + ".cach";
			deleImgCach(tempName);
			deleImgCach(tempName.replace("middle", "small"));
			deleImgCach(tempName.replace("middle", "big"));
			if(memoryCache!=null)
				memoryCache.clearCache();
		}
	}
	
	/**
	 * Returns null for a null URL, "" or the literal "null". An OutOfMemoryError is logged with
	 * the URL and then rethrown, so callers still see it.
	 */
	public static Bitmap getBitmap(String url) {
        try {
            if (url == null || url.equals("")||url.equals("null"))
                return null;
        	if(tool.memoryCache==null)
        		return null;
        	Bitmap bitmap = memoryCache.getBitmapFromCache(url);
            if(bitmap==null)
            {
            	bitmap = fileCache.getImage(url);
            	if(bitmap==null )
                {
                	bitmap = ImageGetFromHttp.downloadBitmap(url);
              
                    // A failed download writes to neither cache, so the next call tries the
                    // network again.
                    if (bitmap == null)
                        return bitmap;
                    	Log.d("ImageCache", "从外部网络加载，并载入内存缓存，写入本地缓存");
                    fileCache.saveBitmap(bitmap, url);
                    tool.memoryCache.addBitmapToCache(url , bitmap);
                }else{
                	Log.d("ImageCache", "从本地缓存中加载，并载入内存缓存");
                	tool.memoryCache.addBitmapToCache(url , bitmap);
                }

            }else{
            	Log.d("ImageCache", "从内存缓存中加载");
            }
            	
            
            return bitmap;
        }catch (OutOfMemoryError e) {
			Log.e("OOM", "when download "+url);
			e.printStackTrace();
			throw e;
		}
    }
	/**
	 * Downloads and decodes with no cache. A malformed URL or an I/O error is printed and gives
	 * null. The stream is closed in finally whether decoding succeeds or not.
	 */
	public static Bitmap getBitmapWithNotCache(String url){
		try{
            URL imageURL = null;
            Bitmap bitmap = null;
            InputStream is = null;
            try {
                    imageURL = new URL(url);
                    URLConnection conn = imageURL.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
            } catch (MalformedURLException e) {
                    e.printStackTrace();
            } catch (IOException e) {
                    e.printStackTrace();
            } finally {
                    if (is != null) {
                            try {
                                    is.close();
                            } catch (IOException e) {
                                    e.printStackTrace();
                            }
                    }
            }
            return bitmap;
		}catch (OutOfMemoryError e) {
			Log.e("OOM", "when download "+url);
			e.printStackTrace();
			throw e;
		}
	}
	public static DataLoader getDefaultThread(){
		// The loader is created only on the first call and reused after that.
		if(mDefaultThread==null)
			mDefaultThread = new DataLoader();
		return null;
	}

	public static String getLocalNumber(Activity act) {
		TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number can return null, and callers get "" instead.
		String number = tm.getLine1Number();
		if (number!=null)
			return number;
		else
			return "";
	}

	/**
	 * Returns the app's internal cache directory, not external storage, taken from the context
	 * held by BaseApplication.
	 */
	public static String getSDPath() {
		Context context = BaseApplication.getContext();
		return context.getCacheDir().getAbsolutePath();
	}

	/**
	 * Reads the calling app's own package info and logs its versionName and versionCode before
	 * returning the code.
	 */
	public static int getVersionCode(Activity act) {
		PackageManager manager = act.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(act.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = info.versionName;
		int versionCode = info.versionCode;
		Log.d("versionName", version);
		Log.d("versionCode", versionCode + "");
		return versionCode;
	}
	public static String getVersionName(Activity act) {
		PackageManager manager = act.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(act.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = info.versionName;
		int versionCode = info.versionCode;
		Log.d("versionName", version);
		Log.d("versionCode", versionCode + "");
		// Drops the first character of versionName, so "v1.2" becomes "1.2".
		return version.substring(1);
	}
	/**
	 * True only for the MEDIA_MOUNTED state. A read-only mount reports a different state, so it
	 * gives false.
	 */
	public static boolean hashSDCard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * True for null, "", and "null" or "false" in any letter case, such as "NULL" or "False". The
	 * input is not trimmed, so " " gives false.
	 */
	public static boolean isStrEmpty(String str) {
		if (null == str)
			return true;
		if ("" == str)
			return true;
		if (str.equalsIgnoreCase(""))
			return true;
		if ("null" == str)
			return true;
		if (str.equalsIgnoreCase("null"))
			return true;
		if (str.equalsIgnoreCase("false"))
			return true;
		else
			return false;
	}

	/**
	 * VideoActivity receives the address under the extra key "url".
	 */
	public static void playVideo(Activity act,String url) {
		Intent intent =new Intent();
		intent.setClass(act, VideoActivity.class);
		intent.putExtra("url", url);
		act.startActivity(intent);
	}
	// Joins SIM state, SIM and network details into one '@'-separated string.
	public static String readSIMCard(Activity act) {
		TelephonyManager tm = (TelephonyManager) act
				.getSystemService(Context.TELEPHONY_SERVICE);
		StringBuffer sb = new StringBuffer();
		// A SIM state not listed below appends nothing, so the result then starts with "@". Fields
		// always follow this order: state, serial, operator code, operator name, country ISO,
		// network operator code, network operator name, network type.
		switch (tm.getSimState()) {
		case TelephonyManager.SIM_STATE_UNKNOWN:
			sb.append(act.getResources().getString(R.string.tool_unknow));
			break;
		case TelephonyManager.SIM_STATE_ABSENT:
			sb.append(act.getResources().getString(R.string.tool_none));
			break;

		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			sb.append(act.getResources().getString(R.string.tool_pin));
			break;
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
			sb.append(act.getResources().getString(R.string.tool_puk));
			break;
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			sb.append(act.getResources().getString(R.string.tool_networkpin));
			break;
		case TelephonyManager.SIM_STATE_READY:
			sb.append(act.getResources().getString(R.string.tool_ok));
			break;
		}
		sb.append(
				tm.getSimSerialNumber() != null ? "@" + tm.getSimSerialNumber()
						.toString() : "@" + act.getResources().getString(R.string.tool_noobtain_sim));
		sb.append(tm.getSimOperator().equals("") ? "@"+ act.getResources().getString(R.string.tool_noobtain_supplierdemo) : "@" + tm.getSimOperator()
						.toString());
		sb.append(
				tm.getSimOperatorName().equals("") ? "@"+ act.getResources().getString(R.string.tool_noobtain_supplier) : "@" + tm.getSimOperatorName()
				.toString());
		sb.append(tm.getSimCountryIso().equals("") ? "@"+ act.getResources().getString(R.string.tool_noobtain_nationality) : "@" + tm.getSimCountryIso()
				.toString());
		sb.append(tm.getNetworkOperator().equals("") ? "@"+ act.getResources().getString(R.string.tool_noobtain_netoperator) : "@" +tm.getNetworkOperator());
		sb.append(tm.getNetworkOperatorName().equals("") ? "@"+ act.getResources().getString(R.string.tool_noobtain_netoperator_name) : "@" + tm.getNetworkOperatorName());
		// A network type of 0 is TelephonyManager.NETWORK_TYPE_UNKNOWN, shown as the placeholder
		// text.
		sb.append(tm.getNetworkType()==0 ? "@"+ act.getResources().getString(R.string.tool_noobtain_nettype) : "@"+tm.getNetworkType());
		return sb.toString();
	}

	/**
	 * filename must contain "/", or substring(0, -1) throws. mkdir creates only the last missing
	 * folder, so its parent must already exist. The bitmap is written as JPEG at quality 80.
	 */
	public static void saveFile(Bitmap bmp, String filename) throws IOException {
		File file = new File(filename.substring(0, filename.lastIndexOf("/")));
		if (!file.exists()) {
			file.mkdir();
		}
		file = new File(filename);
		Log.e("文件名", file.toString());
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(file));
		bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		bos.flush();
		bos.close();
	}
	/**
	 * Same steps as saveFile but without the log line, and returns the written File.
	 */
	public static File saveFile2(Bitmap bmp, String filename) throws IOException {
		File file = new File(filename.substring(0, filename.lastIndexOf("/")));
		if (!file.exists()) {
			file.mkdir();
		}
		file = new File(filename);
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(file));
		bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		bos.flush();
		bos.close();
		return file;
	}

	/**
	 * Texts longer than 70 characters are split by divideMessage, and each part is sent as its own
	 * message. Every send reuses one PendingIntent built from an empty Intent. The return value is
	 * always 0.
	 */
	public static int sendSMS(Activity act,String number, String text) {
		SmsManager sms = SmsManager.getDefault();
		Intent in = new Intent();
		PendingIntent pi = PendingIntent.getBroadcast(act, 0, in, 0);
		if (text.length() > 70) {
			ArrayList<String> texts = sms.divideMessage(text);
			for (String msg : texts) {
				sms.sendTextMessage(number, null, msg, pi, null);
				
			}
		} else {
			sms.sendTextMessage(number, null, text, pi, null);
		}
		return 0;
	}

	/**
	 * Sizes under 1 MiB are shown in KB, and others in M, with up to two decimals. For example,
	 * 512000 gives "500KB" and 1572864 gives "1.5M".
	 */
	public static String setFileSize(long size) {

		DecimalFormat df = new DecimalFormat("###.##");
		float f;
		if ((float) size / (float) (1024 * 1024) < 1) {
			f = ((float) size / (float) 1024);
			return (df.format(new Float(f).doubleValue()) + "KB");
		} else {
			f = ((float) size / (float) (1024 * 1024));
			return (df.format(new Float(f).doubleValue()) + "M");
		}

	}

	/**
	 * Trims the input, then form-encodes it as UTF-8, so "a b/c" becomes "a+b%2Fc". A null url
	 * throws, and a failed encoding returns null.
	 */
	public static String urlCode(String url) {
		String resurl = null;
		try {
			resurl = URLEncoder.encode(url.trim(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return resurl;
	}

	
}
