/*
 * Flashes a view's background between white and a drawable by posting a Runnable that reschedules
 * itself every 800 ms until the blink count runs out.
 */
package com.weltavan.niumowang.order.ensurebuy.helper

import android.os.Handler
import android.view.View
import com.weltavan.module.utils.lux.res2Color
import mf.common.res.R

object EnsureBuyUIHelper {
    /**
     * Reset at each start. Index 0 gives white and odd values give the drawable.
     */
    internal var currentColorIndex = 0
    internal var totalBlinks = 3
    fun startInsureViewBlinking(showServeBg: View?) {
        // 设置初始颜色和闪烁次数
        currentColorIndex = 0
        totalBlinks = 3

        // 创建Handler和Runnable
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                // 切换颜色
                if (currentColorIndex % 2 == 0) {
                    showServeBg?.setBackgroundColor(res2Color(R.color.color_FFFFFF)) // 设置白色
                } else {
                    showServeBg?.setBackgroundResource(com.weltavan.niumowang.order.R.drawable.order_ensure_buy_insure_blinking_bg)
                }

                // 增加索引并减少剩余闪烁次数
                currentColorIndex++
                totalBlinks--

                // 如果剩余闪烁次数大于0，继续执行
                if (totalBlinks > 0) {
                    handler.postDelayed(this, 800) // 延迟800毫秒后继续
                }
            }
        }, 0) // 第一次立即执行
    }

}
