// Stand-in for ByteDance AppLog's IEncryptor (com.bytedance.applog): encrypts a report before it is sent.
package com.bytedance.applog;

public interface IEncryptor {
    byte[] encrypt(byte[] data, int size);
}
