/*
 * Subclasses the Rong conversation fragment for ConversationActivity. Its only override calls
 * through to the base view setup.
 */
package com.weltavan.niumowang.im.conversation

import android.os.Bundle
import android.view.View

class ConversationFragment : io.rong.imkit.conversation.ConversationFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
