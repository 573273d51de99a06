/*
 * Sends forwarded messages one at a time on one background thread that starts when instance is
 * first read. batchSendMessage queues a task and wakes the thread. The thread takes tasks in queue
 * order, chooses between a media send and a plain send by content type, and waits 300 ms before
 * the next task. It runs until interrupted.
 */
package com.weltavan.niumowang.im.rongui.forward.helper

import android.text.TextUtils
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import java.util.concurrent.LinkedBlockingDeque

class BatchForwardHelper private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so only one helper, and so only one worker
         * thread, is ever created.
         */
        val instance: BatchForwardHelper by lazy { BatchForwardHelper() }
    }

    private val lock = Object()
    /**
     * It has no capacity limit, so offer in batchSendMessage does not block callers.
     */
    private val forwardQueue = LinkedBlockingDeque<ForwardMessageTask>()

    private val thread = Thread {
        try {
            while (true) {
                // The emptiness check happens under the lock so a notify between check and wait is not lost
                synchronized(lock) {
                    if (forwardQueue.isEmpty()) {
                        lock.wait()
                    }
                }

                // poll returns null if the queue is empty after waking, for example after a wakeup
                // with no new task, and the loop goes back to waiting.
                val messageData = forwardQueue.poll()
                if (messageData == null) {
                    continue
                }

                val message = messageData.message
                // An ImageMessage or GIFMessage without a remoteUri goes through sendMediaMessage.
                // One that already has a remoteUri falls through to the later branches.
                when {
                    (message.content is ImageMessage && (message.content as ImageMessage).remoteUri == null) ||
                            (message.content is GIFMessage && (message.content as GIFMessage).remoteUri == null) -> {
                        // The wrapper lets the task callback be null and does not pass
                        // cancellation on.
                        IMCenter.getInstance().sendMediaMessage(message, null, null, object : IRongCallback.ISendMediaMessageCallback {
                            override fun onProgress(message: Message, progress: Int) {
                                messageData.callback?.onProgress(message, progress)
                            }

                            override fun onSuccess(message: Message) {
                                messageData.callback?.onSuccess(message)
                            }

                            override fun onError(message: Message, code: RongIMClient.ErrorCode) {
                                messageData.callback?.onError(message, code)
                            }

                            override fun onAttached(message: Message) {
                                messageData.callback?.onAttached(message)
                            }

                            override fun onCanceled(message: Message) {
                                // do nothing
                            }
                        })
                    }
                    message.content is LocationMessage -> {
                        IMCenter.getInstance().sendMessage(message, null, null, messageData.callback)
                    }
                    message.content is MediaMessageContent -> {
                        val content = message.content as MediaMessageContent
                        // A null or empty mediaUrl goes to sendMediaMessage. A message that
                        // already has a URL is sent with plain sendMessage.
                        if (content.mediaUrl == null || TextUtils.isEmpty(content.mediaUrl.toString())) {
                            IMCenter.getInstance().sendMediaMessage(message, null, null, messageData.callback)
                        } else {
                            IMCenter.getInstance().sendMessage(message, null, null, messageData.callback)
                        }
                    }
                    else -> {
                        IMCenter.getInstance().sendMessage(message, null, null, messageData.callback)
                    }
                }

                // This spaces consecutive sends 300 ms apart. An interrupt here or during wait
                // ends the thread through the catch below.
                Thread.sleep(300)
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    init {
        thread.start()
    }

    /**
     * The task is queued before notify, so the woken thread finds it.
     */
    fun batchSendMessage(message: Message, callback: IRongCallback.ISendMediaMessageCallback?) {
        forwardQueue.offer(ForwardMessageTask(message, callback))
        synchronized(lock) {
            lock.notify()
        }
    }
}
