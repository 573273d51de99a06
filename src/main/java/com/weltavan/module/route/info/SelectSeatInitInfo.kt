/*
 * Holds the fixed, Serializable start-up data for the seat selection screen: the show, the
 * session, the ticket count and two flags. It can be built only through newInstance, and the
 * session getters read from sessionEn, returning null when there is no session.
 */
package com.weltavan.module.route.info

import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.niumowang.app.entity.api.ShowEn
import java.io.Serializable

/**
 * 选座界面初始化数据模型
 */
data class SelectSeatInitInfo private constructor(
    val showEn: ShowEn? = null,
    val sessionEn: ShowSessionV2En? = null,
    val count: Int = 0,
    val isAdjacentSeat: Boolean = false,
    val autoShowModifyTicketCountDialog: Boolean = false
) :
    Serializable {

    companion object {
        fun newInstance(
            showEn: ShowEn?,
            showSessionEn: ShowSessionV2En?,
            count: Int,
            isAdjacentSeat: Boolean,
            autoShowModifyTicketCountDialog: Boolean
        ): SelectSeatInitInfo {
            // Arguments are passed by position, so showSessionEn becomes sessionEn.
            return SelectSeatInitInfo(showEn, showSessionEn, count, isAdjacentSeat, autoShowModifyTicketCountDialog)
        }
    }

    /**
     * Returns null when no session was given.
     */
    fun getSessionId(): String? {
        return sessionEn?.sessionId
    }

    fun getSessionName(): String? {
        return sessionEn?.sessionName
    }
}
