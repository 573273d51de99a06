/*
 * Wraps a single boolean result, which defaults to false when absent.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class CommonBoolResultEn(val result: Boolean = false) : Serializable
