/*
 * Base activity for picking an image for a clickable view named icon, by camera or album, then
 * cropping it and delivering it. A click on icon opens a chooser; the camera path runs through
 * NewCameraActivity (CAMERA_MAKE), and the album path through getFromAlbum, which returns in
 * onGetToImage. Both paths then launch CropperActivity (CAMERA_ZOOM). setPicToView reads the
 * cropped file, shrinks large ones, publishes the bitmap to Globals.picBitmap and either shows it
 * on icon or hands it to the ImageSelectListener. A non-null tag on icon marks a picked image and
 * adds a delete entry that restores the default url or local_id image.
 */
package com.mivilia.skill;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.lornenex.cropper.CropperActivity;
import com.lornenex.mycamera.NewCameraActivity;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.R;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.waika2015.Globals;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;

import logging.AppLogger;

/**图片选取基类*/
public abstract class ImageSelectActivitySkill extends AbstractReadImageActivity implements
		View.OnClickListener {
	/** 本地默认图片 */
	protected int local_id = -1;
	/** 网络默认显示地址 */
	protected String url;
	/** 通用背景 */
	protected View icon;
	/**
	 * Request codes for camera capture and crop; they must stay distinct from other request codes
	 * used by this activity.
	 */
	static final int CAMERA_MAKE = 1011;
	static final int CAMERA_ZOOM = 1012;
	/** 类型 */
	public int type = 0;

	/**
	 * Size threshold in KB: cropped files of at least this size are decoded with downsampling in
	 * setPicToView.
	 */
	int max_size = 250;
	private static final String TAG = "ImageSelectActivitySkil";
	

	// 设置监听
	ImageSelectListener l;

	/** 图片改变回调接口 */
	public interface ImageSelectListener {
		/**
		 *  图片回调函数
		 * @param path 图片路径
		 * @param bitmap 图片文件  
		 *  */
		void OnImageSelectOut(String path,Bitmap bitmap);
	}


	/**
	 * icon, url and local_id are read only here, after super.onCreate returns, so a subclass must
	 * assign them by then; when both url and local_id are set, the local image is applied after
	 * the download is started.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (icon != null) {
			icon.setOnClickListener(this);
			// 网络背景
			if (url != null && !tool.isStrEmpty(url)) {
				xutilsBitmap.downImg(icon, url, R.drawable.loads);
			}
			//本地背景图片
			if (local_id != -1) {
				if (icon instanceof ImageView)
					((ImageView) icon).setImageResource(local_id);
				else
					icon.setBackgroundResource(local_id);
			}
		}
	}

	/**
	 * With a listener registered, setPicToView hands the image to it and leaves icon and its tag
	 * untouched.
	 */
	protected void setImageSelectListener(ImageSelectListener l) {
		this.l = l;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder;
		// The tag holds the path of the picked image, so a tagged icon gets the extra delete
		// entry; the which indexes differ between the two menus.
		if (icon.getTag() == null) {
			String[] items = {"拍照", "从手机相册选择", "取消"};
			builder = new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						case 0:
							camera_make();
							break;
						case 1:
							camera_get();
							break;
						case 2:
							dialog.dismiss();
							break;
					}
				}
			});
		} else {
			String[] items = {"拍照", "从手机相册选择", "删除", "取消"};
			builder = new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
						case 0:
							camera_make();
							break;
						case 1:
							camera_get();
							break;
						case 2:
							// 删除已选图片，恢复默认显示
							if (icon != null) {
								if (icon instanceof ImageView)
									((ImageView) icon).setImageBitmap(null);
								else
									icon.setBackgroundDrawable(null);
								// Clearing the tag removes the delete entry from the next menu
								// before the default image is restored.
								icon.setTag(null);
								if (!tool.isStrEmpty(url)) {
									xutilsBitmap.downImg(icon, url, R.drawable.loads);
								}
								if (local_id != -1) {
									if (icon instanceof ImageView)
										((ImageView) icon).setImageResource(local_id);
									else
										icon.setBackgroundResource(local_id);
								}
							}
							break;
						case 3:
							dialog.dismiss();
							break;
					}
				}
			});
		}
		builder.show();
	}

	// 从相册获取图片
	void camera_get() {
		//打开相册
		getFromAlbum(0);
	}

	// 拍照赋值
	void camera_make() {
		// Without an SD card the user gets a toast and the camera is not launched;
		// tool.creatRootFile runs before launch.
		if (! tool.hashSDCard()){
			mToast.show(ImageSelectActivitySkill.this, 
					getResources().getString(R.string.confirm_sdcard_normal));
			return ;
		}
		tool.creatRootFile();
		Intent intent1 = new Intent(this, NewCameraActivity.class);
		startActivityForResult(intent1, CAMERA_MAKE);
	}
	/**
	 * Returns the MediaStore _data column from the first row for the URI; the query must return at
	 * least one row.
	 */
	public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = managedQuery(contentUri, new String[]{"_data"}, null, null, null);
        int column_index =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
	public View getRootView() {
		return icon;
	}
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super .onActivityResult(requestCode, resultCode, data);
	// 如果取消按下返回按钮
	if (resultCode != RESULT_OK) {
		// A cancelled or failed result from the camera or the cropper is ignored.
		return;
	}
	Calendar calendar = Calendar.getInstance();
	long len = calendar.getTimeInMillis();
	switch (requestCode) {
		//拍照返回后剪切图片
		case CAMERA_MAKE:{
			if (data == null) {
                return;
            }
		    // The camera's result URI is turned into a string and handed to the cropper as a path.
		    String file = data.getData().toString();
            startPhotoZoom1(file);
		}
		break;
	
		// The cropped result is saved and shown only when the cropper returned an intent.
		case CAMERA_ZOOM:
		// 处理结果
		if (data != null)
			setPicToView(data);
		return;
	}
}

	@Override
	public void onGetToImage(int TYPE, File bitmapFile, Uri tag) {
		// Every album pick, whatever its TYPE, goes to the cropper as a file URI.
		startPhotoZoom(Uri.fromFile(bitmapFile));
	}

	/**
	 * 读取图片的旋转角度
	 * 
	 * @param path
	 *            图片路径
	 * */
	public static int readPictureDegree(String path) {
		// Maps the EXIF orientation tag to 90, 180 or 270 for the rotate tags, and to 0 for
		// normal, flipped or missing values or when the file cannot be read.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
	/* 旋转图片
		* @param angle
		* @param bitmap
		* @return Bitmap
		*/
	public static Bitmap rotaingImageView(int angle , Bitmap inBitmap){
		//旋转图片 动作
		Matrix matrix = new Matrix();;
		// Rotates with a filtered matrix. When createBitmap returns a new bitmap, the input is
		// recycled and the caller must not use it again. When it returns the same object, as with
		// a zero angle on an immutable source, that object comes back unchanged.
		matrix.postRotate(angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(inBitmap, 0, 0,
				inBitmap.getWidth(), inBitmap.getHeight(), matrix, true);
		//如果老图就可以回收
		if (resizedBitmap!= null&&resizedBitmap!=inBitmap) {
			inBitmap.recycle();
			return resizedBitmap;
		}else {
			return inBitmap;
		}
	}

	//压缩对象
	private Bitmap rBitmap = null; 

	/**格式化单位
	 * @param size      */
	public static String setFileSize(long size){
	  DecimalFormat df = new DecimalFormat("###.##"); 
	  // Sizes under 1 MiB are shown in KB and larger ones in M, with up to two decimals; for
	  // example, 512000 bytes gives "500KB" and 3145728 bytes gives "3M".
	  float f = ((float)size/(float)(1024*1024)); 
	  if(f<1.0){
	   float f2 = ((float)size/(float)1024);
	   return (df.format(new Float(f2).doubleValue()) + "KB"); 
	  }else {
	   return (df.format(new Float(f).doubleValue()) + "M");
	  } 
	}
	/**
	 * 保存裁剪之后的图片数据 ,文件超过max_size(K)时按采样率压缩
	 * @param picdata
	 */
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		Bitmap photo = null;
		if (extras != null) {
			// The cropper returns the cropped image as a file path string in the "data" extra, not
			// as a bitmap.
			String fileString = extras.getString("data");
		      AppLogger.log(TAG, "Image_data" + fileString);
		      
		      this.getContentResolver();
		      
		      File file = new File(fileString); 
			  // Integer division gives whole KB, so 256000 bytes (250 KB) triggers compression but
			  // 255999 bytes (249 KB) does not.
			  long len = file.length()/1024; //单位KB 
			  //超过最大尺寸则压缩
			  if (len>=max_size) {
				  AppLogger.log(TAG, "加载超大图片========");
				  AppLogger.log(TAG, "文件大小"+setFileSize(len*1024));
				  AppLogger.log(TAG, "预计压缩比"+0.95*max_size/len*100+"%");
					BitmapFactory.Options o = new BitmapFactory.Options();
					// RGB_565 halves memory per pixel compared with ARGB_8888 and drops alpha.
					o.inPreferredConfig=Bitmap.Config.RGB_565;
					o.inPurgeable=true;
					o.inInputShareable=true;
					o.inJustDecodeBounds=false;
					// The sample size is len / 237.5, truncated: 1000 KB gives 4 (a quarter of the
					// width and height), while anything below 475 KB gives 1, so only the 565
					// config saves memory.
					o.inSampleSize=(int)(len/(max_size*0.95));
					photo=BitmapFactory.decodeFile(fileString, o);
					// The reduced bitmap is handed to bitmapTool.savePic with the same path that
					// is later reported to the listener or stored as the tag.
					bitmapTool.savePic(photo, fileString);
			  }else
				  photo = BitmapFactory.decodeFile(fileString);
			// A file that fails to decode leaves icon, its tag and Globals.picBitmap unchanged.
			if (photo != null) {

				Globals.picBitmap = photo;
				if (l == null) {
					if (icon instanceof ImageView)
						((ImageView) icon).setImageBitmap(photo);
					else
						icon
								.setBackgroundDrawable(new BitmapDrawable(
										photo));
					// The path tag marks the image as picked for the chooser menu and lets callers
					// find the file.
					icon.setTag(fileString);
				} else
					l.OnImageSelectOut(fileString,photo);
			}
		}

	}
	/**
	 * Package-private, so only subclasses in this package can override it to request a fixed
	 * aspect ratio from the cropper.
	 */
	boolean fixedaspectratio() {
		return false;
	}
	/**
	 * 剪切图片
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {

		// Album images go to the cropper as a Uri with a 220 by 220 aspect request and
		// image_fromalbum set to true.
		Intent intent1 = new Intent(this, CropperActivity.class);
		intent1.putExtra("aspectX", 220);
		intent1.putExtra("aspectY", 220);
		intent1.putExtra("Uri", uri);
		intent1.putExtra("fixedaspectratio", fixedaspectratio());
		intent1.putExtra("image_fromalbum", true);
		// 开启一个带有返回值的Activity，请求码为CAMERA_ZOOM
		startActivityForResult(intent1, CAMERA_ZOOM);
	}
	
	public void startPhotoZoom1(String path) {
		// Camera images go to the cropper as a path string with image_fromalbum set to false and
		// no aspect extras.
		Intent intent1 = new Intent(this, CropperActivity.class);
		intent1.putExtra("path", path);
		intent1.putExtra("image_fromalbum", false);
		intent1.putExtra("fixedaspectratio", fixedaspectratio());
		// 开启一个带有返回值的Activity，请求码为CAMERA_ZOOM
		startActivityForResult(intent1, CAMERA_ZOOM);
	}
}
