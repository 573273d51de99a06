/*
 * Covers the actions on a single transfer order: fetching, cancelling, committing express and bank
 * details, and reading delivery, account and voucher information, together with the metadata and
 * bank lists those steps need. Each method formats an endpoint through ApiV2Url.getApiUrl and
 * sends it with the given MFHttpNet. Most calls add the logged-in user id from NMWAppManager.
 * Order ids are put into the path with String.format, so a null id yields a literal "null"
 * segment, for example "/orderapi/transferorder/null". No state is kept between calls.
 */
package com.weltavan.niumowang.transfer.common.data.api

import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.BankEn
import com.weltavan.niumowang.transfer.entity.api.DeliveryInfoEn
import com.weltavan.niumowang.transfer.entity.api.TransferAccountEn
import com.weltavan.niumowang.transfer.entity.api.TransferCheckDirectEn
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn

object TransferOrderApi {

    fun transferOrderDetail(httpNet: MFHttpNet?,transferOrderOID: String?, listener: MFRespListener<TransferOrderEn>?) {
        val url = ApiV2Url.getApiUrl(String.format("/orderapi/transferorder/%s", transferOrderOID))
        val params = hashMapOf<String,Any>()
        params["userOID"] = NMWAppManager.get().loginUserId
        val fullUrl = UrlStringUtils.wrapParams(url, params)
        httpNet?.get(fullUrl,listener)
    }

    /**
     * The order id goes both into the path and into the PUT body as orderOID, next to the user id.
     */
    fun transferOrderCancel(httpNet: MFHttpNet?, transferOrderOID: String?, listener: MFRespListener<Any>?) {
        val url = ApiV2Url.getApiUrl(String.format("/orderapi/transferorder/%s/cancel", transferOrderOID))
        val params = hashMapOf<String,Any?>()
        params["userOID"] = NMWAppManager.get().loginUserId
        params["orderOID"] = transferOrderOID
        httpNet?.put(url, params, listener)
    }

    fun transferOrderMetadata(httpNet: MFHttpNet?,listener: MFRespListener<ArrayList<TransferInfoEn>>?) {
        // The body is an empty map, so the request carries no filters.
        val fullUrl = ApiV2Url.getApiUrl("/orderapi/transfer_order/v1/metadata/structuring")
        val params = hashMapOf<String,Any>()
        httpNet?.postJson(fullUrl,params,listener)
    }

    fun transferBankList(httpNet: MFHttpNet?,listener: MFRespListener<ArrayList<BankEn>>?) {
        val url = ApiV2Url.getApiUrl("/orderapi/transferOrder/bankList")
        val params = hashMapOf<String,Any>()
        params["userOID"] = NMWAppManager.get().loginUserId
        val fullUrl = UrlStringUtils.wrapParams(url, params)
        httpNet?.get(fullUrl,listener)
    }

    fun getDefaultBank(httpNet: MFHttpNet?,listener: MFRespListener<BankEn>?) {
        val url = ApiV2Url.getApiUrl("/orderapi/transferOrder/defaultBank")
        val params = hashMapOf<String,Any>()
        params["userOID"] = NMWAppManager.get().loginUserId
        val fullUrl = UrlStringUtils.wrapParams(url, params)
        httpNet?.get(fullUrl,listener)
    }

    /**
     * Unlike the detail call, this one sends no userOID and no query string, only the id in the
     * path.
     */
    fun getDeliveryInfo(httpNet: MFHttpNet?,transferOrderOID: String?,listener: MFRespListener<DeliveryInfoEn>?) {
        val url = ApiV2Url.getApiUrl(String.format("/orderapi/transferorder/%s/getdeliveryInfo",transferOrderOID))
        httpNet?.get(url,listener)
    }
    /**
     * Entity fields are renamed for the server: expressParam becomes express, expressNoParam
     * becomes expressNo, bankCard becomes cardNumber and paymentType becomes transferPaymentType.
     * If transferOrderEn is null, every value and the path id become null and the request is still
     * sent. The listener expects a list of BankEn.
     */
    fun transferOrderCommit(httpNet: MFHttpNet?, transferOrderEn: TransferOrderEn?,listener: MFRespListener<ArrayList<BankEn>>?) {
        val url = ApiV2Url.getApiUrl(String.format("/orderapi/v1/transferorder/%s/commitinfo",transferOrderEn?.transferOrderOID))
        val params = hashMapOf<String,Any?>()
        params["userOID"] = NMWAppManager.get().loginUserId
        params["orderOID"] = transferOrderEn?.transferOrderOID
        params["express"] = transferOrderEn?.expressParam
        params["expressNo"] = transferOrderEn?.expressNoParam
        params["realName"] = transferOrderEn?.realName
        params["bankName"] = transferOrderEn?.bankName
        params["subBankName"] = transferOrderEn?.subBankName
        params["cardNumber"] = transferOrderEn?.bankCard
        params["province"] = transferOrderEn?.province
        params["city"] = transferOrderEn?.city
        params["district"] = transferOrderEn?.district
        params["transferPaymentType"] = transferOrderEn?.paymentType;
        httpNet?.put(url, params, listener)
    }

    fun transferAccount(httpNet: MFHttpNet?, transferOrderId: String?, listener: MFRespListener<TransferAccountEn>?){
        val url = ApiV2Url.getApiUrl("/orderapi/transfer_order/transfer_in_info")
        val params = hashMapOf<String,Any?>()
        // A null id is stored as a null map value; how it appears in the query depends on
        // wrapParams.
        params["transferOrderId"] = transferOrderId
        val fullUrl = UrlStringUtils.wrapParams(url, params)
        httpNet?.get(fullUrl,listener)
    }

    fun transferTicketType(httpNet: MFHttpNet?, listener: MFRespListener<ArrayList<TransferInfoEn.Type>>?){
        val url = ApiV2Url.getApiUrl("/orderapi/transfer_order/v1/metadata/ticket_type")
        httpNet?.get(url,listener)
    }

    /**
     * reqMap goes out as the JSON body exactly as the caller built it; nothing is added here.
     */
    fun transferVoucherSave(httpNet: MFHttpNet?, reqMap: Map<String, Any>?,
                            listener: MFRespListener<Any>?){
        val url = ApiV2Url.getApiUrl("/orderapi/transfer_order/ticket_voucher/save")
        httpNet?.postJson(url, reqMap, listener)
    }
    /**
     * 校验是否可直接转让
     */
    fun checkEnableDirect(httpNet: MFHttpNet?, showId: String?,sessionId: String?, seatPlanId: String?,
                            listener: MFRespListener<TransferCheckDirectEn>?){
        // The sessionId argument is sent under the key showSessionId, and any of the three ids may
        // be null.
        val url = ApiV2Url.getApiUrl("/orderapi/buyer/transferorder/v1/check_enable_direct")
        val params = hashMapOf<String,Any?>()
        params["showId"] = showId
        params["showSessionId"] = sessionId
        params["seatPlanId"] = seatPlanId
        httpNet?.postJson(url, params, listener)
    }
}
