/*
 * Wraps another RequestBody and reports a caller-chosen media type, passing the length, the duplex
 * and one-shot flags and the written bytes straight to the wrapped body.
 */
package com.weltavan.module.network.okhttp

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.IOException

/**
 * 自定义RequestBody
 */
class CustomRequestBody(
    private val reqBody: RequestBody,
    private val mediaType: MediaType?
) : RequestBody() {
    companion object {
        /**
         * 创建CustomRequestBody
         *
         * @param mediaType [MediaType]
         * @param reqBody reqBody
         */
        fun create(mediaType: MediaType?, reqBody: RequestBody): RequestBody {
            return CustomRequestBody(reqBody, mediaType)
        }
    }

    /**
     * This is the only value not taken from the wrapped body; a null mediaType is returned as is.
     */
    override fun contentType(): MediaType? {
        return mediaType
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return reqBody.contentLength()
    }

    override fun isDuplex(): Boolean {
        return reqBody.isDuplex()
    }

    override fun isOneShot(): Boolean {
        return reqBody.isOneShot()
    }

    /**
     * Nothing is buffered here, so a one-shot wrapped body stays one-shot.
     */
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        reqBody.writeTo(sink)
    }
}
