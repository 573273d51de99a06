/*
 * Holds the Serializable start-up data for session selection, built only by two factories. One
 * opens a show normally, with its host URL. The other modifies an existing choice, carrying the
 * current session, ticket count and adjacency. Neither factory sets needSeat to true.
 */
package com.weltavan.module.route.info

import com.weltavan.niumowang.app.entity.api.ShowEn
import java.io.Serializable

/*
 * 选场初始化数据
 */
data  class SelectSessionInitInfo private constructor(
    val showEn: ShowEn? = null,
    val overseaHostUrl: String? = null,
    val isModifySession: Boolean = false,
    val showSessionId: String? = null,
    val needSeat: Boolean = false,
    val ticketCount: Int? = null,
    val adjacentSeat: Boolean = false
) : Serializable {

    companion object {
        /**
         * Normal entry from a show, with no preselected session, no ticket count and
         * isModifySession false.
         */
        fun newInstanceByShowEn(showEn: ShowEn?, overseaHostUrl: String?): SelectSessionInitInfo {
            return SelectSessionInitInfo(
                showEn = showEn,
                overseaHostUrl = overseaHostUrl,
                isModifySession = false,
                showSessionId = null,
                needSeat = false,
                ticketCount = null,
                adjacentSeat = false
            )
        }

        /**
         * Modify mode sets isModifySession to true and passes on the current session id, ticket
         * count and adjacency. overseaHostUrl is left null here.
         */
        fun newInstanceBySelect(
            showEn: ShowEn?,
            showSessionId: String?,
            ticketCount: Int?,
            adjacentSeat: Boolean
        ): SelectSessionInitInfo {
            return SelectSessionInitInfo(
                showEn = showEn, overseaHostUrl = null,
                isModifySession = true, showSessionId = showSessionId,
                needSeat = false, ticketCount = ticketCount, adjacentSeat = adjacentSeat
            )
        }
    }
}
