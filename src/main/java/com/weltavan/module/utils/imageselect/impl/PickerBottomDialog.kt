/*
 * A bottom-anchored, full-width dialog fragment that offers album, camera and cancel choices. Each
 * choice goes to the matching callback on the ImageSelectDialogHelper that opened it. The helper
 * must be set before show. Each button fires its callback and then dismisses, and dismissing drops
 * the helper reference.
 */
package com.weltavan.module.utils.imageselect.impl

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.app.R

class PickerBottomDialog : MFV2DialogFragment(){
    var dialogHelper: ImageSelectDialogHelper? = null

    override fun getLayoutResId(): Int = R.layout.dialog_take_photo_choice

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun gravity(): Int = Gravity.BOTTOM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View?>(R.id.openAlbum)?.setOnClickListener {
            Tracker.onClick(it)
            dialogHelper?.albumCallback?.invoke()
            dismiss()
        }

        view.findViewById<View?>(R.id.openCamera)?.setOnClickListener {
            Tracker.onClick(it)
            dialogHelper?.captureCallback?.invoke()
            dismiss()
        }

        view.findViewById<View?>(R.id.cancel)?.setOnClickListener {
            Tracker.onClick(it)
            dialogHelper?.cancelCallback?.invoke()
            dismiss()
        }
    }


    /**
     * A back press or an outside tap lands here rather than on the cancel button, so
     * cancelCallback runs for those too.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogHelper?.cancelCallback?.invoke()
    }

    /**
     * Clears the helper after dismissing, so the fragment no longer holds it or its callbacks.
     */
    override fun dismiss() {
        super.dismiss()
        dialogHelper = null
    }
}
