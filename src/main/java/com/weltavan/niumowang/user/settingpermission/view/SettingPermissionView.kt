/*
 * Compound view for a permission row with a title, a description and a clickable rule text, all
 * filled from user_PermissionView XML attributes. Clicks are exposed as RxJava streams that pass
 * only the first click in each second. Each setter returns the Disposable, which the caller owns
 * and must dispose; null means no subscription was made. The status text doubles as state:
 * setStatus writes one of two fixed labels, and a row click reports open only when the current
 * text equals the "enabled" label, so text from setStatusText reads as not open unless it matches.
 */
package com.weltavan.niumowang.user.settingpermission.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.databinding.UserViewSettingPermissionBinding
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@SuppressLint("CustomViewStyleable")
class SettingPermissionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var binding: UserViewSettingPermissionBinding? = null
    init {
        binding = UserViewSettingPermissionBinding.inflate(LayoutInflater.from(context), this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.user_PermissionView)
        if (array.hasValue(R.styleable.user_PermissionView_user_item_permission_title)) {
            binding?.permissionTitle?.text =
                array.getString(R.styleable.user_PermissionView_user_item_permission_title)
        }
        if (array.hasValue(R.styleable.user_PermissionView_user_item_permission_dec)) {
            binding?.permissionDec?.text =
                array.getString(R.styleable.user_PermissionView_user_item_permission_dec)
        }
        if (array.hasValue(R.styleable.user_PermissionView_user_item_permission_rule)) {
            binding?.permissionRule?.text =
                array.getString(R.styleable.user_PermissionView_user_item_permission_rule)
        }
        array.recycle()
    }

    fun setOnRuleClickListener(callback: (() -> Unit)?): Disposable? {
        // throttleFirst keeps the first click and drops the rest within one second, so taps at 0
        // ms and 400 ms invoke the callback once. Every call adds another subscription, and
        // earlier ones stay active until disposed.
        return binding?.permissionRule?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            callback?.invoke()
        }
    }

    fun setOnStatusClickListener(callback: ((Boolean) -> Unit)?): Disposable? {
        return binding?.root?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // The comparison ignores case, and a null status text gives false.
            val isOpen = "已开启".equals(binding?.permissionStatus?.text?.toString(), true)
            callback?.invoke(isOpen)
        }
    }

    fun setStatus(isOpen: Boolean) {
        // These two labels must stay in step with the comparison in setOnStatusClickListener.
        binding?.permissionStatus?.text = if (isOpen) "已开启" else "去设置"
    }

    fun setStatusText(text: String?) {
        binding?.permissionStatus?.text = text
    }
}
