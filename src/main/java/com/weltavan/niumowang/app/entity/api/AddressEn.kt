/*
 * Holds a shipping address whose client name, phone and detail text arrive encrypted. The matching
 * getters decrypt them with ApiV2Url.decryptAES on first read and keep the plain text in private
 * caches. Region codes are read from the attached LocationEn, and the province code can ask it to
 * splitCode first. mergeTrackInfo and toString both read the decrypted getters, so calling either
 * one fills the caches.
 */
package com.weltavan.niumowang.app.entity.api

import com.weltavan.module.network.ApiV2Url
import org.json.JSONObject
import java.io.Serializable

data class AddressEn(
    val addressOID: String? = null,
    val locationOID: String? = null,
    var encryptedClientName: String? = null,
    var encryptedCellphone: String? = null,
    var encryptedDetailAddress: String? = null,
    var isDefault: Boolean = false,
    var location: LocationEn? = null
) : Serializable {

    /**
     * Decrypted text is kept here; a null or empty cache counts as unfilled, so a value that
     * decrypts to empty is decrypted again on every read.
     */
    private var clientNameCache: String? = null
    private var cellPhoneCache: String? = null
    private var detailAddressCache: String? = null

    /**
     * The receiver's identity card number, which real-name grab-ticket orders need.
     */
    var identityCard: String? = null

    /**
     * Only the three encrypted texts and the same location reference are carried over, while
     * addressOID, locationOID, isDefault, identityCard and the caches start at their defaults, so
     * the copy need not equal the original.
     */
    fun clone() = AddressEn(
        encryptedClientName = encryptedClientName,
        encryptedCellphone = encryptedCellphone,
        encryptedDetailAddress = encryptedDetailAddress,
        location = location
    )

    /**
     * Phone and detail text are not checked, only the encrypted name (null or "") and the
     * location.
     */
    val isAddressEmpty: Boolean
        get() = this.encryptedClientName.isNullOrEmpty() || this.location == null

    val provinceCode: Int
        get() {
            // A null location or a provinceCode of 0 both trigger splitCode; a null location still
            // yields 0.
            if ((location?.provinceCode ?: 0) == 0) {
                location?.splitCode()
            }
            return location?.provinceCode ?: 0
        }

    /**
     * Unlike provinceCode, this and districtCode never call splitCode, so they return whatever the
     * location holds now, or 0 without one.
     */
    val cityCode: Int
        get() = location?.cityCode ?: 0

    val districtCode: Int
        get() = location?.districtCode ?: 0

    val clientNamePure: String?
        get() = clientNameCache.let { clientNameCache ->
            if (clientNameCache.isNullOrEmpty()) {
                ApiV2Url.decryptAES(this.encryptedClientName).also { this.clientNameCache = it }
            } else {
                clientNameCache
            }
        }

    val cellPhonePure: String?
        get() = cellPhoneCache.let {
            if (it.isNullOrEmpty()) {
                ApiV2Url.decryptAES(this.encryptedCellphone).also { this.cellPhoneCache = it }
            } else {
                it
            }
        }

    val detailAddressPure: String?
        get() = detailAddressCache.let { detailAddressCache ->
            if (detailAddressCache.isNullOrEmpty()) {
                ApiV2Url.decryptAES(this.encryptedDetailAddress).also { this.detailAddressCache = it }
            } else detailAddressCache
        }

    /**
     * Returns null without a location; province "A", city "B", district "C" and detail "D" give
     * "ABC D".
     */
    fun getAddress(): String? =
        location?.run { "$province$city$district ${detailAddressPure}" }

    @Throws(Exception::class)
    fun mergeTrackInfo(jsonObject: JSONObject) {
        jsonObject.put("addressOID", addressOID)
        jsonObject.put("clientName", clientNamePure)
        jsonObject.put("cellphone", cellPhonePure)
        jsonObject.put("locationOID", locationOID)
        jsonObject.put("detailAddress", detailAddressPure)
        jsonObject.put("isDefault", isDefault)
    }

    override fun toString(): String {
        // Contains decrypted personal data and puts no space between the phone and the address.
        return "$clientNamePure $cellPhonePure${getAddress()}"
    }

    /**
     * Compares the constructor fields only, so the caches and identityCard never affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressEn) return false

        if (addressOID != other.addressOID) return false
        if (locationOID != other.locationOID) return false
        if (encryptedClientName != other.encryptedClientName) return false
        if (encryptedCellphone != other.encryptedCellphone) return false
        if (encryptedDetailAddress != other.encryptedDetailAddress) return false
        if (isDefault != other.isDefault) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        // A null addressOID hashes to 0 here, matching the null handling of the other fields.
        var result = addressOID.hashCode()
        result = 31 * result + (locationOID?.hashCode() ?: 0)
        result = 31 * result + (encryptedClientName?.hashCode() ?: 0)
        result = 31 * result + (encryptedCellphone?.hashCode() ?: 0)
        result = 31 * result + (encryptedDetailAddress?.hashCode() ?: 0)
        result = 31 * result + (if (isDefault) 1 else 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val ADDRESS_SUPPLEMENT = "ADDRESS_SUPPLEMENT"
        const val ADDRESS_UPDATE = "ADDRESS_UPDATE"
    }
}
