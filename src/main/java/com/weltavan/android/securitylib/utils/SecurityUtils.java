/*
 * Gathers facts about the installed app for the security checks: permission state, hash values of
 * the first signing certificate, certificate details, and the CRC of the dex entry in the APK. On
 * the MD5 path that SecurityHelper uses, the package's first Signature is turned into bytes,
 * hashed, and formatted by HexUtils.toHexString as colon-separated uppercase hex. Failures are
 * caught, their traces printed, and reported as 0, "", null or -1 depending on the method.
 */
package com.weltavan.android.securitylib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SecurityUtils {

	/**
	 *
	 * @param ctx
	 * @param permName
	 *            such as :android.permission.READ_CONTACTS
	 * @return
	 */
	public static boolean checkPermission(Context ctx, String permName) {
		PackageManager pm = ctx.getPackageManager();
		if (pm.checkPermission(permName, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}

	/**
	 * 获得APK签名信息
	 * @param pmanager
	 * @param packageName
	 * @return
	 */
	public static int getSignature(PackageManager pmanager, String packageName) {

		// Returns the hash code of the first signature, not a digest, and prints its certificate
		// details as a side effect; 0 means failure but could also be a real hash value.
		PackageInfo p = null;
		Signature[] s;
		try {
			p = pmanager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
				s = p.signatures;
			int hash = s[0].hashCode();
			parseSignatures(s[0]);
			return hash;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 获得APK签名的MD5值
	 * @param mContext
	 * @param packageName
	 * @return
	 */
	public static String getMD5(Context mContext,String packageName){

		try {
			PackageManager pManager =mContext.getPackageManager();
			PackageInfo p = pManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			// Only the first signer is read; a missing package or an empty signature array is
			// caught and turns into "".
			Signature signature = p.signatures[0];
			return getMD5(signature.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}


	/**
	 * 获得data数据MD5值
	 * @param data
	 * @return
	 */
	public static String getMD5(byte[] data){
		if(null == data){
			return null;
		}

		try{
			MessageDigest md5=MessageDigest.getInstance("MD5");
			md5.update(data);
			// An MD5 digest is 16 bytes, so the result is 16 uppercase pairs joined by 15 colons,
			// e.g. "AB:CD:..."; getSHA1 gives 20 pairs the same way.
			return HexUtils.toHexString(md5.digest()); //to HexString
		}catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 获得data数据SHA1值
	 * @param data
	 * @return
	 */
	public static String getSHA1(byte[] data){
		if(null == data){
			return null;
		}

		try{
			MessageDigest md=MessageDigest.getInstance("SHA1");
			md.update(data);
			return HexUtils.toHexString(md.digest()); //to HexString
		}catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 解析签名信息
	 * @param sign
	 */

	public static void parseSignatures(Signature sign){

		X509Certificate cert = null;

		try {

			// Output goes to System.out, not to the log helpers, so it is printed whatever
			// SecurityLogUtils' flag says.
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");

			cert = (X509Certificate) certFactory
					.generateCertificate(new ByteArrayInputStream(sign.toByteArray()));

			String pubKey = cert.getPublicKey().toString();

			String signNumber = cert.getSerialNumber().toString();

			System.out.println("signName:" + cert.getSigAlgName());

			System.out.println("pubKey:" + pubKey);

			System.out.println("signNumber:" + signNumber);

			System.out.println("subjectDN:"+cert.getSubjectDN().toString());

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 *   获得dex文件crc信息
	 * @param context
	 * @return
	 */
	public static long getCrc(Context context) {
		ZipFile zip = null;
		try {
			zip = new ZipFile(context.getApplicationContext().getPackageCodePath());
			ZipEntry entry = zip.getEntry("classes.dex");
			// Reads the CRC stored in the zip entry's metadata rather than recomputing it; a
			// missing classes.dex entry throws inside the try and ends in -1, and the zip is
			// closed in either case.
			return entry.getCrc();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (zip != null) {
				try {
					zip.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return -1;
	}


}
