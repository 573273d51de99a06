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
     * A ShowSessionV2En (e.g. a show's only session) as the ShowSessionGrabEn an order item holds.
     */
    @JvmStatic
    fun fromV2(session: ShowSessionV2En?): ShowSessionGrabEn? {
        session ?: return null
        return ShowSessionGrabEn().apply {
            setShowOID(session.showId)
            setShowName(session.showName)
            setShowSessionOID(session.sessionId)
            setSessionName(session.sessionName)
            setSessionShowTime(session.sessionShowTime)
            setSessionMinPrice(session.sessionMinPrice?.toFloat() ?: 0f)
            cityName = session.cityName
            setLimitation(session.limitation)
            setSupportSeatPicking(session.supportSeatPicking)
            setSupportSeatPlan(session.supportSeatPlan)
            setSessionStatus(session.sessionStatus)
            setAvailable(session.available)
            setServiceNoteTags(session.serviceNoteTags)
            setDiscount(session.discount?.toFloat() ?: 0f)
        }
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
