/*
 * Wraps the category list so it can travel as a Serializable intent extra.
 */
package com.weltavan.niumowang.show.showcategory.entity

import com.weltavan.module.api.entity.ShowHomeCategoryEn
import java.io.Serializable

class ShowCategoryInfo(val categoryList: List<ShowHomeCategoryEn>? = null) : Serializable
