/*
 * Shows one FAQ entry as a full-width dialog anchored to the bottom of the screen. getInstance
 * stores the entry in the fragment arguments as a Serializable, and onViewCreated reads it back to
 * fill the title and content views. A dialog built without getInstance finds no entry and leaves
 * both texts blank.
 */
package com.weltavan.niumowang.show.showdetail.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.app.entity.api.ShowFAQEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowDetailDialogFaqBinding

class ShowFAQDialog : MFV2DialogFragment() {

    override fun getLayoutResId(): Int = R.layout.show_detail_dialog_faq

    override fun getHeight(): Int = super.getHeight()

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun gravity(): Int = Gravity.BOTTOM

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments may be missing or may hold null, so the cast is nullable. In that case
        // both text views get null text.
        val showFAQEn = arguments?.getSerializable(SHOW_FAQ_EN_KEY) as ShowFAQEn?
        val viewBinding = ShowDetailDialogFaqBinding.bind(view)
        viewBinding.faqName.text = showFAQEn?.name
        viewBinding.faqContent.text = showFAQEn?.content
    }

    companion object {
        private const val TAG = "ShowFAQDialog"
        private const val SHOW_FAQ_EN_KEY = "show_faq_en_key"
        fun getInstance(showFAQEn: ShowFAQEn?): ShowFAQDialog {
            val showFAQDialog = ShowFAQDialog()
            val arguments = Bundle()
            // A null entry is stored as it is, so the dialog opens with empty fields.
            arguments.putSerializable(SHOW_FAQ_EN_KEY, showFAQEn)
            showFAQDialog.setArguments(arguments)
            return showFAQDialog
        }
    }
}
