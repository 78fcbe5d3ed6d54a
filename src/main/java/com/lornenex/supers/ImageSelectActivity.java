/*
 * Base activity that lets the user set an image on a view by taking a photo or picking one from
 * the gallery, then cropping it. Clicking `icon` offers the choices. The camera result goes
 * through `startPhotoZoom1` and the gallery result through `startPhotoZoom`, and both open
 * CropperActivity. Its file path comes back to `setPicToView`. There the file is downsampled and
 * rewritten if it is at least `max_size` KB, then shown on `icon` or passed to an
 * `ImageSelectListener`. The view's tag holds the chosen file path, and a non-null tag is what
 * adds the delete option to the menu.
 */
package com.lornenex.supers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lornenex.cropper.CropperActivity;
import com.lornenex.mycamera.NewCameraActivity;
import com.mivilia.R;
import com.mivilia.bobao.BoBaoAddActivity;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;

public abstract class ImageSelectActivity extends DefaultActivity implements View.OnClickListener {

	/**
	 * These request codes tell `onActivityResult` which of the three launched activities is
	 * returning.
	 */
	static final int CAMERA_GET = 1010;
	static final int CAMERA_MAKE = 1011;
	static final int CAMERA_ZOOM = 1012;
	/**
	 * `onCreate` reads `icon`, `url` and `local_id` right after `super.onCreate`, so a subclass
	 * must assign them before that point for them to be wired up. A `local_id` of -1 means no
	 * placeholder resource.
	 */
	protected View icon;
	protected String url;
	protected int local_id = -1;
	ImageSelectListener listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (icon != null) {
			icon.setOnClickListener(this);
			if (url != null && !tool.isStrEmpty(url)) {
				xutilsBitmap.downImg(icon, url, R.drawable.loads);
			}
			if (local_id != -1) {
				if (icon instanceof ImageView) {
					((ImageView) icon).setImageResource(local_id);
				} else {
					icon.setBackgroundResource(local_id);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// A null tag means no picked image is shown, so the menu has only three entries. Once
		// `setPicToView` has tagged the view with a path, a fourth "delete" entry shifts "cancel"
		// to index 3.
		if (icon.getTag() == null) {
			new AlertDialog.Builder(this).setItems(new String[] { "拍照", "从手机相册选择", "取消" }, new DialogInterface.OnClickListener() {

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
			}).show();
		} else {
			new AlertDialog.Builder(this).setItems(new String[] { "拍照", "从手机相册选择", "删除", "取消" }, new DialogInterface.OnClickListener() {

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
						// Delete restores the same defaults that `onCreate` applies. It clears the
						// image, drops the tag, reloads `url` and reapplies `local_id`, so the
						// next click shows the short menu again.
						if (icon != null) {
							if (icon instanceof ImageView) {
								((ImageView) icon).setImageBitmap(null);
							} else {
								icon.setBackgroundDrawable(null);
							}
							icon.setTag(null);
							if (!tool.isStrEmpty(url)) {
								xutilsBitmap.downImg(icon, url, R.drawable.loads);
							}
							if (local_id != -1) {
								if (icon instanceof ImageView) {
									((ImageView) icon).setImageResource(local_id);
								} else {
									icon.setBackgroundResource(local_id);
								}
							}
						}
						break;
					case 3:
						dialog.dismiss();
						break;

					}
				}
			}).show();
		}

	}

	public void camera_make() {
		if(!tool.hashSDCard()){
			mToast.show(ImageSelectActivity.this, getResources().getString(R.string.confirm_sdcard_normal));
		}else{
			// The root folder is created before the camera opens, and the camera only opens when
			// `tool.hashSDCard` reports a card.
			tool.creatRootFile();
			Intent intent = new Intent(this,NewCameraActivity.class);
			this.startActivityForResult(intent,CAMERA_MAKE); 
		}
	}

	public void camera_get() {
		Log.e("CAMERA_GET", "CAMERA_GET");
		try {
			// ACTION_PICK on the external images URI, restricted to image/jpeg. If no app can
			// handle it, the ActivityNotFoundException becomes a toast.
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");

			startActivityForResult(intent, CAMERA_GET);
		} catch (ActivityNotFoundException e) {
			mToast.show(ImageSelectActivity.this, "没有找到相关程序");
		}
	}

	
	/**
	 * Maps the EXIF orientation tag to clockwise degrees, for example ORIENTATION_ROTATE_90 gives
	 * 90. Any other orientation value, and any IOException while reading, yields 0.
	 */
	public static int readPictureDegree(String imagePath) {
        int degree  = 0;
        try {
                ExifInterface exifInterface = new ExifInterface(imagePath);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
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
	/**
	 * The original bitmap is recycled whenever `createBitmap` returns a different object, so
	 * callers must use only the returned bitmap. For example, a 400x300 bitmap rotated 90 comes
	 * back as 300x400.
	 */
	public static Bitmap rotaingImageView(int angle , Bitmap mBitmap) {         
		Matrix matrix = new Matrix();         
		matrix.postRotate(angle);         
		Bitmap b = Bitmap.createBitmap(mBitmap , 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);         
		if (b != null && b != mBitmap) {        
			mBitmap.recycle(); 
			mBitmap = b ;
		}        
		return mBitmap;     
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so backing out of the camera, gallery or
		// cropper leaves the view unchanged.
		if (resultCode == RESULT_OK) {
			Calendar calendar = Calendar.getInstance();
		    long starttime = calendar.getTimeInMillis();
			switch (requestCode) {
			case CAMERA_GET:
				if (data != null) {
					startPhotoZoom(data.getData());
				}
				break;
			case CAMERA_MAKE:
				Log.e("ImageSelectActivity", "ImageSelectActivity111111111111");
				if (data != null) {
					// The camera activity returns its image location through `getData`, which is
					// passed on as a string path rather than a Uri.
					startPhotoZoom1((data.getData()).toString());
				}
				break;
			case CAMERA_ZOOM:
				if (data != null) {
					setPicToView(data);
				}
				break;

			}
		}

	}
	
	/**
	 * Queries the media DATA column for the Uri and returns the value from the first row of the
	 * cursor.
	 */
	public String getRealPathFromURI(Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
}

	/**
	 * Size threshold in KB above which `setPicToView` downsamples and rewrites the cropped file.
	 */
	int max_size = 250;

	/**
	 * Uses megabytes from 1 MB upward and kilobytes below that, with at most two decimals. For
	 * example, 512000 bytes gives 500KB and 1572864 bytes gives 1.5M.
	 */
	public static String setFileSize(long filesize) {
		String strSize = "";
		DecimalFormat df = new DecimalFormat("###.##");
		float f = ((float) filesize / (float) (1024 * 1024));
		if (f < 1.0) {
			float f2 = ((float) filesize / (float) 1024);
			strSize = String.valueOf(df.format(new Float(f2).doubleValue())).concat("KB");
		} else {
			strSize = String.valueOf(df.format(new Float(f).doubleValue())).concat("M");
		}
		return strSize;
	}

	/**
	 * The gallery route passes the Uri and a 220:220 aspect, whereas the camera route in
	 * `startPhotoZoom1` passes only a path.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent(this, CropperActivity.class);
		intent.putExtra("aspectX", 220);
		intent.putExtra("aspectY", 220);
		intent.putExtra("Uri", uri);

		Log.e("相册图片的URL",uri.toString());
		
		intent.putExtra("fixedaspectratio", fixedaspectratio());
		intent.putExtra("image_fromalbum", true);
		startActivityForResult(intent, CAMERA_ZOOM);
	}
	
	
	/**
	 * Hook a subclass can override to make the cropper keep a fixed aspect ratio. It is
	 * package-private, so only subclasses in this package can override it.
	 */
	boolean fixedaspectratio(){
		return false;
	}
	
	
	public void startPhotoZoom1(String path) {
		Log.e("ImageSelectActivity", "ImageSelectActivity111111111111");

		Intent intent = new Intent(this, CropperActivity.class);
		intent.putExtra("path", path);
		intent.putExtra("image_fromalbum", false);
		intent.putExtra("fixedaspectratio", fixedaspectratio());
		startActivityForResult(intent, CAMERA_ZOOM);
	}

	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap img = null;
			
			// The cropper returns a file path under "data", not a bitmap, and everything below
			// works from that file.
			String bitmapFilePath = extras.getString("data");
			Log.e("Image_data", bitmapFilePath);
			
			getContentResolver();
			File temp = new File(bitmapFilePath);
			
			int targetSizeOfKB = max_size;

			long sizeOfByte = temp.length();
			// Integer division truncates, so 1,000,000 bytes counts as 976 KB.
			long sizeOfKB = sizeOfByte / 1024;

			Log.e("ImageSelectActivity看看图片的大小是多少********111111111********", sizeOfKB+"");

			if (sizeOfKB >= targetSizeOfKB) {// 只处理不小于max_size(KB)的图片
				
				Log.e("加载超大图片xxxxxx", "========");
				Log.e("文件大小xxxxxxx",setFileSize(1024*sizeOfKB));
				Log.e("预计压缩比xxxxxx",targetSizeOfKB*0.95/sizeOfKB*100+"%");
				
				BitmapFactory.Options options = new BitmapFactory.Options();
				
				// 控制压缩的关键代码
				if (!BoBaoAddActivity.netConnIsGood) {
					options.inPreferredConfig = Bitmap.Config.RGB_565;
				}
				options.inPurgeable = true;
				options.inInputShareable = true;

				options.inJustDecodeBounds = false;
				// The divisor is 250 × 0.95 = 237.5. A 976 KB file gives 4.1, truncated to 4, so
				// the width and height are decoded at a quarter. A 250 KB file gives 1, which
				// means no downsampling.
				int be = (int) (sizeOfKB / (targetSizeOfKB*0.95));
				
				options.inSampleSize = be;

				
				img = BitmapFactory.decodeFile(bitmapFilePath, options);
				// Writing the downsampled bitmap back over the same path means the path handed to
				// the view tag or the listener points at the smaller file.
				bitmapTool.savePic(img, bitmapFilePath);
			}else {
				img = BitmapFactory.decodeFile(bitmapFilePath);
			}
			
			if (img != null) {
				// Without a listener the bitmap goes onto `icon` and the path becomes its tag.
				// With one, the bitmap and path go to the listener and `icon` is left untouched.
				if(listener == null){
					if (icon instanceof ImageView) {
						((ImageView) icon).setImageBitmap(img);
					} else {
						icon.setBackgroundDrawable(new BitmapDrawable(img));
					}
					icon.setTag(bitmapFilePath);
				}else{
					listener.OnImageSelectOut(bitmapFilePath,img);
				}
				
			}
		}
	}

	protected void setImageSelectListener(ImageSelectListener listener) {
		this.listener = listener;
	}

	public static interface ImageSelectListener {
		public void OnImageSelectOut(String path, Bitmap bitmap);
	}
}
