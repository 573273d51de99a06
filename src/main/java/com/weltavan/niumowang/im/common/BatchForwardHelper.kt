/*
 * Sends messages one at a time from a single background thread, spacing them 300 ms apart.
 * batchSendMessage queues a message with its callback and wakes the thread. The loop waits on the
 * lock while the queue is empty, takes the head, chooses a send method from the content type, then
 * sleeps. The single instance is created lazily, and building it starts the thread, which runs
 * until it is interrupted.
 */
package com.weltavan.niumowang.im.common

import android.text.TextUtils
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Message
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import java.util.concurrent.LinkedBlockingDeque

class BatchForwardHelper private constructor() {

    /**
     * Monitor shared by the callers and the send thread; the queue is thread-safe by itself, and
     * the lock only carries wait and notify.
     */
    private val lock = Object()
    private val queue = LinkedBlockingDeque<BatchForwardItem>()

    fun batchSendMessage(message: Message, callback: IRongCallback.ISendMediaMessageCallback?) {
        queue.offer(BatchForwardItem(message, callback))
        // notify must be called while holding the monitor, otherwise Java throws
        // IllegalMonitorStateException.
        synchronized(lock) { (lock as Object).notify() }
    }

    /**
     * Starts exactly one send thread, when the lazy instance is first built.
     */
    init { Thread { runSendLoop(this) }.start() }

    companion object {
        val instance by lazy { BatchForwardHelper() }
        /**
         * 循环取出队列中的消息并逐条发送
         */
        private fun runSendLoop(batchForwardHelper: BatchForwardHelper) {
            try {
                while (true) {
                    // The emptiness check is made under the lock so a notify from batchSendMessage cannot be missed
                    synchronized(batchForwardHelper.lock) {
                        if (batchForwardHelper.queue.isEmpty()) {
                            (batchForwardHelper.lock as Object).wait()
                        }
                    }
                    // A null from poll, for example after a spurious wakeup, sends control back to
                    // the wait check.
                    val item = batchForwardHelper.queue.poll() ?: continue
                    val message = item.message
                    val messageContent = message.content
                    when {
                        // Images and GIFs without a remote URI still have to be uploaded, so they
                        // use sendMediaMessage with a wrapper that passes progress, attach,
                        // success and error to the caller's callback.
                        messageContent is ImageMessage && messageContent.remoteUri == null ||
                                messageContent is GIFMessage && messageContent.remoteUri == null -> {
                            IMCenter.getInstance().sendMediaMessage(message, null, null, object : IRongCallback.ISendMediaMessageCallback {
                                override fun onProgress(message: Message, progress: Int) {
                                    item.callback?.onProgress(message, progress)
                                }

                                override fun onCanceled(message: Message) {

                                }

                                override fun onAttached(message: Message) {
                                    item.callback?.onAttached(message)
                                }

                                override fun onSuccess(message: Message) {
                                    item.callback?.onSuccess(message)
                                }

                                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                                    item.callback?.onError(message, errorCode)
                                }
                            })
                        }
                        // Location messages always take the plain send path.
                        messageContent is LocationMessage -> {
                            IMCenter.getInstance().sendMessage(message, null, null, item.callback)
                        }
                        // Other media with a null or empty URL is uploaded through
                        // sendMediaMessage, while media that already has a URL falls through to
                        // the plain send below.
                        messageContent is MediaMessageContent && (messageContent.mediaUrl == null || TextUtils.isEmpty(messageContent.mediaUrl.toString())) -> {
                            IMCenter.getInstance().sendMediaMessage(message, null, null, item.callback)
                        }
                        else -> {
                            IMCenter.getInstance().sendMessage(message, null, null, item.callback)
                        }
                    }
                    // Interrupting the thread during this sleep or during the wait ends the loop
                    // for good.
                    Thread.sleep(300)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }
}
