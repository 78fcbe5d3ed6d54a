package phonestate;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Writes the phone's state to the log when a screen starts: the network it is on ("wifi",
 * "gprs" or null for none), the mobile operator and the device model.
 */
public class PhoneStateReporter {

	private static final String TAG = "PhoneStateReporter";

	public PhoneStateReporter(Activity activity, String netType) {
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephony == null ? "" : telephony.getNetworkOperatorName();
		Log.i(TAG, "net=" + netType + " operator=" + operator + " model=" + Build.MODEL + " os=" + Build.VERSION.RELEASE);
	}
}
