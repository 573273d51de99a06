/*
 * Shows at most one guide dialog at a time from the main thread and can run an add flow. The flow
 * sends a prepare request, may run Wx authorization and then repeat the prepare with the returned
 * code, and finally opens a mini program page with an encoded image URL. The show,
 * showWithAddFlow, startAddFlow and dismiss entry points run on the main thread, posting there
 * when needed; the try variants instead return false off the main thread. The dialog reports back
 * through onCloseClicked, onConfirmClicked and onDialogDismissed. Each async callback checks, by
 * reference identity, that its request is still currentFlow before it touches the shared state.
 */
package com.weltavan.module.commonui.dialog.presalewecom

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.weltavan.module.MFAccountService
import com.weltavan.module.api.api.CommonBuyerApi
import com.weltavan.module.ktx.activityIsDestroyed
import com.weltavan.module.manager.AppLifecycleManager
import com.weltavan.module.manager.appenv.AppEnvService
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.third.wx.action.WxBindManager
import com.weltavan.module.third.wx.action.WxLauncher
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.NMWAppManager
import java.lang.ref.WeakReference

object PresaleWeComGuideManager {

    /**
     * Counted per AddFlowRequest: with 2, a third prepare response that still asks for binding
     * fails with MSG_AUTHORIZATION_EXPIRED instead of authorizing again.
     */
    private const val MAX_AUTHORIZATION_COUNT = 2

    /**
     * launchWelfareMiniProgram appends a qrcodeUrl query parameter to this path.
     */
    private const val WELFARE_MINI_PROGRAM_PATH = "/package-functional-pages/add-show-welfare-officer/add-show-welfare-officer"

    /**
     * MSG_ERROR is shown only when a failed prepare call carries no message of its own.
     */
    private const val MSG_ERROR = "获取福利官信息失败，请重试"
    private const val MSG_PREPARE_FAILED = "福利官信息异常，请重试"
    private const val MSG_AUTHORIZATION_EXPIRED = "微信授权已失效，请重试"
    private const val MSG_WECHAT_NOT_INSTALLED = "未检测到安装微信，请安装后再使用"

    /**
     * finishDialogAction clears the listener before calling it, so it receives at most one CLOSE
     * or CONFIRM per dialog.
     */
    interface OnActionListener {
        fun onAction(action: PresaleWeComGuideAction)
    }

    /**
     * Called right after an add flow starts from the confirm button, not when the flow ends;
     * exceptions it throws are swallowed.
     */
    interface OnConfirmClickListener {
        fun onConfirmClick()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private val flowHttpNet = MFHttpNet(null)
    /**
     * Set while a dialog is shown; every dialog callback and isFlowActive compare against it by
     * identity.
     */
    private var currentDialog: PresaleWeComGuideDialog? = null
    private var actionListener: OnActionListener? = null
    private var confirmClickListener: OnConfirmClickListener? = null
    /**
     * When non-null, confirm starts an add flow instead of reporting CONFIRM at once.
     */
    private var dialogAddFlowConfig: DialogAddFlowConfig? = null
    /**
     * At most one flow runs at a time; responses that belong to any other request instance are
     * dropped.
     */
    private var currentFlow: AddFlowRequest? = null

    @JvmStatic
    fun show(scene: String?, prompt: PresaleWeComGuidePromptEn?, listener: OnActionListener?) {
        // A null prompt does nothing; off the main thread the show is posted, so the caller learns
        // nothing of the outcome.
        val promptData = prompt ?: return
        runOnMain {
            showOnMain(scene, promptData, listener, null, null)
        }
    }

    @JvmStatic
    fun tryShow(scene: String?, prompt: PresaleWeComGuidePromptEn?, listener: OnActionListener?): Boolean {
        val promptData = prompt ?: return false
        // Never posts: the caller gets a synchronous answer, which is false off the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return false
        }
        return showOnMain(scene, promptData, listener, null, null)
    }

    @JvmStatic
    fun showWithAddFlow(
        scene: String?,
        sceneConfigId: String?,
        showId: String?,
        prompt: PresaleWeComGuidePromptEn?,
        listener: OnActionListener?,
    ) {
        showWithAddFlow(scene, sceneConfigId, showId, prompt, null, listener)
    }

    @JvmStatic
    fun showWithAddFlow(
        scene: String?,
        sceneConfigId: String?,
        showId: String?,
        prompt: PresaleWeComGuidePromptEn?,
        confirmListener: OnConfirmClickListener?,
        listener: OnActionListener?,
    ) {
        val promptData = prompt ?: return
        runOnMain {
            showOnMain(scene, promptData, listener, confirmListener, DialogAddFlowConfig(scene, sceneConfigId, showId))
        }
    }

    @JvmStatic
    fun tryShowWithAddFlow(
        scene: String?,
        sceneConfigId: String?,
        showId: String?,
        prompt: PresaleWeComGuidePromptEn?,
        listener: OnActionListener?,
    ): Boolean {
        return tryShowWithAddFlow(scene, sceneConfigId, showId, prompt, null, listener)
    }

    @JvmStatic
    fun tryShowWithAddFlow(
        scene: String?,
        sceneConfigId: String?,
        showId: String?,
        prompt: PresaleWeComGuidePromptEn?,
        confirmListener: OnConfirmClickListener?,
        listener: OnActionListener?,
    ): Boolean {
        val promptData = prompt ?: return false
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return false
        }
        return showOnMain(scene, promptData, listener, confirmListener, DialogAddFlowConfig(scene, sceneConfigId, showId))
    }

    @JvmStatic
    fun startAddFlow(scene: String?, sceneConfigId: String?, showId: String?) {
        runOnMain {
            // A flow started here has no dialog, so isFlowActive requires the activity to be at
            // least STARTED instead.
            val activity = AppLifecycleManager.getInstance().presentActivity as? FragmentActivity ?: return@runOnMain
            if (activity.activityIsDestroyed()) return@runOnMain
            beginAddFlow(scene, sceneConfigId, showId, activity, null)
        }
    }

    @JvmStatic
    fun dismiss() {
        runOnMain {
            // The listener is cleared without being called, so a programmatic dismiss reports
            // neither CLOSE nor CONFIRM.
            invalidateCurrentFlow()
            actionListener = null
            confirmClickListener = null
            dialogAddFlowConfig = null
            currentDialog?.dismiss()
            currentDialog = null
        }
    }

    internal fun onCloseClicked(dialog: PresaleWeComGuideDialog) {
        // The identity check turns callbacks from any dialog other than currentDialog into no-ops.
        if (currentDialog !== dialog) return
        finishDialogAction(PresaleWeComGuideAction.CLOSE)
    }

    /**
     * Returns true only when CONFIRM was reported at once. Every add-flow path returns false; the
     * flow later calls completeConfirmAction or dismisses the dialog.
     */
    internal fun onConfirmClicked(dialog: PresaleWeComGuideDialog): Boolean {
        if (currentDialog !== dialog) return false
        val addFlow = dialogAddFlowConfig
        if (addFlow == null) {
            finishDialogAction(PresaleWeComGuideAction.CONFIRM)
            return true
        }

        val hostActivity = dialog.activity ?: return false
        // A repeated tap while a flow is pending is ignored because currentFlow is already set.
        if (hostActivity.activityIsDestroyed() || currentFlow != null) return false

        beginAddFlow(addFlow.scene, addFlow.sceneConfigId, addFlow.showId, hostActivity, dialog)
        runCatching { confirmClickListener?.onConfirmClick() }
        return false
    }

    internal fun onDialogDismissed(dialog: PresaleWeComGuideDialog) {
        if (currentDialog !== dialog) return
        // Dismissing the dialog ends any flow started from it; pending responses then fail
        // isFlowActive.
        invalidateCurrentFlow()
        currentDialog = null
        actionListener = null
        confirmClickListener = null
        dialogAddFlowConfig = null
    }

    private fun showOnMain(
        scene: String?,
        prompt: PresaleWeComGuidePromptEn,
        listener: OnActionListener?,
        confirmListener: OnConfirmClickListener?,
        addFlowConfig: DialogAddFlowConfig?,
    ): Boolean {
        // Refused while a dialog is tracked, while the fragment state is saved, or while a
        // fragment with the same tag is present.
        if (currentDialog != null) return false
        val activity = AppLifecycleManager.getInstance().presentActivity as? FragmentActivity ?: return false
        if (activity.activityIsDestroyed()) return false

        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(PresaleWeComGuideDialog::class.java.simpleName) != null) {
            return false
        }

        // The listeners and config are stored before show, so callbacks from the dialog find them.
        currentDialog = PresaleWeComGuideDialog.newInstance(PresaleWeComGuideData(scene, prompt)).also {
            actionListener = listener
            confirmClickListener = confirmListener
            dialogAddFlowConfig = addFlowConfig
            it.show(fragmentManager)
        }
        return true
    }

    private fun beginAddFlow(
        scene: String?,
        sceneConfigId: String?,
        showId: String?,
        activity: FragmentActivity,
        sourceDialog: PresaleWeComGuideDialog?,
    ) {
        if (currentFlow != null) return
        if (scene.isNullOrEmpty()) {
            LuxToast.showToast("福利官信息异常，请重试")
            return
        }
        // Without login the user is sent to login and no flow is kept, so the action must be
        // triggered again.
        if (!MFAccountService.isLogin()) {
            MFAccountService.gotoLogin(activity)
            return
        }

        // The activity is held weakly so that pending network or authorization callbacks don't
        // keep it alive.
        val request = AddFlowRequest(
            hostActivity = WeakReference(activity),
            sourceDialog = sourceDialog,
            scene = scene,
            sceneConfigId = sceneConfigId,
            showId = showId,
            locationCityId = NMWAppManager.get().locationCityOID,
        )
        currentFlow = request
        // The first prepare sends no appId or code; after authorization it is resent with both.
        requestPrepare(request, appId = null, code = null)
    }

    private fun requestPrepare(request: AddFlowRequest, appId: String?, code: String?) {
        if (!isFlowActive(request)) return
        CommonBuyerApi.prepareDiversion(
            flowHttpNet,
            request.scene,
            request.sceneConfigId,
            request.showId,
            request.locationCityId,
            appId,
            code,
            object : MFRespListener<PresaleWeComGuidePrepareEn?>() {
                override fun onSuccess(data: PresaleWeComGuidePrepareEn?) {
                    runOnMain { handlePrepareSuccess(request, data) }
                }

                override fun onFailure(statusCode: Int, msg: String?, error: Throwable?) {
                    // The base listener's handler still runs before the flow fails on the main
                    // thread.
                    super.onFailure(statusCode, msg, error)
                    runOnMain { failFlow(request, msg ?: MSG_ERROR) }
                }
            },
        )
    }

    private fun handlePrepareSuccess(request: AddFlowRequest, result: PresaleWeComGuidePrepareEn?) {
        if (!isFlowActive(request)) return
        // A null result or a null needWechatBinding counts as a failed prepare.
        val needAuthorization = result?.needWechatBinding ?: run {
            failFlow(request, MSG_PREPARE_FAILED)
            return
        }
        if (!needAuthorization) {
            launchWelfareMiniProgram(request, result.imageUrl)
            return
        }
        // Example: a first true response moves the count from 0 to 1 and authorizes; a second
        // moves it from 1 to 2; a third true fails because 2 >= 2.
        if (request.authorizationCount >= MAX_AUTHORIZATION_COUNT) {
            failFlow(request, MSG_AUTHORIZATION_EXPIRED)
            return
        }
        request.authorizationCount++
        WxBindManager.authorize { success, code, msg ->
            runOnMain {
                if (!isFlowActive(request)) return@runOnMain
                // A code triggers a new prepare, an error message is shown as a toast, and
                // anything else ends the flow silently.
                if (success && !code.isNullOrEmpty()) {
                    requestPrepare(request, AppEnvService.getWeixinAppIdNew(), code)
                } else if (!msg.isNullOrEmpty()) {
                    failFlow(request, msg)
                } else {
                    finishFlowWithoutAction(request)
                }
            }
        }
    }

    private fun launchWelfareMiniProgram(request: AddFlowRequest, imageUrl: String?) {
        // A missing image URL ends the flow quietly rather than showing an error.
        if (imageUrl.isNullOrEmpty()) {
            finishFlowWithoutAction(request)
            return
        }

        val qrcodeImageUrl = Uri.encode(imageUrl)

        val launchPath = "$WELFARE_MINI_PROGRAM_PATH?qrcodeUrl=$qrcodeImageUrl"
        val launched = WxLauncher.launchWxMiniProgram(launchPath)
        if (!launched) {
            failFlow(request, MSG_WECHAT_NOT_INSTALLED)
            return
        }

        // CONFIRM is reported only when the flow's own dialog is still current; a flow from
        // startAddFlow reports nothing.
        invalidateCurrentFlow()
        val sourceDialog = request.sourceDialog
        if (sourceDialog != null && currentDialog === sourceDialog) {
            finishDialogAction(PresaleWeComGuideAction.CONFIRM)
            sourceDialog.completeConfirmAction()
        }
    }

    /**
     * Only a toast is shown; the dialog stays open so the user can tap confirm again.
     */
    private fun failFlow(request: AddFlowRequest, message: String) {
        if (!isFlowActive(request)) return
        currentFlow = null
        LuxToast.showToast(message)
    }

    /**
     * State is cleared before dismiss, so onDialogDismissed ignores this dialog and no listener
     * hears of it.
     */
    private fun finishFlowWithoutAction(request: AddFlowRequest) {
        if (!isFlowActive(request)) return
        currentFlow = null
        val sourceDialog = request.sourceDialog ?: return
        if (currentDialog !== sourceDialog) return

        actionListener = null
        confirmClickListener = null
        dialogAddFlowConfig = null
        currentDialog = null
        sourceDialog.dismiss()
    }

    /**
     * Doubles as cleanup: any stale case also clears currentFlow. A flow with a dialog stays
     * active while that dialog is current, whatever the lifecycle state.
     */
    private fun isFlowActive(request: AddFlowRequest): Boolean {
        if (currentFlow !== request) return false
        val activity = request.hostActivity.get()
        if (activity == null || activity.activityIsDestroyed()) {
            currentFlow = null
            return false
        }
        val sourceDialog = request.sourceDialog
        if (sourceDialog != null) {
            if (currentDialog !== sourceDialog) {
                currentFlow = null
                return false
            }
            return true
        }
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            currentFlow = null
            return false
        }
        return true
    }

    /**
     * Everything is cleared before the listener runs, so a dismiss or show made from onAction sees
     * clean state; currentDialog stays set until onDialogDismissed.
     */
    private fun finishDialogAction(action: PresaleWeComGuideAction) {
        invalidateCurrentFlow()
        val listener = actionListener
        actionListener = null
        confirmClickListener = null
        dialogAddFlowConfig = null
        listener?.onAction(action)
    }

    private fun invalidateCurrentFlow() {
        currentFlow = null
    }

    /**
     * Runs inline on the main thread; otherwise the action is posted and runs later in queue
     * order.
     */
    private fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }

    /**
     * Captured at show time and replayed when confirm is tapped.
     */
    private data class DialogAddFlowConfig(
        val scene: String?,
        val sceneConfigId: String?,
        val showId: String?,
    )

    /**
     * Compared by reference, so two requests with equal fields are still different flows;
     * authorizationCount grows within this one flow only.
     */
    private data class AddFlowRequest(
        val hostActivity: WeakReference<FragmentActivity>,
        val sourceDialog: PresaleWeComGuideDialog?,
        val scene: String,
        val sceneConfigId: String?,
        val showId: String?,
        val locationCityId: String?,
        var authorizationCount: Int = 0,
    )
}
