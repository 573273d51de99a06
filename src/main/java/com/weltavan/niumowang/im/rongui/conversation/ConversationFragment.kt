/*
 * Subclasses the library conversation fragment; its only override delegates straight to the
 * parent, so it behaves like the library fragment.
 */
package com.weltavan.niumowang.im.rongui.conversation

import android.os.Bundle
import android.view.View

class ConversationFragment : io.rong.imkit.conversation.ConversationFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
