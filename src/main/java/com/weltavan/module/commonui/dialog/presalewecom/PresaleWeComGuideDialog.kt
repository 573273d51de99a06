/*
 * Shows a full-screen guide dialog whose two titles and benefit list come from a Bundle that
 * newInstance fills, with PresaleWeComBenefitAdapter drawing the benefits. Close, confirm and
 * cancel all pass through the single actionConsumed flag, so onCloseClicked fires at most once and
 * no action runs after one has been consumed. Confirm needs the manager's approval, or a later
 * completeConfirmAction call, before the dialog dismisses.
 */
package com.weltavan.module.commonui.dialog.presalewecom

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.AppDialogPresaleWecomGuideBinding

internal class PresaleWeComGuideDialog : MFV2DialogFragment() {

    /**
     * Cleared in onDestroyView so the view hierarchy is not held after the view is gone.
     */
    private var binding: AppDialogPresaleWecomGuideBinding? = null
    /**
     * Set once a close, a cancel or an accepted confirm is handled, and every action path checks
     * it first. Later taps, and a cancel after a handled action, then do nothing.
     */
    private var actionConsumed = false

    override fun getLayoutResId(): Int = R.layout.app_dialog_presale_wecom_guide

    override fun canceledOnTouchOutside(): Boolean = false

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun dimAmount(): Float = 0.7f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val safeBinding = AppDialogPresaleWecomGuideBinding.bind(view)
        binding = safeBinding
        // Missing arguments give empty text rather than null.
        safeBinding.appPresaleWecomTopTitle.text = arguments?.getString(ARG_TOP_TITLE) ?: ""
        safeBinding.appPresaleWecomHighlightTitle.text = arguments?.getString(ARG_HIGHLIGHT_TITLE) ?: ""
        // A missing list becomes empty, giving an adapter with no rows.
        val benefits = arguments?.getStringArrayList(ARG_BENEFITS).orEmpty()
        safeBinding.appPresaleWecomBenefitList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PresaleWeComBenefitAdapter(benefits)
            itemAnimator = null
            isVerticalScrollBarEnabled = false
        }
        safeBinding.appPresaleWecomClose.setOnClickListener {
            Tracker.onClick(it)
            consumeAction(PresaleWeComGuideAction.CLOSE)
        }
        safeBinding.appPresaleWecomConfirm.setOnClickListener {
            Tracker.onClick(it)
            consumeAction(PresaleWeComGuideAction.CONFIRM)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        if (!actionConsumed) {
            actionConsumed = true
            // A cancel, such as a back press, counts as a close, but only when no button action
            // was consumed first.
            PresaleWeComGuideManager.onCloseClicked(this)
        }
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDestroy repeats this report, so the manager can receive two dismissal calls for the
        // same dialog.
        PresaleWeComGuideManager.onDialogDismissed(this)
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the RecyclerView no longer
        // refers to the adapter's data.
        binding?.appPresaleWecomBenefitList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Reports dismissal even if the fragment is destroyed without passing through onDismiss.
        PresaleWeComGuideManager.onDialogDismissed(this)
        super.onDestroy()
    }

    /**
     * Confirm asks the manager whether it may go ahead, while close is always accepted. Example:
     * onConfirmClicked returns false, so the flag stays unset and nothing is dismissed; the user
     * can tap again, or completeConfirmAction can finish later.
     */
    private fun consumeAction(action: PresaleWeComGuideAction) {
        if (actionConsumed) return
        val accepted = when (action) {
            PresaleWeComGuideAction.CONFIRM -> PresaleWeComGuideManager.onConfirmClicked(this)
            PresaleWeComGuideAction.CLOSE -> true
        }
        if (!accepted) return
        actionConsumed = true
        // Only close notifies the manager here, because confirm has already been reported through
        // onConfirmClicked.
        if (action == PresaleWeComGuideAction.CLOSE) {
            PresaleWeComGuideManager.onCloseClicked(this)
        }
        dismiss()
    }

    /**
     * Lets the manager finish a confirm it deferred. It is ignored if another action already ended
     * the dialog.
     */
    internal fun completeConfirmAction() {
        if (actionConsumed) return
        actionConsumed = true
        dismiss()
    }

    companion object {
        private const val ARG_SCENE = "arg_scene"
        private const val ARG_TOP_TITLE = "arg_top_title"
        private const val ARG_HIGHLIGHT_TITLE = "arg_highlight_title"
        private const val ARG_BENEFITS = "arg_benefits"

        /**
         * Null title, guide or phrases are stored as empty values, so onViewCreated never receives
         * null text.
         */
        fun newInstance(data: PresaleWeComGuideData): PresaleWeComGuideDialog {
            return PresaleWeComGuideDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_SCENE, data.scene)
                    putString(ARG_TOP_TITLE, data.prompt.title.orEmpty())
                    putString(ARG_HIGHLIGHT_TITLE, data.prompt.guide.orEmpty())
                    putStringArrayList(ARG_BENEFITS, ArrayList(data.prompt.phrases.orEmpty()))
                }
            }
        }
    }
}
