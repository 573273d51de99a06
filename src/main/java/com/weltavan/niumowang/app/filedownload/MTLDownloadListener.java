/*
 * Callback that receives a download's result of type T once it completes.
 */
package com.weltavan.niumowang.app.filedownload;

public interface MTLDownloadListener<T> {
    void downloadSuccess(T t);
}
