/*
 * A permission setting row: it inflates its layout into itself, fills the title, description and
 * rule texts from XML attributes, and exposes throttled click streams for the rule text and for
 * the whole row. The status text also serves as state. setStatus writes one of two fixed labels,
 * and a row click reports whether the current text equals the "已开启" label.
 */
package com.weltavan.niumowang.user.setting.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.databinding.UserViewSettingPermissionBinding
import io.reactivex.rxjava3.disposables.Disposable

@SuppressLint("CustomViewStyleable")
class SettingPermissionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Set once in init, yet every access still goes through safe calls, so a missing binding turns
     * each method into a no-op or a null return.
     */
    private var binding: UserViewSettingPermissionBinding? = null

    init {
        // attachToRoot is true, so the inflated children become children of this FrameLayout.
        binding = UserViewSettingPermissionBinding.inflate(LayoutInflater.from(context), this, true)

        // 读取自定义属性
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.user_PermissionView,
        )
        // Each text is overwritten only when its attribute is present, so otherwise the layout's
        // own default text stays.
        if (typedArray.hasValue(R.styleable.user_PermissionView_user_item_permission_title)) {
            binding?.permissionTitle?.text =
                typedArray.getString(R.styleable.user_PermissionView_user_item_permission_title)
        }
        if (typedArray.hasValue(R.styleable.user_PermissionView_user_item_permission_dec)) {
            binding?.permissionDec?.text =
                typedArray.getString(R.styleable.user_PermissionView_user_item_permission_dec)
        }
        if (typedArray.hasValue(R.styleable.user_PermissionView_user_item_permission_rule)) {
            binding?.permissionRule?.text =
                typedArray.getString(R.styleable.user_PermissionView_user_item_permission_rule)
        }
        // Called only after all three reads, because the TypedArray must not be used after
        // recycling.
        typedArray.recycle()

    }


    /**
     * 规则点击
     */
    fun setOnRuleClickListener(onClick: (() -> Unit)?): Disposable? {
        // throttleFirst passes the first click and drops any others within the next second; the
        // caller owns the returned Disposable and gets null if the binding is missing.
        return binding?.permissionRule?.clicks()?.throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)?.subscribe {
            onClick?.invoke()
        }
    }

    /**
     * 权限状态点击
     */
    fun setOnStatusClickListener(onStatusClick: ((Boolean) -> Unit)?): Disposable? {
        return binding?.root?.clicks()?.throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)?.subscribe {
            // The comparison ignores case and gives true only for the "已开启" label that
            // setStatus(true) writes; any other text, including null, reports false.
            onStatusClick?.invoke("已开启".equals(binding?.permissionStatus?.text?.toString(), true))
        }
    }

    fun setStatus(isOpen: Boolean) {
        binding?.permissionStatus?.text = if (isOpen) "已开启" else "去设置"
    }

    /**
     * Free text bypasses the two labels, so a later row click reports false unless this text
     * equals the "已开启" label.
     */
    fun setStatusText(text: String?) {
        binding?.permissionStatus?.text = text
    }
}
