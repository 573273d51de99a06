/*
 * Serializable holder for one agreement update, with every field allowed to be null.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class AgreementUpdateEn(
    val agreementId: String?,
    val agreementName: String?,
    val agreementVersion: String?,
    val agreementTips: String?,
    val agreementUrl: String?
) : Serializable
