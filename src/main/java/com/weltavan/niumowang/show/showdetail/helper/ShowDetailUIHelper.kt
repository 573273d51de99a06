/*
 * For a pre-sale show that ShowPreference still flags, records the show there and then alternates
 * the service-rule background between two colours. A self-reposting Runnable drives the colour
 * changes on a Handler. The two counters it uses live in the helper instance.
 */
package com.weltavan.niumowang.show.showdetail.helper

import android.content.Context
import android.os.Handler
import android.view.View
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.common.sp.ShowPreference
import mf.common.res.R

class ShowDetailUIHelper {
    private var currentColorIndex = 0
    /**
     * This counter is shared by every call on the instance and is never reset. After one full run,
     * a later start gets only a single colour change, because the counter is already zero or
     * below.
     */
    private var totalBlinks = 7

    fun startServiceRuleBlinking(context: Context?, showEn: ShowEn?, showServeBg: View?) {
        if (context == null || showEn == null) {
            return
        }
        if (isPendingAndFirstShow(context, showEn).not()) {
            return
        }
        with(ShowPreference.getInstance()) {
            setPresaleBlink(showEn.showOID)
        }
        // Handler() binds to the calling thread's looper, so this method must run on a looper
        // thread such as the main thread.
        val handler = Handler()
        // The first run is immediate, then runs repeat 300 ms apart. Seven runs cover indices 0 to
        // 6, starting and ending on the first colour.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (currentColorIndex % 2 == 0) {
                    showServeBg?.setBackgroundColor(res2Color(R.color.color_FFFFFF))
                } else {
                    showServeBg?.setBackgroundColor(res2Color(R.color.color_FFEFF3))
                }
                currentColorIndex++
                totalBlinks--
                if (totalBlinks > 0) {
                    handler.postDelayed(this, 300)
                }
            }
        }, 0)
    }

    @Suppress("SameParameterValue")
    private fun isPendingAndFirstShow(context: Context, showEn: ShowEn): Boolean {
        // Shows that are not pre-sale never blink. For pre-sale shows, the preference decides.
        return if (showEn.isPreSale)
            ShowPreference.getInstance().needPreSaleBlink(showEn.showOID)
        else
            false
    }
}
