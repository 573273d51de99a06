/*
 * Downloads a URL with HttpURLConnection on the calling thread into a sibling ".tmp" file, then
 * renames it onto the target file. The listener is told of start, progress, done, cancel or error.
 * cancel() sets a volatile flag, so it can be called from another thread; the read loop checks the
 * flag before each read.
 */
package com.weltavan.android.appupdate.base

import com.weltavan.android.appupdate.listener.OnDownloadListener
import com.weltavan.android.appupdate.utils.UpdateConstant
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * 默认下载器：HttpURLConnection 下载到临时文件，完成后改名为目标文件
 */
class HttpDownloadManager : BaseHttpDownloadManager() {

    @Volatile
    private var canceled = false

    override fun download(apkUrl: String, apkFile: File, listener: OnDownloadListener) {
        // The flag is reset for each download, so a cancel() made before this call has no effect
        // on it.
        canceled = false
        listener.start()
        val tempFile = File(apkFile.parentFile, apkFile.name + ".tmp")
        var connection: HttpURLConnection? = null
        try {
            apkFile.parentFile?.mkdirs()
            connection = URL(apkUrl).openConnection() as HttpURLConnection
            connection.connectTimeout = UpdateConstant.HTTP_TIME_OUT
            connection.readTimeout = UpdateConstant.HTTP_TIME_OUT
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("http code ${connection.responseCode}")
            }
            // contentLength is -1 when the server sends no length, and it is passed on to
            // downloading() unchanged.
            val max = connection.contentLength
            var progress = 0
            connection.inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        // On cancel the partial file is deleted and the method returns early;
                        // use{} still closes both streams and finally still disconnects.
                        if (canceled) {
                            tempFile.delete()
                            listener.cancel()
                            return
                        }
                        val len = input.read(buffer)
                        if (len == -1) break
                        output.write(buffer, 0, len)
                        progress += len
                        listener.downloading(max, progress)
                    }
                }
            }
            // The old target is removed first because renameTo can fail when the destination
            // already exists.
            apkFile.delete()
            if (!tempFile.renameTo(apkFile)) throw IOException("rename to ${apkFile.path} failed")
            listener.done(apkFile)
        } catch (e: Throwable) {
            tempFile.delete()
            listener.error(e)
        } finally {
            connection?.disconnect()
        }
    }

    override fun cancel() {
        canceled = true
    }
}
