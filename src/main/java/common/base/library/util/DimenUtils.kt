package common.base.library.util

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.dp2px_f

/**
 * dp to pixels on this screen, for callers that take it as a function (the ktx extensions do the
 * work).
 */
object DimenUtils {
    fun getDp2px(dp: Int): Int = dp.dp2px

    fun getDp2px_f(dp: Float): Float = dp.dp2px_f
}
