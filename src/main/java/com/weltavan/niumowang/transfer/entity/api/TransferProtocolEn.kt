/*
 * Serializable agreement data: name, link and default-agreed flag, all settable only inside the
 * class.
 */
package com.weltavan.niumowang.transfer.entity.api

import java.io.Serializable

class TransferProtocolEn : Serializable {
    var agreementName: String? = null
        private set
    var agreementUrl: String? = null
        private set
    var isDefaultAgreed: Boolean? = null
        private set
}
