/*
 * Performs RSA encryption, decryption and SHA1withRSA signing with caller-supplied keys. Each
 * static helper builds a fresh Cipher or Signature, initialises it with the key and processes the
 * whole array in one call, so the helpers share no state. Instances hold Base64 codecs and a key
 * map, and only code inside the class can create one.
 */
package com.welmebex.mpay.p.utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Hashtable;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import codec.Base64Encoder;
import codec.Base64Decoder;

public class RsaPayease {

	protected static final String ALGORITHM = "RSA";
	// 签名算法
	protected static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
	// 填充模式
	protected static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
	/**
	 * Stays null until code inside the class assigns it, since the private constructor blocks
	 * outside creation.
	 */
	private static RsaPayease rsaPayease = null;

	Base64Encoder base64En = new Base64Encoder(); // base64编码
	Base64Decoder base64De = new Base64Decoder(); // base64解码
	/**
	 * Hashtable locks each call, so concurrent put and get need no extra locking; it is a raw
	 * type, so entries are unchecked.
	 */
	private Map keyPairMap = new Hashtable(); // 存取证书的MAP

	/**
	 * The private constructor
	 * 
	 * 其它类不能使用new方法来获得RsaPayease的对象
	 */
	private RsaPayease() {
	}

	// 解密<br>
	// 用私钥解密
	private synchronized static byte[] PrivateKeyDecrypt(byte[] data,
			PrivateKey privateKey) throws NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeyException,
			IllegalBlockSizeException, BadPaddingException {
		// A new Cipher per call avoids sharing one between threads; the input must be exactly one
		// key-length block, for example 256 bytes for a 2048-bit key, or doFinal throws.
		Cipher sgr = Cipher.getInstance(TRANSFORMATION);
		sgr.init(Cipher.DECRYPT_MODE, privateKey);
		return sgr.doFinal(data);
	}

	// 加密<br>
	// 用私钥加密
	public static byte[] PrivateKeyEncrypt(byte[] data, PrivateKey privateKey)
			throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		// PKCS#1 padding caps the input at key bytes minus 11: a 2048-bit key takes at most 245
		// bytes in one call.
		Cipher sgr = Cipher.getInstance(TRANSFORMATION);
		sgr.init(Cipher.ENCRYPT_MODE, privateKey);
		return sgr.doFinal(data);
	}

	// 签名<br>
	// 用私钥对信息生成数字签名
	private synchronized static byte[] PrivateKeySign(byte[] data,
			PrivateKey privateKey) throws GeneralSecurityException {
		// Any input length is accepted because the data is hashed first; the signature is one
		// key-length block.
		Signature sgr = Signature.getInstance(SIGNATURE_ALGORITHM);
		sgr.initSign(privateKey);
		sgr.update(data);
		return sgr.sign();
	}

	// 解密<br>
	// 用公钥解密
	private static byte[] PublicKeyDecrypt(byte[] data, PublicKey publicKey)
			throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
		Cipher sgr = Cipher.getInstance(TRANSFORMATION);
		sgr.init(Cipher.DECRYPT_MODE, publicKey);
		return sgr.doFinal(data);

	}

	// 加密处理
	private synchronized static boolean dummyPlaceholderNeverUsed() {
		return false;
	}
}
