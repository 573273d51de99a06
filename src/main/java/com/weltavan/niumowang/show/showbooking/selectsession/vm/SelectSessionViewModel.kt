/*
 * Holds the state for picking a show session. This includes launch info from the Intent, the
 * session list loaded from the network, the per-day list built from it, the ticket count of the
 * chosen session and the reminder state. init must run before loadShowSessions, which reads the
 * show id from initInfoLiveData. Results reach the screen through LiveData. All requests share one
 * MFHttpNet, whose requests are cancelled in onCleared.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.vm

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavan.android.libview.calendar.YearMonthDay
import com.weltavan.module.api.entity.ShowSessionV2En
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.SelectSessionInitInfo
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.util.DialogUtil
import com.weltavan.niumowang.show.common.data.api.ShowApi
import com.weltavan.niumowang.show.common.data.api.entity.ShowSessionNumEn
import com.weltavan.niumowang.show.showbooking.selectsession.entity.ShowSessionDate
import com.weltavan.niumowang.show.showbooking.selectsession.helper.SelectSessionHelper

class SelectSessionViewModel : ViewModel() {

    //启动数据
    val initInfoLiveData: MutableLiveData<SelectSessionInitInfo> = MutableLiveData()

    val httpNet: MFHttpNet = MFHttpNet(null)

    //日期
    val sessionDateList: ArrayList<ShowSessionDate> = arrayListOf()

    //下面是演出场次信息
    //演出场次
    val sessionListLiveData: MutableLiveData<ArrayList<ShowSessionV2En>> = MutableLiveData()

    //支持情况
    val sessionNumLiveData: MutableLiveData<ShowSessionNumEn> = MutableLiveData()

    //预约
    val pendingGetLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val pendingSetLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun init(intent: Intent?) {
        // The safe cast yields null when the extra is missing or has another type, so later reads
        // must handle a null initInfo.
        val initInfo = intent?.getSerializableExtra("select:session:data") as? SelectSessionInitInfo
        initInfoLiveData.value = initInfo
    }

    fun loadShowSessions(context: Context) {
        val initInfo = initInfoLiveData.value
        ShowApi.loadShowSession(httpNet, initInfo?.showEn?.showOID, "RANDOM",
            object : MFRespListener<ArrayList<ShowSessionV2En>?>() {
                override fun onSuccess(t: ArrayList<ShowSessionV2En>?) {
                    val sessionList = SelectSessionHelper.filterSessionList(t, initInfo?.isModifySession)
                    // The dates are rebuilt before the list is posted, so observers of
                    // sessionListLiveData already see matching dates in needShowCalendar.
                    sessionDateList.clear()
                    sessionDateList.addAll(SelectSessionHelper.showSession2SessionDate(sessionList))
                    sessionListLiveData.value = sessionList
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    // Posting null tells observers the load failed. sessionDateList keeps its
                    // previous contents.
                    sessionListLiveData.value = null
                    when (statusCode) {
                        // Only status 556 shows a dialog with the server's reason. Other codes get
                        // just the base handling.
                        556 -> {
                            DialogUtil.showLimitDialog(context, reason, null)
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    //日期多于1天且场次多于8个时显示日历
    fun needShowCalendar(): Boolean {
        val size = sessionDateList.size
        val sessionListSize = sessionListLiveData.value?.size ?: 0
        // Example: 2 dates with 9 sessions gives true, 2 dates with 8 sessions gives false, and 1
        // date gives false whatever the count.
        return size > 1 && sessionListSize > 8
    }

    //日期多于10天时显示切换按钮
    fun needShowCalendarSwitch(): Boolean {
        val size = sessionDateList.size
        // Example: 11 dates gives true and 10 gives false. This is independent of
        // needShowCalendar.
        return size > 10
    }

    fun findSessionDate(yearMonthDay: YearMonthDay?): ShowSessionDate? {
        // Returns the first entry with that day, or null when none matches.
        return sessionDateList.firstOrNull {
            it.date.equalsYearMonthDay(yearMonthDay)
        }
    }

    //票数
    private var lastLoadNumSessionId: String? = null
    fun loadSupportTicketNum(showSessionId: String?) {
        // Remembers the latest request. If session A is asked for and then B, a late reply for A
        // is dropped in both callbacks, so only B's count or error reaches the screen.
        lastLoadNumSessionId = showSessionId
        ShowApi.findSaleTicketNumber(httpNet, showSessionId, object : MFRespListener<ShowSessionNumEn?>() {
            override fun onSuccess(t: ShowSessionNumEn?) {
                if (lastLoadNumSessionId != showSessionId) return
                sessionNumLiveData.value = t
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                if (lastLoadNumSessionId != showSessionId) return
                sessionNumLiveData.value = null
                LuxToast.showToast(reason)
            }
        })
    }

    //设置提醒检测
    fun requestGetReservation(showSessionEn: ShowSessionV2En?) {
        ShowApi.getReservation(httpNet, showSessionEn?.showId, showSessionEn?.sessionId,
            object : MFRespListener<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                    // A null body counts as false. Failures post nothing, so observers keep the
                    // last value.
                    pendingGetLiveData.value = t ?: false
                }
            })
    }

    fun requestSetReservation(showSessionEn: ShowSessionV2En?) {
        ShowApi.setReservation(httpNet, showSessionEn?.showId, showSessionEn?.sessionId,
            object : MFRespListener<String>() {
                override fun onSuccess(t: String?) {
                    pendingSetLiveData.value = true
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    // Status 1106 is treated like success and posts true. Any other failure posts
                    // false.
                    pendingSetLiveData.value = statusCode == 1106
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        httpNet.cancelAll()
    }

}
