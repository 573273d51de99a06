/*
 * Wraps the outcome of one verification-code check, which is false unless set.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class VerifyCodeResultEn(
    val result: Boolean = false
) : Serializable {

}
