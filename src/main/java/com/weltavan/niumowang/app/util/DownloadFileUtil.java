/*
 * Downloads a remote file asynchronously into the app's private storage and reports the outcome
 * through OnLoadCompleteCallBack; it also reads bundled asset files back into typed objects.
 * downloadFile sends its request on the shared download client from OkHttpClientManager. The
 * enqueued callback writes the body with openFileOutput under the given name. A 200 writes the
 * file, a 304 counts as already downloaded, and any other status or a network error reports
 * failure. Callbacks run on OkHttp's worker thread, not the main thread.
 */
package com.weltavan.niumowang.app.util;

import android.content.Context;

import com.weltavan.module.network.okhttp.OkHttpClientManager;

import com.weltavan.android.utility.helper.AssetsHelper;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.network.BaseApiHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadFileUtil {
    public static final String TAG = "DownloadFileUtil";
    private static DownloadFileUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadFileUtil() {
        okHttpClient = OkHttpClientManager.getInstance().getDownloadClient();
    }

    /**
     * Creates the single instance on the first call; the download client is fetched once, in the
     * constructor, and reused for every download.
     */
    public static DownloadFileUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadFileUtil();
        }
        return downloadUtil;
    }

    /**
     * Reads the named asset as text and converts it to clazz. Any exception, including a missing
     * asset or content that cannot be parsed, is logged and yields null.
     */
    public static <T> T getLocalFiles(Context context, String saveFileName, Class<T> clazz) {
        try {
            String result = AssetsHelper.getString(context.getApplicationContext(), saveFileName);
            return BaseApiHelper.convertString2Object(result, clazz);
        } catch (Exception e) {
            LogUtils.e("Exception", e.getMessage());
            return null;
        }
    }

    /**
     * @param url          下载连接
     * @param saveName     储存名称
     * @param callBack     下载回调
     */
    public void downloadFile(final String url, final String saveName, final OnLoadCompleteCallBack callBack) {
        // Appending the current time as refreshTime makes each call request a different URL, so a
        // response cached under an earlier URL is not reused.
        String fileUrl = url + "?refreshTime=" + System.currentTimeMillis();
        Request request = new Request.Builder().url(fileUrl).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LLogUtils.INSTANCE.e("downloadFile onFailure: " + url, e);
                if (callBack != null) {
                    callBack.onLoadFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    response.headers().get("last-modified");
                    // MODE_PRIVATE overwrites any existing file of the same name, so a new
                    // download replaces the previous copy.
                    FileOutputStream fos = NMWAppHelper.getContext().openFileOutput(saveName, Context.MODE_PRIVATE);
                    boolean written = false;
                    try {
                        // A null body writes an empty file. Write errors are logged and reported as a failure.
                        fos.write(response.body() != null ? response.body().bytes() : new byte[0]);
                        written = true;
                    } catch (Exception e) {
                        LogUtils.e("Exception", e.getMessage());
                    } finally {
                        try {
                            if (response.body() != null) {
                                response.body().close();
                            }
                            fos.close();
                        } catch (IOException e) {
                            LogUtils.e("Exception", e.getMessage());
                        }
                    }
                    // Called after every 200 response; completion only when the write above succeeded.
                    if (callBack != null) {
                        if (written) {
                            callBack.onLoadComplete(saveName);
                        } else {
                            callBack.onLoadFailure();
                        }
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    if (response.body() != null) {
                        response.body().close();
                    }
                    LLogUtils.INSTANCE.v("文件已下载");
                    if (callBack != null) {
                        callBack.onLoadComplete(saveName);
                    }
                } else {
                    if (response.body() != null) {
                        response.body().close();
                    }
                    if (callBack != null) {
                        callBack.onLoadFailure();
                    }
                }
            }
        });
    }

    public interface OnLoadCompleteCallBack {
        void onLoadComplete(String fileName);

        void onLoadFailure();
    }
}
