/*
 * Hosts the forward screen: it inflates its layout, then places a new ForwardFragment in
 * containerView and passes it the launching intent's extras as arguments.
 */
package com.weltavan.niumowang.im.forward

import android.os.Bundle
import com.weltavan.module.base.MFV2Activity
import com.weltavan.niumowang.im.R

class ForwardActivity : MFV2Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forward)
        initViews()
        showForwardFragment()
    }

    private fun initViews() {

    }

    private fun showForwardFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.containerView, ForwardFragment.newInstance().apply {
                // The fragment reads messageIds, enable_toast and forward_use_sdk from these
                // extras in its onCreate.
                arguments = intent.extras
            })
            commit()
        }
    }
}
