/*
 * Lazily created shared instance that fetches an image URL with OkHttp on a new thread, decodes
 * the body into a Bitmap and passes it to the listener. Failures are only logged, so in that case
 * the listener is never called.
 */
package com.weltavan.niumowang.app.filedownload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.weltavan.android.utility.utils.app.LogUtils;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MTLDownloader {

    private static MTLDownloader mSelf;

    /**
     * The unlocked null test skips synchronization once the instance exists; the second test
     * inside the lock stops two racing threads from each creating one.
     */
    public static MTLDownloader get() {
        if (mSelf == null)
            synchronized (MTLDownloader.class) {
                if (mSelf == null) {
                    mSelf = new MTLDownloader();
                }
            }
        return mSelf;
    }


    public void downloadImg(final String imgUrl, final MTLDownloadListener<Bitmap> listener) {
        new Thread() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    Request request = new Request.Builder().url(imgUrl).build();

                    Response response = okHttpClient.newCall(request).execute();
                    try {
                        InputStream is = response.body().byteStream();
                        // decodeStream returns null for data it cannot decode, so the listener may
                        // receive null.
                        Bitmap bitmap = BitmapFactory.decodeStream(is); // 根据流创建Bitmap
                        // This runs on the download thread, not the main thread, so any UI work
                        // must be posted back.
                        listener.downloadSuccess(bitmap);
                        is.close();
                    } finally {
                        // The response is released even if decoding or the listener throws.
                        response.close();
                    }

                } catch (Exception e) {
                    LogUtils.e("Exception", e.getMessage());
                }
            }
        }.start();
    }


}
