/*
 * Serializable pair of nullable title and detail text, both passed explicitly to the constructor.
 */
package com.weltavan.module.manager.property.normal

import java.io.Serializable

data class PropertyDescResEn(val title: String?, val detail: String?) : Serializable
