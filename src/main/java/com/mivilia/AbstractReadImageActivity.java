/*
 * Keeps the state of one image read at a time: whichTime holds the caller's request code, toImage
 * the crop target and fromImage the camera output. All three are set before the album or camera
 * starts, and they are saved in the instance state so that a result still matches its read after
 * the activity is recreated. onActivityResult hands them, with the result, to PhotoOrCameraUtil,
 * which reads the settings through getConfig. Settings are kept per request code and are created
 * on first use.
 */
package com.mivilia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.lornenex.baselib.mvp.BaseView;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.lornenex.baselib.mvp.activitys.RootActivity;
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.lornenex.mivilia.vip.TakePicturePop;
import com.mivilia.util.PhotoOrCameraUtil;

import java.io.File;

/**
 * Base of the screens that read an image: showFromWhere(requestCode) offers album or camera,
 * PhotoOrCameraUtil fetches, crops and checks the picture with the settings kept for that
 * request code, and the result comes back through onGetToImage / onGetToImageFail.
 */
public abstract class AbstractReadImageActivity<V extends BaseView, P extends BasePresenter<V>>
		extends RootActivity<V, P> implements ReadImageInterface {

	/**
	 * The pop of the latest showFromWhere call; its own click listener reads this field to dismiss
	 * it.
	 */
	protected TakePicturePop takePicturePop;

	/**
	 * Read settings per request code. They are not written to the instance state, so after
	 * recreation only entries that are set again exist.
	 */
	private final SparseArray<ReadImageConfig> configs = new SparseArray<ReadImageConfig>();
	/**
	 * Request code of the read in progress; the album and camera are started with fixed codes, so
	 * this is what ties a result back to the caller.
	 */
	private int whichTime;
	private File fromImage;
	private File toImage;
	/**
	 * True once the user tapped album or camera, so the pop's dismiss listener can tell a choice
	 * from a plain close.
	 */
	private boolean chosen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the read in progress after recreation; a key that was never saved gives null
		// through toFile.
		if (savedInstanceState != null) {
			whichTime = savedInstanceState.getInt("read_image_which_time", whichTime);
			fromImage = toFile(savedInstanceState.getString("read_image_from"));
			toImage = toFile(savedInstanceState.getString("read_image_to"));
		}
		// Both callbacks are empty, so the outcome changes nothing here; a subclass returns false
		// from needFastPermission to skip this early prompt.
		if (needFastPermission()) {
			requestPhotoPermissions(new PermissionCallback() {
				@Override
				public void onGet() {
				}

				@Override
				public void notGet() {
				}
			});
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("read_image_which_time", whichTime);
		// Paths are written only when set, and onCreate reads an absent key as null.
		if (fromImage != null) {
			outState.putString("read_image_from", fromImage.getPath());
		}
		if (toImage != null) {
			outState.putString("read_image_to", toImage.getPath());
		}
	}

	/**
	 * Turns a saved path back into a File, giving null when the key was absent.
	 */
	private static File toFile(String path) {
		return path == null ? null : new File(path);
	}

	/** Whether the camera and storage permissions are asked for as soon as the screen opens. */
	public boolean needFastPermission() {
		return true;
	}

	/** The height of the status bar in pixels, 0 when the system gives none. */
	public int getStatusBarHeight() {
		// Looks the platform dimension up by name; an id of 0 means it is not defined, which gives
		// a height of 0.
		int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
	}

	public void showFromWhere(final int requestCode) {
		// Reset for each new pop, so a choice made in an earlier pop doesn't hide this close.
		chosen = false;
		takePicturePop = new TakePicturePop(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = v.getId();
				// Set before dismiss() so the dismiss listener already sees the choice; any other
				// view id counts as no choice and only closes the pop.
				chosen = id == R.id.album || id == R.id.camera;
				takePicturePop.dismiss();
				if (id == R.id.album) {
					getFromAlbum(requestCode);
				} else if (id == R.id.camera) {
					getFromCamera(requestCode);
				}
			}
		});
		takePicturePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Only a close without album or camera reaches takePicturePopDismiss.
				if (!chosen) {
					takePicturePopDismiss();
				}
			}
		});
		takePicturePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	/** Picks a picture from the album for that request code. */
	public void getFromAlbum(int requestCode) {
		// Records the caller's code first, because the picker itself is started with
		// REQUEST_CODE_PHOTO.
		whichTime = requestCode;
		File dir = PhotoOrCameraUtil.makeRootDir(this, true);
		// Only the crop target is prepared here; fromImage keeps whatever it held before.
		toImage = new File(PhotoOrCameraUtil.makeTempPath(dir, "crop_", ".jpg", requestCode));
		PhotoOrCameraUtil.getFromAlbum(this, REQUEST_CODE_PHOTO);
	}

	/** Takes a picture with the camera for that request code. */
	public void getFromCamera(int requestCode) {
		whichTime = requestCode;
		File dir = PhotoOrCameraUtil.makeRootDir(this, true);
		toImage = new File(PhotoOrCameraUtil.makeTempPath(dir, "crop_", ".jpg", requestCode));
		// fromImage is the file handed to the camera; toImage is kept for the crop.
		fromImage = new File(PhotoOrCameraUtil.makeTempPath(dir, "img_", ".jpg", requestCode));
		PhotoOrCameraUtil.getFromCamera(this, fromImage, REQUEST_CODE_CAERA);
	}

	/** Called when the picture pop closes without a choice. */
	protected void takePicturePopDismiss() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code is left to super and to subclasses; the photo, camera and crop
		// results all pass through here.
		if (requestCode != REQUEST_CODE_PHOTO && requestCode != REQUEST_CODE_CAERA
				&& requestCode != REQUEST_CODE_CROP) {
			return;
		}
		// A cancelled or failed step, the crop included, is reported with the caller's code in
		// whichTime, not with the system code.
		if (resultCode != RESULT_OK) {
			onGetToImageFail(whichTime);
			return;
		}
		// The three fields come from the last getFromAlbum or getFromCamera call, or from the
		// instance state after recreation.
		PhotoOrCameraUtil.onActivityResult(whichTime, fromImage, toImage, requestCode, resultCode, data, this, this);
	}

	@Override
	public void onGetToImageFail(int requestCode) {
	}

	@Override
	public ReadImageConfig getConfig(int requestCode) {
		// get returns null for a code never seen; the new default config is stored so that later
		// setters and reads share the same object.
		ReadImageConfig config = configs.get(requestCode);
		if (config == null) {
			config = new ReadImageConfig();
			configs.put(requestCode, config);
		}
		return config;
	}

	@Override
	public void setNeedCrop(int requestCode, boolean needCrop) {
		// Each setter goes through getConfig, so it can be called before any read of that code and
		// changes only the fields it names.
		getConfig(requestCode).needCrop = needCrop;
	}

	@Override
	public void setAspectWH_and_outWH(int requestCode, int aspectW, int aspectH, int outW, int outH) {
		// Sets the aspect ratio and the output size together; setOutWH changes only the output
		// size.
		ReadImageConfig config = getConfig(requestCode);
		config.aspectW = aspectW;
		config.aspectH = aspectH;
		config.outW = outW;
		config.outH = outH;
	}

	@Override
	public void setOutWH(int requestCode, int outW, int outH) {
		ReadImageConfig config = getConfig(requestCode);
		config.outW = outW;
		config.outH = outH;
	}

	@Override
	public void setCheckMinWH(int requestCode, int checkMinW, int checkMinH) {
		ReadImageConfig config = getConfig(requestCode);
		config.checkMinW = checkMinW;
		config.checkMinH = checkMinH;
	}

	@Override
	public void setCheckMaxWH(int requestCode, int checkMaxW, int checkMaxH) {
		ReadImageConfig config = getConfig(requestCode);
		config.checkMaxW = checkMaxW;
		config.checkMaxH = checkMaxH;
	}

	@Override
	public void setCheckMaxLength(int requestCode, long checkMaxLength) {
		getConfig(requestCode).checkMaxLength = checkMaxLength;
	}

	@Override
	public void isTipSizeNotOk(boolean tipSizeNotOk, int requestCode) {
		getConfig(requestCode).tipSizeNotOk = tipSizeNotOk;
	}
}
