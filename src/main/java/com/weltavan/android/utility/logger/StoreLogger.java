/*
 * Builds dated log lines for one directory and creates that directory on construction if absent.
 * Each line is an optional prefix, a timestamp and the message, ended with CRLF. File names follow
 * the current month and day.
 */
package com.weltavan.android.utility.logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StoreLogger {
    public final static String TAG = "StoreLogger";

    String storeDirName;
    /**
     * SimpleDateFormat keeps internal state, so concurrent calls on one StoreLogger need outside
     * synchronization.
     */
    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    final SimpleDateFormat simpleDateFormatMD = new SimpleDateFormat("MM-dd");
    String prefixContent = null;

    public StoreLogger(String dir) {
        storeDirName = dir;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public String getStoreDirName() {
        return storeDirName;
    }

    protected String getStoreFileName() {
        // The MM-dd name has no year, so the same file name recurs each year.
        return storeDirName + "/" + simpleDateFormatMD.format(new Date(System.currentTimeMillis())) + ".log";
    }

    public void addPrefixContent(String v) {
        // Replaces any earlier prefix; null removes it.
        prefixContent = v;
    }

    protected String getContent(String msg) {
        StringBuilder builder = new StringBuilder();
        if (prefixContent != null) {
            builder.append(prefixContent);
        }
        // No separator is added between the timestamp and the message.
        builder.append(simpleDateFormat.format(new Date(System.currentTimeMillis())));
        builder.append(msg);
        builder.append("\r\n");
        return builder.toString();
    }

    public void save(String msg) {
    }
}
