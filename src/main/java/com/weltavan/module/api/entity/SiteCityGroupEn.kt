/*
 * Serializable list of cities gathered under one optional title.
 */
package com.weltavan.module.api.entity

import java.io.Serializable
import java.util.ArrayList

data class SiteCityGroupEn(val title : String? = null,
                      val cities : ArrayList<SiteCityEn>? = null): Serializable
