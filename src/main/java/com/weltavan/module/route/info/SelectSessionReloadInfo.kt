/*
 * Carries a chosen show session, ticket count and adjacent-seat flag between screens; once
 * setLastShowSessionId records an id, hasSessionChanged reports whether the carried session's id
 * differs from it.
 */
package com.weltavan.module.route.info

import com.weltavan.module.api.entity.ShowSessionV2En

import java.io.Serializable

data class SelectSessionReloadInfo private constructor(
    val showSessionEn: ShowSessionV2En? = null,
    val ticketCount: Int = 1,
    val adjacentSeat: Boolean = false
) : Serializable {

    private var lastSessionId: String? = null

    companion object {
        fun newBySession(
            sessionEn: ShowSessionV2En?,
            ticketCount: Int,
            adjacentSeat: Boolean
        ): SelectSessionReloadInfo {
            return SelectSessionReloadInfo(sessionEn, ticketCount, adjacentSeat)
        }
    }

    fun setLastShowSessionId(sessionId: String?) {
        lastSessionId = sessionId
    }

    fun hasSessionChanged(): Boolean {
        // This is also true when no id was recorded but the carried session has one, while two
        // nulls compare equal and give false.
        return lastSessionId != showSessionEn?.sessionId
    }
}
