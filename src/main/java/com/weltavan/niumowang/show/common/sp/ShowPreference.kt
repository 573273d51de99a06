/*
 * Keeps show-related user flags and the search history in one named preference store, reached
 * through a single instance that the nested holder object builds on first access. The search
 * history is stored as a JSON string array through GsonUtil, while the other values are plain
 * booleans. The pre-sale blink flag uses a key made of a fixed prefix plus the show id, so each
 * show has its own entry.
 */
package com.weltavan.niumowang.show.common.sp

import com.google.gson.reflect.TypeToken
import com.weltavan.module.manager.sp.BaseSPUtil
import com.weltavan.module.third.gson.GsonUtil

class ShowPreference private constructor(): BaseSPUtil("show240517Sp") {
    companion object {
        private const val SHOW_SEARCH_RECORD_HISTORY = "show_search_record_history"
        private const val SHOW_PRE_SALE_BLINK = "first_pre_sale_show_id_"
        private const val SHOW_DETAIL_GRAB_HINT_CLOSED = "show_detail_grab_hint_closed"
        private const val SHOW_SEAT_VR_FIRST = "show_seat_vr_first"

        @JvmStatic
        fun getInstance(): ShowPreference {
            return SingletonHolder.instance
        }
    }

    private object SingletonHolder {
        val instance = ShowPreference()
    }

    fun getShowSearchRecordHistory(): ArrayList<String> {
        // A missing value becomes an empty string. If the parse returns null, a new empty list is
        // returned, so callers never get null.
        val json: String = get(SHOW_SEARCH_RECORD_HISTORY, "") ?: ""
        GsonUtil.fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {})?.let {
            return it
        }
        return arrayListOf()
    }

    fun setShowSearchRecordHistory(historyList: List<String>?) {
        put(SHOW_SEARCH_RECORD_HISTORY, GsonUtil.toJson(historyList))
    }

    fun needPreSaleBlink(showId: String?): Boolean {
        // Defaults to true, so a show blinks until setPresaleBlink stores false under the same id.
        // A null id becomes the text "null" in the key and shares one entry.
        return get("${SHOW_PRE_SALE_BLINK}${showId}", true) ?: true
    }

    fun setPresaleBlink(showId: String?) {
        put("${SHOW_PRE_SALE_BLINK}${showId}", false)
    }

    // 抢票提示弹窗是否已被用户关闭(不再提示)
    var showDetailGrabHintClosed: Boolean
        get() = get(SHOW_DETAIL_GRAB_HINT_CLOSED, false) ?: false
        set(closed) = put(SHOW_DETAIL_GRAB_HINT_CLOSED, closed)

    // 首次进入 VR 看座时先展示陀螺仪模式
    fun showSeatVrFirst(): Boolean = get(SHOW_SEAT_VR_FIRST, true) ?: true

    fun setShowSeatVrFirst(first: Boolean) = put(SHOW_SEAT_VR_FIRST, first)

}
