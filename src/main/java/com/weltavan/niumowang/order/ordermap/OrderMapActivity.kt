/*
 * Opens a screen that shows one MapMarker on a map. launch stores the marker in the intent under
 * "map_marker". onCreate reads it back and passes it to a ShowMapFragment placed in mapContainer.
 * Closing the screen plays a slide-up exit animation.
 */
package com.weltavan.niumowang.order.ordermap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.weltavan.module.base.MFV2Activity
import com.weltavan.niumowang.app.entity.MapMarker
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.checkin.view.ui.ShowMapFragment

/**
 * 地图
 */
class OrderMapActivity : MFV2Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_activity_map)
        showFragment(
            "ShowMapFragment",
            ShowMapFragment.getArguments(intent?.extras?.getSerializable("map_marker") as MapMarker?)
        )
    }

    private fun showFragment(fragmentTag: String?, bundle: Bundle?) {
        val transaction = supportFragmentManager.beginTransaction()
        // When a fragment with this tag already exists, it is only shown and the new bundle is
        // ignored, so the fragment is never added twice.
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment == null) {
            fragment = ShowMapFragment()
            fragment.arguments = bundle
            transaction.add(R.id.mapContainer, fragment, fragmentTag)
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
    }

    override fun finish() {
        super.finish()
        // Overridden after super.finish: the entering screen gets no animation and this one slides
        // out.
        overridePendingTransition(0, R.anim.dialog_push_up_out)
    }

    companion object {
        fun launch(context: Context?, mapMarker: MapMarker?) {
            // A null context makes launch do nothing.
            context?.let {
                val intent = Intent()
                intent.setClass(it, OrderMapActivity::class.java)
                intent.putExtra("map_marker", mapMarker)
                // A non-Activity context has no task of its own, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            }
        }
    }
}
