/*
 * Bundles three nullable agreement strings, each defaulting to null, into one serializable value.
 */
package com.weltavan.niumowang.order.common.data.entity

import java.io.Serializable

/**
 * As a data class, equality, hashCode and copy use all three fields.
 */
data class EnsureBuyAgreementEn (var agreementName:String?=null,
                            var agreementUrl:String?=null,
                            var orderAgreementOID:String?=null):Serializable
