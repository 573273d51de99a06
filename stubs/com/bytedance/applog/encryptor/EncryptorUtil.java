// Stand-in for ByteDance AppLog's EncryptorUtil (com.bytedance.applog.encryptor). The SDK's native cipher is not
// here, so nothing is encrypted: null tells the caller encryption failed.
package com.bytedance.applog.encryptor;

public class EncryptorUtil {
    public static byte[] encrypt(byte[] data, int size) {
        return null;
    }
}
