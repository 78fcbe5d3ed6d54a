package com.welmebex.mpay.p.utils;

import android.content.Context;
import android.util.Base64;

import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;

/**
 * RSA encryption with the payment gateway's public certificate (DER, app asset GATEWAY_CERT).
 */
public class RSATools {

	/** The gateway's certificate in the app's assets; the gateway hands it to its merchants. */
	public static final String GATEWAY_CERT = "payease_public.der";

	static PublicKey gatewayKey(Context context) throws Exception {
		InputStream in = context.getAssets().open(GATEWAY_CERT);
		try {
			return CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey();
		} finally {
			in.close();
		}
	}

	/** Base64 of the RSA/PKCS1 encryption of data, or "" without the gateway's certificate. */
	public static String enRsaDerStr(Context context, String data) {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, gatewayKey(context));
			return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
