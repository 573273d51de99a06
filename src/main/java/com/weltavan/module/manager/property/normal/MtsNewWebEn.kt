/*
 * Allow-lists of domains and paths used to decide whether a target URL falls under the new web
 * setup.
 */
package com.weltavan.module.manager.property.normal

data class MtsNewWebEn(
    val domains: ArrayList<String>?,
    val paths: ArrayList<String>?
) {

    //判断是否在 new web 的配置范围内
    fun isInThisConfig(targetDomain: String?, targetPath: String?): Boolean {
        // Null or empty targets never match.
        if (targetDomain.isNullOrEmpty()) {
            return false
        }
        if (targetPath.isNullOrEmpty()) {
            return false
        }

        // Both values must be exact list entries, and a null list rejects every target.
        return domains?.contains(targetDomain) == true && paths?.contains(targetPath) == true
    }

}
