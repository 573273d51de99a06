/*
 * ViewModel for session selection that runs the session's reservation read and write through one
 * shared request manager and posts each outcome to its own LiveData for observers. The manager is
 * cancelled when the ViewModel is cleared.
 */
package com.weltavan.niumowang.show.showbooking.selectsession

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.app.entity.api.ShowSessionEn
import com.weltavan.niumowang.app.widgets.dialog.ServiceNoteInfoDialog
import com.weltavan.niumowang.show.common.data.api.ShowApi

class SelectSessionViewModel : ViewModel() {

    /**
     * The same manager backs both reservation calls and the service-note dialog, so one cancelAll
     * in onCleared reaches all of them.
     */
    private val requestManager = MFHttpNet(null)
    val pendingGetLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val pendingSetLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        requestManager.cancelAll()
    }

    fun requestGetReservation(showSessionEn: ShowSessionEn?) {
        // A missing session sends null ids rather than skipping the request.
        ShowApi.getReservation(requestManager, showSessionEn?.showOID, showSessionEn?.showSessionOID, object : MFRespListener<Boolean>() {
            override fun onSuccess(t: Boolean?) {
                // A null success body is posted as false.
                pendingGetLiveData.value = t ?: false
            }
        })
    }

    fun requestSetReservation(showSessionEn: ShowSessionEn?) {
        ShowApi.setReservation(
            requestManager,
            showSessionEn?.showOID,
            showSessionEn?.showSessionOID,
            object : MFRespListener<String>() {
                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    // A failure with status code 1106 still posts true, the same as success; any
                    // other failure posts false.
                    pendingSetLiveData.value = statusCode == 1106
                }

                override fun onSuccess(t: String?) {
                    pendingSetLiveData.value = true
                }
            })
    }

    fun showServiceNoteInfoDialog(context: Context, fragmentManager: FragmentManager, serviceNoteTags: List<ServiceNoteTag>?) {
        // Hands this ViewModel's request manager to the dialog.
        ServiceNoteInfoDialog.show(requestManager, fragmentManager, serviceNoteTags)
    }

}
