/*
 * Fetches text over HTTP GET synchronously, for use off the main thread. syncGet opens the
 * connection through b_2.openWrapConnection and reads the whole body with readInputStream. It
 * always releases the stream and connection, and returns null on any failure.
 */
package com.weltavan.android.update;

import com.weltavan.apm.core.job.net.httpconnect.b_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateHttpHelper {
    public static final String TAG = "updateHttpHelper";

    /**
     * Reads until end of stream in 1024-byte chunks and decodes with the platform default charset.
     * Returns null if a read throws. The caller keeps ownership and must close the stream.
     */
    public static String readInputStream(InputStream stream) {
        ByteArrayOutputStream builder = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        int length;
        try {
            while ((length = stream.read(bytes)) != -1) {
                builder.write(bytes, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }

    public static String syncGet(String urlString) {
        String content = null;
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        try {
            // Non-2xx responses make getInputStream throw, so they also end with null content.
            urlConnection = (HttpURLConnection) b_2.openWrapConnection(new URL(urlString));
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            inputStream = urlConnection.getInputStream();
            content = readInputStream(inputStream);
        } catch (Exception e) {
            UpdateLogger.error(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    UpdateLogger.error("updateHttpHelperclose inputStream exception", e);
                }
            }
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    UpdateLogger.error("updateHttpHelperclose httpUrlConnection exception", e);
                }
            }
        }

        return content;
    }
}
