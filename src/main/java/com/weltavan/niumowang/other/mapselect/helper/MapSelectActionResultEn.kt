/*
 * Carries the two result flags that MapSelectActionEn.toResultEn fills in.
 */
package com.weltavan.niumowang.other.mapselect.helper

class MapSelectActionResultEn {
    var needSelect = false
    var needUpdateMap = false
}
