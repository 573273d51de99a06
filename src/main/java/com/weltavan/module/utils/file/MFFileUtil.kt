/*
 * Groups file helpers: directory creation and depth-first deletion, closing streams with the
 * outcome as a boolean, converting between paths, Uris and UTF-8 text, and copying or exporting
 * files. Copy and export calls pass Lux.appContext to FileCompatUtilImpl and
 * DownloadCompatUtilImpl, which choose a route by Android version. Reading text goes through
 * StorageUtilImpl.path2Bytes. Failures mostly come back as false or null instead of exceptions.
 */
package com.weltavan.module.utils.file

import android.net.Uri
import com.weltavan.module.Lux
import com.weltavan.module.utils.file.impl.DownloadCompatUtilImpl
import com.weltavan.module.utils.file.impl.FileCompatUtilImpl
import com.weltavan.module.utils.file.impl.StorageUtilImpl
import com.zhihu.matisse.internal.utils.PathUtils
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException

object MFFileUtil {

    /**
     * 判断目录是否存在，不存在则判断是否创建成功
     *
     * @param dirFile 目录路径
     * @return `true`: 存在或创建成功<br></br>`false`: 不存在或创建失败
     */
    fun createDir(dirFile: File?): Boolean {
        // A null directory counts as failure. An existing directory returns true at once;
        // otherwise mkdirs creates any missing parents, and a path that already exists as a plain
        // file makes mkdirs return false.
        if (dirFile == null) return false
        // 文件夹存在
        return if (dirFile.exists() && dirFile.isDirectory) true else dirFile.exists() && dirFile.isDirectory || dirFile.mkdirs()
        // 不存在的文件夹创建可能没有执行权限
    }

    /**
     * 删除目录
     *
     * @param dirPath 目录
     * @return `true`: 删除成功<br></br>`false`: 删除失败
     */
    fun deleteDir(dirPath: String?): Boolean {
        // A null or empty path string returns false without touching the file system.
        return if (dirPath == null || dirPath.length == 0) false else deleteDir(File(dirPath))
    }

    /**
     * 删除目录
     *
     * @param dir 目录
     * @return `true`: 删除成功<br></br>`false`: 删除失败
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir == null) {
            return false
        }
        // 目录不存在返回 true
        if (!dir.exists()) {
            // A missing directory is treated as already deleted, so repeated calls keep
            // succeeding.
            return true
        }
        // 不是目录返回 false
        if (!dir.isDirectory) {
            return false
        }
        // 现在文件存在且是文件夹
        val files = dir.listFiles()
        // listFiles returns null on an I/O error; that case goes straight to deleting the
        // directory.
        if (files != null && files.size != 0) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) {
                        // The first child that cannot be removed stops the walk, leaving the
                        // remaining entries in place.
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteDir(file)) {
                        return false
                    }
                }
            }
        }
        return dir.delete()
    }

    fun copyFile(srcPath: Uri?, outPath: String?): Boolean {
        // The source is a Uri, not a path string; FileCompatUtilImpl decides by SDK level how it
        // is opened.
        return FileCompatUtilImpl.copyFile2Inner(Lux.appContext, srcPath, outPath)
    }

    fun saveFile2Sdcard(sourcePath: String?): Boolean {
        return if (sourcePath.isNullOrEmpty()) {
            false
        } else DownloadCompatUtilImpl.saveFile2Sdcard(Lux.appContext, File(sourcePath))
    }

    /**
     * 安全关闭IO
     *
     * @param close closeable
     */
    fun closeIO(close: Closeable?): Boolean {
        // A null closeable counts as success; only an IOException from close gives false.
        if (null != close) {
            try {
                close.close()
            } catch (e: IOException) {
                return false
            }
        }
        return true
    }

    /**
     * 根据路径获取Uri
     */
    fun path2Uri(path: String?): Uri? {
        var ret: Uri? = null
        ret = try {
            if (path?.startsWith("content") == true) {
                Uri.parse(path)
            } else {
                Uri.fromFile(File(path ?: ""))
            }
        } catch (throwable: Throwable) {
            null
        }
        return ret
    }

    fun path2String(filePath: String?): String? {
        // The whole file is read into memory and decoded as UTF-8; an empty path or a read error
        // gives null.
        if (filePath.isNullOrEmpty()) return null
        val bytes = StorageUtilImpl.path2Bytes(filePath) ?: return null
        return try {
            String(bytes, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            String(bytes, Charsets.UTF_8)
        }
    }

    /**
     * 从uri获取路径
     */
    fun uri2Path(uri: Uri?): String? {
        // A null uri yields an empty string rather than null.
        return if (uri == null) {
            ""
        } else PathUtils.getPath(Lux.appContext, uri)
    }

}
