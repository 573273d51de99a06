package com.weltavan.niumowang.im.rongui.forward.helper

import io.rong.imlib.IRongCallback
import io.rong.imlib.model.Message

/**
 * A message waiting in [BatchForwardHelper]'s queue, with the callback its send reports to.
 */
class ForwardMessageTask(val message: Message, val callback: IRongCallback.ISendMediaMessageCallback?)
