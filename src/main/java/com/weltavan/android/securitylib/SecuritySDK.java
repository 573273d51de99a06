/*
 * Exposes a native AES routine from the securitylib library as hex-string encrypt and decrypt
 * calls, plus a native security byte value and a signature check. Strings go in as UTF-8 bytes,
 * pass through aesCrypt, and come back as lowercase hex; decrypt runs that path in reverse.
 * Signature validation is handed to SecurityHelper, using a fingerprint set through setAppMd5Sign
 * if one was given.
 */
package com.weltavan.android.securitylib;

import android.content.Context;

import com.weltavan.android.securitylib.utils.SecurityLogUtils;
import com.weltavan.module.utils.java.StringUtils;

import java.io.UnsupportedEncodingException;

/**
 * 用于加密解密通信事务的内容，签名校验
 */

public class SecuritySDK {
	public static void openLog() {
		SecurityLogUtils.openLog();
	}
	static {
		// Runs on first use of the class, so the native methods are bound before any instance
		// exists.
		System.loadLibrary("securitylib");
	}

	// mode: 0 encrypts, 1 decrypts
	private native byte[] aesCrypt(byte[] data, int mode);

	private native byte[] getSecutiryBytes();

	public native boolean checkSignKey();

	public static SecuritySDK mSelf = null;
	private static String appMd5Sign = null ;

	public static SecuritySDK getInstance() {
		if (mSelf == null) {
			synchronized (SecuritySDK.class) {
				if (mSelf == null) {
					mSelf = new SecuritySDK();
				}
			}
		}

		return mSelf;
	}

	public static void setAppMd5Sign(String sign){
		appMd5Sign = sign;
	}

	/**
	 * Falls back to SecurityHelper's built-in fingerprint when no sign has been set or StringUtils
	 * reports it empty.
	 */
	public  static void validateAppSign(Context context){
		if(StringUtils.isEmpty(appMd5Sign)){
			SecurityHelper.validateApp(context);
		}else{
			SecurityHelper.validateApp(context, appMd5Sign);
		}
	}

	public String getSecurityStr() {
		return bytes2HexStr(getSecutiryBytes());
	}

	public String encrypt(String padString) throws UnsupportedEncodingException {
		return bytes2HexStr(aesCrypt(padString.getBytes("UTF-8"), 0));
	}

	public String decrypt(String padString) throws UnsupportedEncodingException {
		byte[] data = hexStr2Bytes(padString);
		return new String(aesCrypt(data, 1),"UTF-8");
	}

	/**
	 * Two characters make one byte, high digit first: "0aff" gives 10 and 0xff (byte -1); a
	 * trailing odd character is ignored.
	 */
	private static byte[] hexStr2Bytes(String hexString) {
		if (hexString.length() < 1)
			return null;
		byte[] result = new byte[hexString.length() / 2];
		for (int i = 0; i < hexString.length() / 2; i++) {
			int high = Integer.parseInt(hexString.substring(i * 2, i * 2 + 1),
					16);
			int low = Integer.parseInt(
					hexString.substring(i * 2 + 1, i * 2 + 2), 16);
			result[i] = (byte) (high * 16 + low);
		}
		return result;
	}
	private static String bytes2HexStr(byte[] buf) {
		if (buf == null || buf.length == 0)
			return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			// Pads values below 16 so every byte is two digits: 10 becomes "0a".
			if ((buf[i] & 0xFF) < 16)
				sb.append("0");
			sb.append(Long.toHexString(buf[i] & 0xFF));
		}
		return sb.toString();
	}
}
