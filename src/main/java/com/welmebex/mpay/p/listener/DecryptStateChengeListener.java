/*
 * Reacts to a card reader's state callbacks by updating a status label and a swipe button on the
 * given activity. It also shows toasts when the reader is plugged, unplugged or reports an error.
 * Final events (interrupt, no device, timeout, decode done or failed, KSN read) first call
 * resetUIControls, so the button can start a new swipe. A completed decode is published through
 * two static fields: the full map and a pipe-joined summary. It is then announced by a message
 * with what 100 on the handler passed in, so the handler's code can read those statics once the
 * message arrives.
 */
package com.welmebex.mpay.p.listener;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.bbpos.cswiper.CSwiperController;
import com.welmebex.mpay.p.R;
import com.welmebex.mpay.p.views.ViewUtils;

import java.util.HashMap;

public class DecryptStateChengeListener implements CSwiperController.CSwiperStateChangedListener {
	private Activity context;
	private TextView tvStatus;
	private TextView tvBtn;
	
	private Handler decryptCallBack;
	/**
	 * Static, so the latest decode is shared by every instance and read through the class; each
	 * completed decode overwrites it.
	 */
	public static HashMap<String, String> decodeData;
	public static String decodedInfo;

	public DecryptStateChengeListener(Activity context, TextView tvStatus, TextView tvBtn, Handler decryptCallBack) {
		this.context = context;
		this.tvStatus = tvStatus;
		this.tvBtn = tvBtn;
		this.decryptCallBack = decryptCallBack;
	}

	/**
	 * Puts the label and button back in their idle state: empty status text, and the button
	 * enabled and showing the swipe prompt.
	 */
	private void resetUIControls() {
		changeCardDataDescColor(false);
		tvStatus.setText("");
		tvBtn.setEnabled(true);
		tvBtn.setText(R.string.enableSwipeButtonText);
	}

	private void changeCardDataDescColor(boolean isActive) {
	}

	@Override
	public void onWaitingForDevice() {
		tvStatus.setText(R.string.WaitingForDevice);
	}

	@Override
	public void onDeviceUnplugged() {
		Toast toast = Toast.makeText(context, R.string.CSwiperUnplugged, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
	}

	@Override
	public void onDevicePlugged() {
		Toast toast = Toast.makeText(context, R.string.CSwiperPlugged, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
	}

	@Override
	public void onError(int errorState, String errorMessage) {
		String errorName = "";
		// Codes -1 to -5 get names; any other code leaves the name empty. So -3 with message "x"
		// gives "ERROR_FAIL_TO_GET_KSN x", while 7 with "x" gives " x".
		if (errorState == -1)
			errorName = "ERROR";
		else if (errorState == -2)
			errorName = "ERROR_FAIL_TO_START";
		else if (errorState == -3)
			errorName = "ERROR_FAIL_TO_GET_KSN";
		else if (errorState == -4)
			errorName = "ERROR_FAIL_TO_GET_FIRMWARE_VERSION";
		else if (errorState == -5)
			errorName = "ERROR_FAIL_TO_GET_BATTERY_VOLTAGE";

		error(errorName + " " + errorMessage);
	}

	@Override
	public void onInterrupted() {
		resetUIControls();
		tvStatus.setText(R.string.Interrupted);
	}

	@Override
	public void onNoDeviceDetected() {
		resetUIControls();
		tvStatus.setText(R.string.CSwiperIsNotDetected);
	}

	@Override
	public void onTimeout() {
		resetUIControls();
		tvStatus.setText(R.string.Timeout);
	}

	@Override
	public void onWaitingForCardSwipe() {
		tvStatus.setText(R.string.WaitingCardSwipe);
	}

	@Override
	public void onDecodingStart() {
		tvStatus.setText(R.string.DecodingCardData);
	}

	@Override
	public void onDecodeCompleted(HashMap<String, String> decodeData) {
		// Reset comes first so that the status text set next is not cleared by it.
		resetUIControls();
		tvStatus.setText(R.string.DecodeCompleted);

		String ksn = decodeData.get("ksn");
		String formatID = decodeData.get("formatID"); // formatID存放在decodeData中
		String encTracks = decodeData.get("encTracks");
		String track1Length = decodeData.get("track1Length");
		String track2Length = decodeData.get("track2Length");
		String track3Length = decodeData.get("track3Length");
		String randomNumber = decodeData.get("randomNumber");
		String mac = decodeData.get("mac");
		String maskedPAN = decodeData.get("maskedPAN");
		String expiryDate = decodeData.get("expiryDate");
		String cardHolderName = decodeData.get("cardHolderName");

		changeCardDataDescColor(true);

		// Joins six fields in a fixed order with "|"; a key absent from the map adds the text
		// "null", e.g. "F|E|10|37|null|K".
		decodedInfo = formatID + "|" + encTracks + "|" + track1Length + "|" + track2Length + "|" + track3Length + "|" + ksn;
		// Stores into the static field; it is set before the message below is sent, so the handler
		// finds the new data.
		this.decodeData = decodeData;
		// Message.obtain reuses a pooled message; the receiving handler must test for what == 100.
		Message msg = Message.obtain();
		msg.what = 100;
		decryptCallBack.sendMessage(msg);
	}

	@Override
	public void onDecodeError(CSwiperController.DecodeResult decodeResult) {
		resetUIControls();
		// The decode result is added through its string form.
		error("DECODE_ERROR " + decodeResult);
	}

	@Override
	public void onGetKsnCompleted(String ksn) {
		resetUIControls();
		tvStatus.setText(R.string.GetKsnCompleted);
	}

	@Override
	public void onWaitingForPinEntry() {
	}

	@Override
	public void onPinEntryDetected(CSwiperController.PINKey pinKey) {
	}

	@Override
	public void onEPBDetected() {
	}

	@Override
	public void onCardSwipeDetected() {
	}

	public void error(String msg) {
		ViewUtils.getMyToast(context, msg, false);
	}
}
