/*
 * Hosts the forward screen. After inflating its layout, it places a new ForwardFragment into
 * containerView and passes the launching intent's extras as the fragment's arguments, so the
 * fragment reads the message ids and flags from them.
 */
package com.weltavan.niumowang.im.rongui.forward

import android.os.Bundle
import com.weltavan.module.base.MFV2Activity
import com.weltavan.niumowang.im.R

class ForwardActivity : MFV2Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forward)
        initPlaceholder()
        showForwardFragment()
    }

    private fun initPlaceholder() {
    }

    private fun showForwardFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.containerView,
                ForwardFragment.newInstance().apply {
                    arguments = intent.extras
                }
            ).commit()
    }
}
