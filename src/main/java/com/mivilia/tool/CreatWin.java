/*
 * Adds a small overlay view from layout pd over other windows through WindowManager, and removes
 * it again. createView sets wm and myFV, so removeView only works on the same instance after
 * createView. The position comes from the "position" preferences as floats, defaulting to the
 * screen centre, for example (540, 960) on a 1080×1920 display.
 */
package com.mivilia.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.mivilia.R;

@SuppressWarnings({ "unused", "deprecation" })
public class CreatWin {

	private WindowManager wm = null;
	private WindowManager.LayoutParams wmParams = null;
	private View myFV = null;
	int screenWidth, screenHeight;

	public void createView(Context c) {
		myFV = LayoutInflater.from(c).inflate(R.layout.pd, null);

		wm = (WindowManager) c
				.getSystemService(c.getApplicationContext().WINDOW_SERVICE);
		wmParams = new WindowManager.LayoutParams();

		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕信息
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		wmParams.type = 2002;// WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		wmParams.format = 1;// PixelFormat.RGBA_8888;
		// Two window flag bits combined with bitwise OR.
		wmParams.flags = 8 | 32;
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;
		// 以屏幕左上角为原点，设置x、y初始值
		// 自定义x、y初始
		SharedPreferences shared = c.getSharedPreferences("position",
				Context.MODE_PRIVATE);
		wmParams.x = (int) shared.getFloat("positionX", screenWidth / 2);
		wmParams.y = (int) shared.getFloat("positionY", screenHeight / 2);
		wmParams.width = (int) 60;
		wmParams.height = (int) 60;
		wm.addView(myFV, wmParams);
	}

	public void removeView(Context context) {

		try {

			// Any exception is swallowed, including when createView never ran and wm is still
			// null.
			wm.removeView(myFV);
			System.out.println("removeView");
		} catch (Exception e) {

		}
	}
}
