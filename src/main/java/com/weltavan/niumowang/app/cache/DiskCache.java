package com.weltavan.niumowang.app.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.weltavan.android.securitylib.utils.SecurityUtils;
import com.weltavan.module.network.okhttp.OkHttpClientManager;
import com.weltavan.module.utils.LLogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Files fetched from a url and kept on disk (the splash video), named by the url's MD5. A file
 * shows up under {@link #getFilePath} only once it has been downloaded whole.
 */
public class DiskCache {
    private static final String DIR_NAME = "disk_cache";

    private final File cacheDir;

    private DiskCache(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        cacheDir = new File(base, DIR_NAME);
    }

    public static DiskCache with(Context context) {
        return new DiskCache(context.getApplicationContext());
    }

    /** The cached file of the url, or null while it is not (yet) on disk. */
    public String getFilePath(String url) {
        if (TextUtils.isEmpty(url)) return null;
        File file = fileFor(url);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /** Downloads the url in the background unless it is cached already. */
    public void cacheFile(String url) {
        if (TextUtils.isEmpty(url) || fileFor(url).exists()) return;
        final File file = fileFor(url);
        Request request = new Request.Builder().url(url).build();
        OkHttpClientManager.getInstance().getDownloadClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LLogUtils.INSTANCE.e("DiskCache download failed: " + url, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) return;
                    save(body.byteStream(), file);
                } catch (IOException e) {
                    LLogUtils.INSTANCE.e("DiskCache save failed: " + url, e);
                }
            }
        });
    }

    private File fileFor(String url) {
        return new File(cacheDir, SecurityUtils.getMD5(url.getBytes(StandardCharsets.UTF_8)));
    }

    /** Writes to a temporary file first, so a broken download never looks cached. */
    private static void save(InputStream in, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("cannot rename " + tmp);
        }
    }
}
