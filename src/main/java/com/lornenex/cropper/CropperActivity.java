/*
 * Lets the user crop an image named in the launching Intent, either as an album Uri or as a file
 * path, and hands the saved crop back as the "data" extra. onCreate clamps the requested aspect
 * ratio, loads the bitmap and wires the rotate and crop buttons. Cropping switches to a preview,
 * where cancel returns to the crop view and ok saves croppedBitmap and finishes with RESULT_OK.
 */
package com.lornenex.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.edmodo.cropper.CropImageView;

import logging.AppLogger;

public class CropperActivity extends DefaultActivity {
	/**
	 * Aspect ratio given to CropImageView; it defaults to 10:10, and after onCreate neither side
	 * is above 100.
	 */
	private int aspectX=10,aspectY=10;
	Bitmap sourceBitmap,croppedBitmap;
	boolean fromAlbum;
	String imagePath;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cropper);
		
		fromAlbum=getIntent().getBooleanExtra("image_fromalbum", false);
		int intentAspectX=getIntent().getIntExtra("aspectX", 10);
		int intentAspectY=getIntent().getIntExtra("aspectY", 10);
		int size=Math.max(intentAspectX,intentAspectY);
		aspectX=intentAspectX;
		aspectY=intentAspectY;
		// Scales the larger side down to 100 with integer division: 300 by 150 gives 100 by 50,
		// and 250 by 250 takes the else branch and gives 100 by 100.
		if(size>100){//设定区域太大时，按照比例缩小计算
			if(intentAspectX>intentAspectY){
				int scaledY=intentAspectY*100/intentAspectX;
				aspectX=100;
				aspectY=scaledY;
			}else{
				int scaledX=intentAspectX*100/intentAspectY;
				aspectX=scaledX;
				aspectY=100;
			}
		}
		if(!getIntent().getBooleanExtra("debug", false))findViewById(R.id.debug).setVisibility(View.GONE);
		final CropImageView cropImageView=(CropImageView) findViewById(R.id.CropImageView);
		try{
			// An album pick resolves its Uri to a file path first; an exception there or in
			// loadBigBitmap falls back to decoding straight from the Uri through the content
			// resolver.
			imagePath=fromAlbum?bitmapTool.getPathFromUri(this, (Uri) getIntent().getParcelableExtra("Uri")):getIntent().getStringExtra("path");
			AppLogger.log("CropperActivity", "temp-------"+imagePath);
			sourceBitmap=bitmapTool.loadBigBitmap(this,imagePath);
		}catch(Exception e){
			sourceBitmap=bitmapTool.getBitmapFromUri(getContentResolver(), (Uri) getIntent().getParcelableExtra("Uri"));
		}catch (OutOfMemoryError e){
			mToast.OutOfMemoryError(this);
		}
		// When neither load produced a bitmap, the user is told and the activity is finished.
		if(sourceBitmap==null){
			mToast.show(this, "无法加载图片");
			finish();
		}
		cropImageView.setImageBitmap(sourceBitmap);
		((Button) findViewById(R.id.Button_rotate)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cropImageView.rotateImage(90);
			}
		});
		cropImageView.setAspectRatio(aspectX, aspectY);
		final TextView aspectRatioXTextView = (TextView) findViewById(R.id.aspectRatioX);
		final TextView aspectRatioYTextView=(TextView) findViewById(R.id.aspectRatioY);
		((Button) findViewById(R.id.Button_crop)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findViewById(R.id.crop).setVisibility(View.GONE);
				findViewById(R.id.preview).setVisibility(View.VISIBLE);
				// The region under the crop window becomes croppedBitmap, which ok() later saves.
				croppedBitmap=cropImageView.getCroppedImage();
				((ImageView) findViewById(R.id.croppedImageView)).setImageBitmap(croppedBitmap);
			}
		});
	}
	public void cancel(View v) {
		findViewById(R.id.crop).setVisibility(View.VISIBLE);
		findViewById(R.id.preview).setVisibility(View.GONE);
	}
	public void ok(View v) {
		mToast.show(this, "正在保存图片");
		// Whatever bitmapTool.saveBitmap returns is passed back to the caller as the data extra.
		setResult(Activity.RESULT_OK, new Intent().putExtra("data",bitmapTool.saveBitmap(this, croppedBitmap)));
		finish();
	}

	// Saves the aspect ratio in case the screen rotates.
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("ASPECT_RATIO_X", aspectX);
		outState.putInt("ASPECT_RATIO_Y", aspectY);
	}

	// Restores the aspect ratio.
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// getInt yields 0 for a missing key.
		aspectX = savedInstanceState.getInt("ASPECT_RATIO_X");
		aspectY = savedInstanceState.getInt("ASPECT_RATIO_Y");
	}
}
