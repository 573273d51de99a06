/*
 * Builds the rows for the noun description list from the service note tags, using two asynchronous
 * loads: a note-properties map keyed by note type and a rule session. requestThenShow stores the
 * callback and starts both checks. Each check marks its flag when it finishes, whether it
 * succeeded, failed or was skipped, and then calls doInvoke. doInvoke goes on only once both flags
 * are set, so the second load to finish builds the list and passes it to the callback.
 * setServiceNoteTags must run first, because the tags decide which requests run and which rows are
 * built.
 */
package com.weltavan.module.commonui.dialog.noun.impl

import com.weltavan.module.api.api.CommonShowApi
import com.weltavan.module.api.entity.NotePropertiesItem
import com.weltavan.module.api.entity.ShowApRuleSession
import com.weltavan.module.commonui.dialog.noun.NounDescItem
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag

class ShowApRuleHelper {

    /**
     * Holds the callback from the latest requestThenShow; it runs once each time both loads have
     * finished.
     */
    private var showCallback: ((ArrayList<NounDescItem>) -> Unit)? = null
    private var serviceNoteTags: List<ServiceNoteTag>? = null
    /**
     * This field and ruleSession are only overwritten on success, so a skipped or failed load
     * leaves the earlier value in place.
     */
    private var notePropertiesRule: Map<String, NotePropertiesItem>? = null
    /**
     * Completion flags; doInvoke clears them again after the list is built.
     */
    private var notePropertiesRuleLoaded = false
    private var ruleSession: ShowApRuleSession? = null
    private var showApRuleLoaded = false

    fun setServiceNoteTags(serviceNoteTags: List<ServiceNoteTag>?) {
        this.serviceNoteTags = serviceNoteTags
    }

    fun requestThenShow(
        httpNet: MFHttpNet?,
        sessionId: String?,
        ticketForm: String?,
        showCallback: ((ArrayList<NounDescItem>) -> Unit)?
    ) {
        // The callback is stored before either check, because skipped checks finish synchronously
        // and can reach showDialogInner within this call.
        this.showCallback = showCallback
        checkNotePropertiesRule(httpNet, sessionId) {
            notePropertiesRuleLoaded = true
            doInvoke()
        }
        // Both requests start without waiting on each other.
        checkShowApRuleSession(httpNet, sessionId, ticketForm) {
            showApRuleLoaded = true
            doInvoke()
        }
    }

    private fun checkNotePropertiesRule(
        httpNet: MFHttpNet?,
        sessionId: String?,
        callback: () -> Unit
    ) {
        // The properties request is skipped when the tags are exactly one refundFee tag, since
        // that row reads only ruleSession. For example, [refundFee] skips it and [refundFee,
        // other] fetches.
        if (serviceNoteTags?.size == 1 && serviceNoteTags?.getOrNull(0)
                ?.noteType == "refundFee"
        ) {
            callback()
            return
        }
        CommonShowApi.getNoteProperties(
            httpNet,
            sessionId,
            object : MFRespListener<Map<String, NotePropertiesItem>>() {
                override fun onSuccess(t: Map<String, NotePropertiesItem>?) {
                    notePropertiesRule = t
                    callback()
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    // A failure still counts as loaded, so the list is built from whatever data is
                    // present.
                    callback()
                    LuxToast.showToast(reason)
                }
            }
        )
    }

    private fun checkShowApRuleSession(
        httpNet: MFHttpNet?,
        sessionId: String?,
        orderType: String?,
        callback: () -> Unit
    ) {
        // Without a session id or an order type the session request is skipped and treated as
        // loaded.
        if (sessionId.isNullOrEmpty() || orderType.isNullOrEmpty()) {
            callback()
            return
        }
        // The session is requested only if some tag is refundFee, because only that tag reads
        // ruleSession.
        serviceNoteTags?.firstOrNull { serviceNoteTag ->
            (serviceNoteTag.noteType == "refundFee")
        } ?: run {
            callback()
            return
        }
        CommonShowApi.showApRulesSession(
            httpNet,
            sessionId,
            orderType,
            object : MFRespListener<ShowApRuleSession>() {
                override fun onSuccess(t: ShowApRuleSession?) {
                    ruleSession = t
                    callback()
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    super.onFailure(statusCode, reason, error)
                    callback()
                    LuxToast.showToast(reason)
                }
            }
        )
    }

    private fun doInvoke() {
        // The first load to finish returns here; the second one proceeds.
        if (!notePropertiesRuleLoaded || !showApRuleLoaded) return
        // Resetting both flags makes the next requestThenShow wait for both loads again.
        notePropertiesRuleLoaded = false
        showApRuleLoaded = false
        showDialogInner()
    }

    private fun showDialogInner() {
        val data = arrayListOf<NounDescItem>()
        // Rows follow the tag order, and a tag with no matching data adds nothing.
        serviceNoteTags?.forEach { serviceNoteTag ->
            if (serviceNoteTag.noteType == "refundFee") {
                // A refundFee tag adds two rows: a table titled with the tag's noteName, then an
                // untitled row holding the summary text. It adds neither if the session has no
                // item list.
                ruleSession?.sessionApRuleItemV2VOs?.let { sessionApRuleItemV2VOs ->
                    data.add(
                        NounDescItem.createTable(
                            serviceNoteTag.noteName,
                            sessionApRuleItemV2VOs
                        )
                    )
                    data.add(NounDescItem.createDefault("", ruleSession?.apRuleSummaryDesc))
                }
            } else {
                // Any other tag looks up its noteType in the map. For example, a tag of type X
                // with a map entry X adds one row made of title and displayName.
                notePropertiesRule?.get(serviceNoteTag.noteType)?.let { notePropertiesItem ->
                    data.add(
                        NounDescItem.createDefault(
                            notePropertiesItem.title,
                            notePropertiesItem.displayName
                        )
                    )
                }
            }
        }
        // The callback also runs with an empty list.
        this.showCallback?.let { it(data) }
    }

}
