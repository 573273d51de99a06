package com.weltavan.niumowang.show.common.helper

import com.google.gson.Gson
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.niumowang.app.entity.api.ShowSessionEn
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn
import java.math.BigDecimal

/**
 * Old-form sessions (ShowSessionEn, from the old session list) for the pieces that now take
 * ShowSessionV2En (the session row adapter, the pick-session tracker, the seat and reload infos),
 * and for order items, which hold a ShowSessionGrabEn.
 */
object ShowSessionEnConverter {

    @JvmStatic
    fun toV2(session: ShowSessionEn?): ShowSessionV2En? {
        session ?: return null
        return ShowSessionV2En(
            showId = session.showOID,
            showName = session.showName,
            sessionId = session.showSessionOID,
            sessionName = session.sessionName,
            sessionShowTime = session.sessionShowTime,
            sessionMinPrice = BigDecimal(session.sessionMinPrice.toString()),
            cityName = session.cityName,
            limitation = session.limitation,
            supportSeatPicking = session.isSupportSeatPicking,
            supportSeatPlan = session.isSupportSeatPlan,
            sessionStatus = session.sessionStatus,
            available = session.isAvailable,
            serviceNoteTags = session.serviceNoteTags?.let { ArrayList(it) },
            discount = BigDecimal(session.discount.toString()),
            orderSeatPickingDisplayType = null
        )
    }

    @JvmStatic
    fun toV2List(sessions: List<ShowSessionEn?>?): ArrayList<ShowSessionV2En> {
        val list = ArrayList<ShowSessionV2En>()
        sessions?.forEach { session -> toV2(session)?.let { list.add(it) } }
        return list
    }

    /**
     * The same session as the ShowSessionGrabEn an order item holds (same fields).
     */
    @JvmStatic
    fun toGrab(session: ShowSessionEn?): ShowSessionGrabEn? {
        session ?: return null
        if (session is ShowSessionGrabEn) return session
        val gson = Gson()
        return gson.fromJson(gson.toJson(session), ShowSessionGrabEn::class.java)
    }
}
