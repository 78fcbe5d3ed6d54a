package com.welmebex.mpay.p.utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-MD5 of the payment gateway's request signatures (v_md5info, v_mac).
 */
public class Md5 {

	private final String charset;
	private byte[] digest;

	/** @param charset the text encoding; empty means UTF-8 */
	public Md5(String charset) {
		this.charset = charset == null || charset.length() == 0 ? "UTF-8" : charset;
	}

	public void hmac_Md5(String src, String key) throws IOException {
		try {
			Mac mac = Mac.getInstance("HmacMD5");
			mac.init(new SecretKeySpec(key.getBytes(charset), "HmacMD5"));
			digest = mac.doFinal(src.getBytes(charset));
		} catch (UnsupportedEncodingException e) {
			throw e;
		} catch (GeneralSecurityException e) {
			throw new IOException(e.toString());
		}
	}

	public byte[] getDigest() {
		return digest;
	}

	/** Lower-case hex of the bytes; null gives "". */
	public static String stringify(byte[] bytes) {
		if (bytes == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}
}
