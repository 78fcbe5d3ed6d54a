package com.welmebex.mpay.p.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Device network facts that the payment order carries.
 */
public class NetWork {

	/** The Wi-Fi MAC address, "" when the device has none to give. */
	public static String getMacAddr(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifi == null || wifi.getConnectionInfo() == null || wifi.getConnectionInfo().getMacAddress() == null) {
			return "";
		}
		return wifi.getConnectionInfo().getMacAddress();
	}
}
