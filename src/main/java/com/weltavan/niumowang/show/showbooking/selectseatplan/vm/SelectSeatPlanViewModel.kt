/*
 * ViewModel for the seat-plan selection screen. `init` must run first: it reads the start intent
 * into `initInfoLiveData`, and both the seat-plan request and `cacheAndGetSessionEn` read from
 * that value. Each fetch method sends one request through the shared `requestManager` and posts
 * the result, or null on failure, to its own LiveData. The one exception is `checkTicketLength`,
 * which reports only a count through a callback. Every request is cancelled together in
 * `onCleared`.
 */
package com.weltavan.niumowang.show.showbooking.selectseatplan.vm

import com.weltavan.module.view.toast.LuxToast
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.api.api.CommonShowApi
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.api.entity.SeatPlanV2En
import com.weltavan.module.api.entity.SeatPlansEn
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.route.info.SelectPlanInitInfo
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.show.booking.data.api.SeatPlanApi
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlanSellerEn

/**
 * 选择票档ViewModel
 */
class SelectSeatPlanViewModel : ViewModel() {
    /**
     * Every request in this class goes through this one manager, which lets `onCleared` cancel all
     * of them with a single call.
     */
    private val requestManager = MFHttpNet(null)
    val initInfoLiveData = MutableLiveData<SelectPlanInitInfo>()
    val seatPlanEnsLiveData = MutableLiveData<List<SeatPlanV2En>>()
    val seatPlanUrlLiveData = MutableLiveData<String>()
    val sessionDetailLiveData = MutableLiveData<ShowSessionV2En>()
    val seatPlanSellerEnsLiveData = MutableLiveData<ArrayList<SeatPlanSellerEn>>()

    /**
     * Filled the first time `cacheAndGetSessionEn` runs and never rebuilt afterwards.
     */
    private var cachedSessionEn: ShowSessionV2En? = null


    fun init(intent: Intent?) {
        // The direct `SelectPlanInitInfo` extra comes first. The order-item extra is converted
        // only when that first lookup gives null.
        val serializableExtra = intent?.getSerializableExtra("select:seatplan:data") as SelectPlanInitInfo?
            // The show detail starts this screen with its order item under "ensure:buy:orderitem".
            ?: (intent?.getSerializableExtra("ensure:buy:orderitem") as IOrderItemPost?)?.let {
                SelectPlanInitInfo.newInstance(it.showEn, it.showSessionEn, it.count, false, it.isAutoShowModifyTicketCountDialog)
            }
        // If neither extra is present, this posts null, and every later read of the init info gets
        // null.
        initInfoLiveData.value = serializableExtra
    }

    override fun onCleared() {
        super.onCleared()
        requestManager.cancelAll()
    }

    fun getSeatPlanList(showSessionId: String?, count: Int?, adjacentSeat: Boolean) {
        // This reads from the init info, so calling it before `init` sends a null decision.
        val localOrderDecision = initInfoLiveData.value?.showEn?.localOrderDecision
        SeatPlanApi.getSeatPlanList(requestManager, localOrderDecision, showSessionId, count, adjacentSeat, object : MFRespListener<SeatPlansEn>() {
            override fun onSuccess(t: SeatPlansEn?) {
                // A successful response with no body posts null to both fields, just as a failure
                // does for the list.
                seatPlanEnsLiveData.value = t?.seatPlanList
                seatPlanUrlLiveData.value = t?.seatPlanURL
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                // Only the list is cleared here. The seat-plan URL keeps whatever value it had
                // before.
                seatPlanEnsLiveData.value = null
                LuxToast.showToast(reason)
            }
        })
    }

    fun showServiceNoteInfoDialog(fragmentManager: FragmentManager, showSessionOID: String?, serviceNoteTags: List<ServiceNoteTag>?, ticketForm: String?) {
        // The dialog title is always "购买须知", whatever the caller passes.
        NounDescDataUtil.showApRulesWithRequest(requestManager, fragmentManager, serviceNoteTags, showSessionOID, ticketForm, "购买须知")
    }

    fun getSeatPlanSellerInfo(seatPlanEn: SeatPlanV2En?, ticketCount: Int?, adjacentSeat: Boolean?) {
        // A null `seatPlanEn` sends a null plan ID instead of skipping the request.
        SeatPlanApi.getSeatPlanSellerInfo(requestManager, seatPlanEn?.seatPlanOID, ticketCount, adjacentSeat, object : MFRespListener<ArrayList<SeatPlanSellerEn>>() {
            override fun onSuccess(t: ArrayList<SeatPlanSellerEn>?) {
                seatPlanSellerEnsLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                seatPlanSellerEnsLiveData.value = null
            }
        })
    }

    fun checkTicketLength(seatPlanEn: SeatPlanV2En?, ticketCount: Int?, callback: ((Int) -> Unit)?) {
        // This calls the same endpoint as `getSeatPlanSellerInfo`, but always with `adjacentSeat`
        // false. It never touches the LiveData and only hands the seller count back to the caller.
        SeatPlanApi.getSeatPlanSellerInfo(requestManager, seatPlanEn?.seatPlanOID, ticketCount, false, SeatCountCallback { length ->
            callback?.invoke(length)
        })
    }


    fun fetchSessionDetail(showSessionId: String?) {
        CommonShowApi.findSessionDetail(requestManager, showSessionId, object : MFRespListener<ShowSessionV2En>() {

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                sessionDetailLiveData.value = null
                LuxToast.showToast(reason)
            }

            override fun onSuccess(t: ShowSessionV2En?) {
                sessionDetailLiveData.value = t
            }
        })
    }

    /**
     * The session is built once from the init info, and later calls return that same object even
     * if the init info has changed. If this is called before `init`, the cached object has null
     * IDs and a limitation of 0, and it stays that way.
     */
    fun cacheAndGetSessionEn(): ShowSessionV2En? {
        val initInfo = initInfoLiveData.value
        val showEn = initInfo?.showEn
        val showName = showEn?.showName
        val showOID = showEn?.showOID
        val showSessionEn = initInfo?.showSessionEn
        val sessionOID = showSessionEn?.showSessionOID
        val sessionName = showSessionEn?.sessionName
        // A missing limitation becomes 0 instead of null.
        val limitation = showSessionEn?.limitation ?: 0
        if (cachedSessionEn == null) {
            cachedSessionEn = ShowSessionV2En(
                showId = showOID,
                showName = showName,
                sessionId = sessionOID,
                sessionName = sessionName,
                limitation = limitation,
                orderSeatPickingDisplayType = null
            )
        }
        return cachedSessionEn
    }

    /**
     * Turns a seller-list response into a count. For example, three sellers report 3 and a null
     * list reports 0.
     */
    private class SeatCountCallback(private val callback: ((Int) -> Unit)?) : MFRespListener<ArrayList<SeatPlanSellerEn>>() {
        override fun onSuccess(t: ArrayList<SeatPlanSellerEn>?) {
            val length = t?.size ?: 0
            callback?.invoke(length)
        }

        override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
            super.onFailure(statusCode, reason, error)
            // A failed request also reports 0, so the caller cannot tell it apart from an empty
            // seller list.
            callback?.invoke(0)
        }
    }
}
