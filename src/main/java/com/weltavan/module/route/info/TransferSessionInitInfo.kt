/*
 * Serializable holder of show, venue, time, city and transfer order strings; each one is nullable
 * and defaults to null.
 */
package com.weltavan.module.route.info

import java.io.Serializable

class TransferSessionInitInfo(
    var showOID: String? = null,
    var showName: String? = null,
    var posterURL: String? = null,
    var venueName: String? = null,
    var showTime: String? = null,
    var cityName: String? = null,
    var transferOrderOID: String? = null

) : Serializable
