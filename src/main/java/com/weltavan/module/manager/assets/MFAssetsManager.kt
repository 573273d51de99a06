/*
 * Reads three fixed asset files and returns their contents as strings, through a lazily created
 * single instance. Each public reader passes a constant file name to one private helper. The
 * helper opens the asset, reads all its bytes, and returns null if reading gives no bytes or
 * throws.
 */
package com.weltavan.module.manager.assets

import com.weltavan.module.Lux
import com.weltavan.module.utils.file.impl.StorageUtilImpl

class MFAssetsManager private constructor() {
    companion object {
        private const val PROPERTY_MTL_JSON = "property_mtl.json"
        private const val LOCATION_JSON = "location.json"
        private const val SHOW_DETAIL_HTML = "show_detail.html"

        val instance: MFAssetsManager
            get() = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = MFAssetsManager()
    }

    fun readPropertyJson(): String? = readAssetsString(PROPERTY_MTL_JSON)

    fun readLocationJson(): String? = readAssetsString(LOCATION_JSON)

    fun readShowDetailHtml(): String? = readAssetsString(SHOW_DETAIL_HTML)

    private fun readAssetsString(assetsName: String?): String? {
        if (assetsName.isNullOrEmpty()) return null
        return runCatching {
            val open = Lux.appContext.assets.open(assetsName)
            val bytes = StorageUtilImpl.inputStream2Bytes(open)
                ?: return null
            // Bytes are decoded with the platform default charset.
            return String(bytes)
        }.getOrNull()
    }
}
