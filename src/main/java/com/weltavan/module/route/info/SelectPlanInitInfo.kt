/*
 * A Serializable holder for the show, the session, the ticket count, and the seat and dialog flags
 * used to start plan selection. Because the constructor is private, outside callers use
 * newInstance, which requires every field, so the defaults here apply only inside the class.
 */
package com.weltavan.module.route.info

import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.entity.api.ShowSessionEn
import java.io.Serializable

data class SelectPlanInitInfo private constructor(
    val showEn: ShowEn? = null,
    val showSessionEn: ShowSessionEn? = null,
    val count: Int = 1,
    val isAdjacentSeat: Boolean = false,
    val autoShowModifyTicketCountDialog: Boolean = false,
) : Serializable
{
    companion object {
        /**
         * No values are checked: a count of zero or below is stored as given.
         */
        fun newInstance(
            showEn: ShowEn?,
            showSessionEn: ShowSessionEn?,
            count: Int,
            isAdjacentSeat: Boolean,
            autoShowModifyTicketCountDialog: Boolean
        ): SelectPlanInitInfo {
            return SelectPlanInitInfo(
                showEn = showEn,
                showSessionEn = showSessionEn,
                count = count,
                isAdjacentSeat = isAdjacentSeat,
                autoShowModifyTicketCountDialog = autoShowModifyTicketCountDialog
            )
        }
    }

}
