/*
 * Serialises outgoing message sends onto one background worker, so a batch goes out one message at
 * a time with a pause between messages. Callers queue messages on the shared instance. The worker
 * thread waits on a lock while the queue is empty and takes tasks in arrival order. For each task
 * it calls IMCenter's upload send or its plain send, depending on the content type and whether the
 * media already has a remote address.
 */
package com.weltavan.niumowang.im.forward.helper

import android.text.TextUtils
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCallback.ISendMediaMessageCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Message
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import java.util.concurrent.LinkedBlockingDeque

class BatchForwardHelper private constructor() {
    /**
     * FIFO of pending sends: offer adds at the tail and poll takes from the head.
     */
    private val messageQueue = LinkedBlockingDeque<ForwardTask>()
    /**
     * Used only for the wait/notify handshake, since the deque does its own locking.
     */
    private val lock = Object()
    /**
     * Can be called from any thread, and the callback may be null. Enqueuing before taking the
     * lock cannot lose a wakeup, because the worker checks for an empty queue and starts waiting
     * while holding this same lock.
     */
    fun batchSendMessage(message: Message, callback: ISendMediaMessageCallback?) {
        messageQueue.offer(ForwardTask(message, callback))
        synchronized(lock) {
            lock.notify()
        }
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so only one helper is created, and with it
         * only one worker thread.
         */
        val instance: BatchForwardHelper by lazy {
            BatchForwardHelper()
        }
    }

    init {
        Thread { processQueue(this) }.start()
    }

    private fun processQueue(batchForwardHelper: BatchForwardHelper) {
        try {
            while (true) {
                synchronized(
                    lock
                ) { if (messageQueue.isEmpty()) lock.wait() }
                // After a wakeup the queue may still be empty, and the null check below absorbs
                // that case.
                val task = messageQueue.poll()
                if (task != null) {
                    val msg = task.message
                    // && binds tighter than ||, so this reads as an image without a remote URI or
                    // a GIF without a remote URI.
                    if (msg.content is ImageMessage && (msg.content as ImageMessage).remoteUri == null
                        || msg.content is GIFMessage && (msg.content as GIFMessage).remoteUri == null
                    ) {
                        IMCenter.getInstance()
                            .sendMediaMessage(msg, null, null, object : ISendMediaMessageCallback {
                                override fun onProgress(message: Message, progress: Int) {
                                    if (task.callback != null) task.callback.onProgress(
                                        message,
                                        progress
                                    )
                                }

                                override fun onCanceled(message: Message) {}
                                override fun onAttached(message: Message) {
                                    if (task.callback != null) task.callback.onAttached(message)
                                }

                                override fun onSuccess(message: Message) {
                                    if (task.callback != null) task.callback.onSuccess(message)
                                }

                                override fun onError(
                                    message: Message,
                                    errorCode: RongIMClient.ErrorCode
                                ) {
                                    if (task.callback != null) task.callback.onError(
                                        message,
                                        errorCode
                                    )
                                }
                            })
                    } else if (msg.content is LocationMessage) {
                        // Tested before the generic media branch, so location content is always
                        // sent with sendMessage.
                        IMCenter.getInstance().sendMessage(msg, null, null, task.callback)
                    } else if (msg.content is MediaMessageContent
                        && ((msg.content as MediaMessageContent).mediaUrl == null
                                || TextUtils.isEmpty((msg.content as MediaMessageContent).mediaUrl.toString()))
                    ) {
                        IMCenter.getInstance().sendMediaMessage(msg, null, null, task.callback)
                    } else {
                        IMCenter.getInstance().sendMessage(msg, null, null, task.callback)
                    }
                    // Spaces dispatches 300 ms apart, so ten queued messages go out at 0, 0.3, and
                    // so on up to 2.7 s.
                    Thread.sleep(300)
                }
            }
        } catch (e: InterruptedException) {
            // An interrupt ends the loop and the worker for good, and any tasks still queued are
            // never sent.
            e.printStackTrace()
        }
    }
}
