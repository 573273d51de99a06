/*
 * Custom FrameLayout that inflates an input field and an image view, shows a string decoded into a
 * bitmap, and reports image taps. The init block binds both views and attaches the tap listener.
 * Callers then set the listener, the image, and read or clear the input.
 */
package com.weltavan.niumowang.order.checkin.view.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.applog.tracker.Tracker
import com.weltavan.niumowang.app.util.MTLBitmapUtils
import com.weltavan.niumowang.order.R

/**
 * 图形验证码验证View
 */
class ImageSmsCodeVerifyView : FrameLayout {
    /**
     * This is the only constructor, the two-argument form used when inflating from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var imgCodeEdit: EditText? = null
    private var imgCodeIv: ImageView? = null
    private var verifyClick: OnVerifyClick? = null

    /**
     * The nullable fields are declared above this block, so their null initializers run first and
     * do not wipe out the views bound here.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_sms_code_verify, this, true)
        imgCodeEdit = findViewById(R.id.imgCodeEdit)
        imgCodeIv = findViewById(R.id.imgCodeIv)
        initView()
    }

    fun setOnVerifyViewClick(verifyClick: OnVerifyClick?) {
        this.verifyClick = verifyClick
    }

    interface OnVerifyClick {
        fun onImageClick()
    }

    fun getCodeInputStr(): String {
        // Returns "" instead of null when the view or its text is missing.
        return if (imgCodeEdit == null || imgCodeEdit!!.text == null) "" else imgCodeEdit!!.text.toString()
    }

    fun clearCodeInput(requestFocus: Boolean?) {
        if (imgCodeEdit != null) {
            imgCodeEdit!!.setText("")
            // Only an explicit true moves focus; null and false just clear the text.
            if (requestFocus == true) {
                imgCodeEdit!!.requestFocus()
            }
        }
    }

    fun setCodeImage(photoCode: String?) {
        // A null code is passed to the decoder as an empty string.
        val codeBitmap = MTLBitmapUtils.stringToBitmap(photoCode ?: "")
        imgCodeIv?.setImageBitmap(codeBitmap)
    }

    private fun initView() {
        imgCodeIv?.setOnClickListener(View.OnClickListener { v ->
            Tracker.onClick(v)
            // verifyClick is read at tap time, so a listener set after init still takes effect.
            // With no listener, a tap is only tracked.
            if (verifyClick != null) {
                verifyClick!!.onImageClick()
            }
        })
    }
}
