/*
 * Stores the transfer search history as a JSON list of strings in a named preferences file, read
 * and written through one shared instance.
 */
package com.weltavan.niumowang.transfer.common.sp

import com.google.gson.reflect.TypeToken
import com.weltavan.module.manager.sp.BaseSPUtil
import com.weltavan.module.third.gson.GsonUtil

/**
 *    desc   : 交易的一些sp
 */
class TransferPreference private constructor() : BaseSPUtil("transfer250619Sp") {
    /**
     * 获取搜索历史列表
     */
    fun getHistorySearchList(): ArrayList<String> {
        // A missing value falls back to an empty string. If parsing then gives null, an empty list
        // is returned instead, so callers never receive null.
        val json = get(KEY_SEARCH_LIST, "") ?: ""
        // The anonymous TypeToken keeps the generic ArrayList<String> type for Gson.
        val listType = object : TypeToken<ArrayList<String>>() {}
        return GsonUtil.fromJson<ArrayList<String>>(json, listType) ?: arrayListOf()
    }

    fun saveHistorySearchList(wordList: MutableList<String>?) {
        put(KEY_SEARCH_LIST, GsonUtil.toJson(wordList))
    }

    companion object {
        private const val KEY_SEARCH_LIST = "search_list"

        @JvmStatic
        val instance: TransferPreference
            get() {
                return SingletonHolder.instance
            }
    }

    /**
     * The holder object is initialized on first access to instance, which creates the single
     * preference object then.
     */
    private object SingletonHolder {
        val instance: TransferPreference = TransferPreference()
    }
}
