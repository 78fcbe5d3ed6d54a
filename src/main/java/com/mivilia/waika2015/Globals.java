/*
 * Keeps process-wide state in public static fields that any class can read and write directly, so
 * a value set on one screen stays visible to every later reader until it is overwritten.
 */
package com.mivilia.waika2015;

import android.graphics.Bitmap;

import com.mivilia.game.bidong.GerenHole;
import com.mivilia.vo.Ad;

public class Globals {
	public static String error;
	public static String message = "";
	public static int orientation = 1;
	/**
	 * volatile makes a write from one thread visible to reads on other threads; it does not make
	 * read-then-write steps atomic.
	 */
	public static volatile String json;
	public static Bitmap top_ad, bo_ad;
	public static String bottom_ad;
	public static Ad ad;
	public static int current_sex = 1;
	public static String pic_path;
	public static Bitmap picBitmap;
	public static Bitmap videoBitmap;
	public static String video_path;
	public static String event_logo;
	public static String event_banner;
	public static String event_id;
	public static int lun_ing;
	public static String jidi_id;
	public static String weixin_order_number="";
	public static String weixin_order_name="";
	public static String weixin_order_price="";
	public static boolean first=true;
	public static boolean is_first_maxlun=true;
	public static boolean is_set=false;
	/**
	 * Twelve GerenHole slots in two rows of six, sr1_0_0 to sr1_0_5 and sr1_1_0 to sr1_1_5.
	 */
	public static GerenHole sr1_0_0;
	public static GerenHole sr1_0_1;
	public static GerenHole sr1_0_2;
	public static GerenHole sr1_0_3;
	public static GerenHole sr1_0_4;
	public static GerenHole sr1_0_5;

	public static GerenHole sr1_1_0;
	public static GerenHole sr1_1_1;
	public static GerenHole sr1_1_2;
	public static GerenHole sr1_1_3;
	public static GerenHole sr1_1_4;
	public static GerenHole sr1_1_5;
	/**
	 * Evaluates to 3*3600 = 10800.
	 */
	public static int AD_TIME_LENGTH=3*3600;
	public static int currentCheckId;
	public static int lun_num;

	public static boolean IS_UPLOADING;

	/**
	 * The only instance field: each Globals object has its own copy, unlike every static value
	 * above.
	 */
	public boolean isUpload = true;



}
