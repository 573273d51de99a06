/*
 * Records, for each data kind and site city id, whether a refresh has been asked for while this
 * object lives. Each check returns true only on its first call for a key, because the key is
 * stored before returning.
 */
package com.weltavan.niumowang.home.db.common

object HomeDbStrategy {
    private val cacheMap = mutableMapOf<String, Boolean>()
    private val KEY_RECOMMEND_SHOW = "key_recommend_show"
    private val KEY_HOME_FLOOR = "key_home_floor"
    private val KEY_TOP_KEYWORDS: String = "key_top_keywords"

    fun needTopKeywordsUpdate(siteCityOID: String?): Boolean {
        val key = KEY_TOP_KEYWORDS + "_" + siteCityOID
        val topKeywordsCache = cacheMap[key]
        cacheMap[key] = true
        // For example, needHomeFloorUpdate("A") returns true and a second call returns false; a
        // null id builds the key "key_home_floor_null".
        return topKeywordsCache == null
    }

    fun needHomeFloorUpdate(siteCityOID: String?): Boolean {
        val key = KEY_HOME_FLOOR + "_" + siteCityOID
        val homeFloorCache = cacheMap[key]
        cacheMap[key] = true
        return homeFloorCache == null
    }

    fun needRecommendShowUpdate(siteCityOID: String?): Boolean {
        val key = KEY_RECOMMEND_SHOW + "_" + siteCityOID
        val recommendShowCache = cacheMap[key]
        cacheMap[key] = true
        return recommendShowCache == null
    }


}
