/*
 * Holds the state of a seat-picking screen: launch data, the current session, one mutable ticket
 * request (seatReqEn) and LiveData that publish each server reply. init or reload seed seatReqEn,
 * the listUpdateBy* setters edit it and raise a sticky change flag, and callers read hadReqChange
 * to decide whether to call reloadTicketList, which clears the flag and fetches from offset 0.
 * loadMoreTicketList pages the same request without touching the flag. Session detail, seat-pick
 * setting and seat-plan lookups each write their own LiveData, using null or false on failure.
 * Every request shares one httpNet.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.vm

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.api.api.CommonShowApi
import com.weltavan.module.api.entity.SelectSeatPickTicketDataEn
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.SelectSeatInitInfo
import com.weltavan.module.route.info.SelectSessionReloadInfo
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.show.common.data.api.ShowApi
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlansEn
import com.weltavan.niumowang.show.common.data.api.entity.SelectSeatPickSettingEn
import com.weltavan.niumowang.show.common.data.api.entityreq.SeatPickTicketReqEn
import com.weltavan.niumowang.show.common.data.api.entityreq.TicketSortTypeEnum

class SelectSeatViewModel : ViewModel(), ISelectSeatModel {

    /**
     * Shared by every request here, so cancelling it in onCleared covers all of them.
     */
    private val httpNet = MFHttpNet(null)

    val initInfoLiveData = MutableLiveData<SelectSeatInitInfo>()
    val sessionDetailLiveData = MutableLiveData<Boolean>()
    val sessionSettingLiveData = MutableLiveData<SelectSeatPickSettingEn?>()
    val planListLiveData = MutableLiveData<SeatPlansEn?>()
    var currentSessionEn: ShowSessionV2En? = null

    val seatReqEn = SeatPickTicketReqEn()
    val seatPickTicketListLiveData = MutableLiveData<SelectSeatPickTicketDataEn?>()
    val seatPickTicketFailureLiveData = MutableLiveData<Pair<Int, String?>>()
    /**
     * Sticky: once true it stays true until reloadTicketList resets it.
     */
    private var isSeatReqEnChanged = false

    /**
     * A missing extra leaves defaults of one ticket and no adjacent seats; the change flag is set
     * regardless, so the first hadReqChange returns true.
     */
    fun init(intent: Intent?) {
        val initInfo = intent?.getSerializableExtra("select:seat:data") as SelectSeatInitInfo?
        initInfoLiveData.value = initInfo
        currentSessionEn = initInfo?.sessionEn
        seatReqEn.ticketNumber = initInfo?.count ?: 1
        seatReqEn.adjacentSeat = initInfo?.isAdjacentSeat ?: false
        seatReqEn.showSessionId = initInfo?.getSessionId()
        updateReqChange(true)
    }

    fun reload(reloadInfo: SelectSessionReloadInfo?) {
        reloadInfo ?: return
        seatReqEn.showSessionId = reloadInfo.showSessionEn?.sessionId
        seatReqEn.ticketNumber = reloadInfo.ticketCount
        seatReqEn.adjacentSeat = reloadInfo.adjacentSeat
        // Plan and zone filters survive a reload only when the session is unchanged.
        if (reloadInfo.hasSessionChanged()) {
            seatReqEn.seatPlanId = null
            seatReqEn.zoneIdList = null
        }
        updateReqChange(true)
    }

    /**
     * Success with a null body keeps the old session; either way resultCallback runs before the
     * setting LiveData is cleared and sessionDetailLiveData fires.
     */
    fun findSessionDetail(sessionId: String?, resultCallback: (() -> Unit)?) {
        CommonShowApi.findSessionDetail(httpNet, sessionId, object : MFRespListener<ShowSessionV2En>(){
            override fun onSuccess(t: ShowSessionV2En?) {
                if (t != null) {
                    currentSessionEn = t
                }
                resultCallback?.invoke()
                clearSvgUrl()
                sessionDetailLiveData.value = true
            }

            override fun onFailure(statusCode: Int, result: String?, th: Throwable?) {
                super.onFailure(statusCode, result, th)
                // A failed lookup for a different session drops the current one, so
                // currentSessionEn never points at a session other than the one last requested.
                if (sessionId != currentSessionEn?.sessionId){
                    currentSessionEn = null
                }
                resultCallback?.invoke()
                clearSvgUrl()
                sessionDetailLiveData.value = false
            }
        })
    }

    private fun clearSvgUrl() {
        sessionSettingLiveData.value = null
    }

    fun fetchSvgUrl(sessionId: String?) {
        // Failure publishes null, the same as an empty reply, so observers cannot tell the two
        // apart.
        ShowApi.findSeatPickSetting(httpNet, sessionId, object : MFRespListener<SelectSeatPickSettingEn?>(){
            override fun onSuccess(t: SelectSeatPickSettingEn?) {
                sessionSettingLiveData.value = t
            }

            override fun onFailure(statusCode: Int, result: String?, th: Throwable?) {
                super.onFailure(statusCode, result, th)
                sessionSettingLiveData.value = null
            }
        })
    }

    fun clearSeatPlanList() {
        planListLiveData.value = null
    }

    fun findSeatPlanList(sessionId: String?, ticketCount: Int, adjacentSeat: Boolean) {
        ShowApi.findSeatPlanList(httpNet, sessionId, ticketCount, adjacentSeat, object : MFRespListener<SeatPlansEn>(){
            override fun onSuccess(t: SeatPlansEn?) {
                planListLiveData.value = t
            }

            override fun onFailure(statusCode: Int, result: String?, th: Throwable?) {
                super.onFailure(statusCode, result, th)
                planListLiveData.value = null
            }
        })
    }

    /**
     * The flag is updated before the assignment because the comparison needs the old value;
     * swapping the two lines would always compare equal.
     */
    fun listUpdateBySessionId(sessionId: String?) {
        updateReqChange(seatReqEn.showSessionId != sessionId)
        seatReqEn.showSessionId = sessionId
    }

    fun listUpdateByCount(ticketCount: Int) {
        updateReqChange(seatReqEn.ticketNumber != ticketCount)
        seatReqEn.ticketNumber = ticketCount
    }

    fun listUpdateByAdjacentSeat(adjacentSeat: Boolean) {
        updateReqChange(seatReqEn.adjacentSeat != adjacentSeat)
        seatReqEn.adjacentSeat = adjacentSeat
    }

    fun listUpdateBySort(sortType: TicketSortTypeEnum?) {
        updateReqChange(seatReqEn.ticketSortType != sortType)
        seatReqEn.ticketSortType = sortType
    }

    fun listUpdateByPlanId(seatPlanId: String?) {
        // Empty and null are treated alike, so switching from null to "" does not count as a
        // change.
        val planId = if (seatPlanId.isNullOrEmpty()) null else seatPlanId
        updateReqChange(seatReqEn.seatPlanId != planId)
        seatReqEn.seatPlanId = planId
    }

    /**
     * Always returns true. Example: old null and new empty list leave the flag untouched, while
     * old ["A"] and new ["A"] still mark a change.
     */
    fun listUpdateBySelectionUpdate(zoneIdList: List<String>?): Boolean {
        val haspreIdEmpty = seatReqEn.zoneIdList.isNullOrEmpty()
        val isZoneIdsEmpty = zoneIdList.isNullOrEmpty()
        // Counts as a change unless both the old and the new list are empty
        val hasDiff = !(haspreIdEmpty && isZoneIdsEmpty)
        updateReqChange(hasDiff)
        seatReqEn.zoneIdList = zoneIdList
        return true
    }

    /**
     * True if at least one zone is selected or a non-empty plan id is set.
     */
    fun hasFilterCondition(): Boolean {
        //有seat filter 或者有选中certain plan, 都需要进行过滤.
        val result = if (!seatReqEn.zoneIdList.isNullOrEmpty()) {
            true
        } else !seatReqEn.seatPlanId.isNullOrEmpty()
        LLogUtils.v("hasFilterCondition, planId = ${seatReqEn.seatPlanId}, result = $result")
        return result
    }

    /**
     * ORs into the flag, so a later unchanged setter cannot clear an earlier change.
     */
    private fun updateReqChange(valueDiff: Boolean) {
        isSeatReqEnChanged = isSeatReqEnChanged || valueDiff
    }

    fun hadReqChange() = isSeatReqEnChanged

    /**
     * Resets the flag before requesting, so edits made while this request is in flight mark the
     * request as changed again.
     */
    fun reloadTicketList() {
        isSeatReqEnChanged = false
        seatReqEn.offset = 0
        requestSeatPickTicketInner()
    }

    /**
     * Keeps the current filters and leaves the change flag as it is.
     */
    fun loadMoreTicketList(offset: Int) {
        seatReqEn.offset = offset
        requestSeatPickTicketInner()
    }

    private fun requestSeatPickTicketInner() {
        val params = seatReqEn.buildReqParams(false)
        ShowApi.findSeatPickTicket(httpNet, params, object: MFRespListener<SelectSeatPickTicketDataEn>(){
            override fun onSuccess(t: SelectSeatPickTicketDataEn?) {
                seatPickTicketListLiveData.value = t
            }

            // Observers get both a null list and a separate failure pair carrying the status code
            // and body.
            override fun onFailure(statusCode: Int, result: String?, th: Throwable?) {
                super.onFailure(statusCode, result, th)
                seatPickTicketListLiveData.value = null
                //showError
                seatPickTicketFailureLiveData.value = Pair(statusCode, result)
            }
        })
    }

    /**
     * Sends the current request with adjacentSeat forced to false and reports whether that returns
     * more tickets than srcSize; e.g. srcSize 5 and 8 tickets back gives true, while a null reply
     * counts as 0 and gives false.
     */
    override fun checkTicketLength(srcSize: Int, checkListener: ((Boolean) -> Unit)?) {
        val params = seatReqEn.buildReqParams(true)
        SeatPickTicketReqEn.rewriteAdjacentSeat(params, false)
        ShowApi.findSeatPickTicket(httpNet, params, object : MFRespListener<SelectSeatPickTicketDataEn>(){
            override fun onSuccess(t: SelectSeatPickTicketDataEn?) {
                val checkTicketNum = t?.sessionTicketList?.size ?: 0
                checkListener?.invoke(checkTicketNum > srcSize)
            }

            override fun onFailure(statusCode: Int, result: String?, th: Throwable?) {
                super.onFailure(statusCode, result, th)
                checkListener?.invoke(false)
            }
        })
    }

    /**
     * Cancels the shared httpNet when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }
}
