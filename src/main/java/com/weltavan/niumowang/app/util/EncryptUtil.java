/*
 * Encrypts and decrypts strings with AES-GCM under a per-device key. A single lazily built
 * instance derives the key once from the device id. encrypt puts a random 12-byte IV before the
 * ciphertext and Base64-encodes the whole, and decrypt splits that same layout apart, so it only
 * accepts output of encrypt made with the same key. Both methods return null on any failure
 * instead of throwing.
 */
package com.weltavan.niumowang.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.android.securitylib.utils.SecurityUtils;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
    private static volatile EncryptUtil instance = null;
    /**
     * Sixteen ASCII hex characters, so key.getBytes() yields a 16-byte, 128-bit AES key.
     */
    private String key;

    private EncryptUtil(Context context) {
        // AES key: first 16 hex chars of SHA-256 over the device id plus a fixed salt
        this.key = (this.SHA(this.getAndroidId(context) + "#$Jane$D%F^Doe")).substring(0, 16);
    }

    /**
     * Returns the lowercase hex SHA-256 of the default-charset bytes: 64 characters for the
     * 32-byte digest. It returns null for null or empty input, or when the algorithm is
     * unavailable.
     */
    private String SHA(String sourceStr) {
        String resultStr = null;
        if (sourceStr != null && sourceStr.length() > 0) {
            byte[] temp = sourceStr.getBytes();

            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.update(temp);
                byte[] resultBytes = messageDigest.digest();
                StringBuilder resultSb = new StringBuilder();
                int length = resultBytes.length;

                for (int index = 0; index < length; ++index) {
                    byte resultByte = resultBytes[index];
                    // Masking with 255 turns a negative byte into 0..255. A single digit such as
                    // "a" for 10 is padded to "0a", so every byte takes exactly two characters.
                    String hexString = Integer.toHexString(255 & resultByte);
                    if (hexString.length() == 1) {
                        resultSb.append('0');
                    }

                    resultSb.append(hexString);
                }

                resultStr = resultSb.toString();
            } catch (NoSuchAlgorithmException e) {
                LogUtils.e("Exception", e.getMessage());
            }
        }

        return resultStr;
    }

    @SuppressLint("HardwareIds")
    private String getAndroidId(Context context) {
        String androidId = "";

        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (TextUtils.isEmpty(androidId)) {
                if (Build.VERSION.SDK_INT >= 26 && SecurityUtils.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                    androidId = Build.getSerial();
                } else {
                    androidId = (String) Build.class.getField("SERIAL").get((Object) null);
                }
            }
        } catch (Exception e) {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        }

        return androidId;
    }

    /**
     * Double-checked locking over the volatile field. Only the first caller's context builds the
     * key, and contexts passed later are ignored.
     */
    public static EncryptUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (EncryptUtil.class) {
                if (instance == null) {
                    instance = new EncryptUtil(context);
                }
            }
        }

        return instance;
    }

    public String decrypt(String encryptedData) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(this.key.getBytes(), "AES");
            // Flag 2 is Base64.NO_WRAP, the same flag encrypt uses.
            byte[] decodedData = Base64.decode(encryptedData, 2);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV that encrypt put in front of the ciphertext.
            cipher.init(2, secretKeySpec, new GCMParameterSpec(128, decodedData, 0, 12));
            // Decrypts everything after the IV and decodes the bytes with the default charset, as
            // encrypt encoded them.
            byte[] decryptedData = cipher.doFinal(decodedData, 12, decodedData.length - 12);
            return new String(decryptedData);
        } catch (Exception e) {
            LogUtils.e("Exception", e.getMessage());
            return null;
        }
    }

    public String encrypt(String data) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(this.key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] iv = new byte[12];
            // A fresh random IV on each call means the same text encrypts to different output
            // every time.
            new SecureRandom().nextBytes(iv);
            // Mode 1 is ENCRYPT_MODE, and doFinal appends the 128-bit tag to the ciphertext.
            cipher.init(1, secretKeySpec, new GCMParameterSpec(128, iv));
            byte[] encryptedData = cipher.doFinal(data.getBytes());
            // Output is the IV followed by ciphertext and tag. For example, a 5-byte text gives 12
            // + 5 + 16 = 33 bytes, which become 44 Base64 characters with no line breaks.
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + encryptedData.length).put(iv).put(encryptedData).array(), 2);
        } catch (Exception e) {
            LogUtils.e("Exception", e.getMessage());
            return null;
        }
    }
}
