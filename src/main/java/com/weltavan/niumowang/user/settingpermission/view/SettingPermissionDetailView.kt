/*
 * Compound view that inflates a permission-detail row and fills its title and description from XML
 * attributes of the user_PermissionDetailView styleable, leaving each text as the layout set it
 * when its attribute is absent. After construction, callers drive the row only through its switch:
 * setSwitchChecked sets the state, and setOnSwitchChangeListener attaches a listener or removes it
 * with null. A change of checked state while a listener is attached invokes that listener.
 */
package com.weltavan.niumowang.user.settingpermission.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.databinding.UserViewSettingPermissionDetailBinding

@SuppressLint("CustomViewStyleable")
class SettingPermissionDetailView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var binding: UserViewSettingPermissionDetailBinding? = null
    init {
        // The binding is created first because the attribute reads below write through it; passing
        // this view as the attached parent puts the inflated row inside this FrameLayout.
        binding = UserViewSettingPermissionDetailBinding.inflate(LayoutInflater.from(context), this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.user_PermissionDetailView)
        if (array.hasValue(R.styleable.user_PermissionDetailView_user_item_permission_detail_title)) {
            binding?.permissionTitle?.text =
                array.getString(R.styleable.user_PermissionDetailView_user_item_permission_detail_title)
        }
        if (array.hasValue(R.styleable.user_PermissionDetailView_user_item_permission_detail_desc)){
            binding?.permissionDec?.text =
                array.getString(R.styleable.user_PermissionDetailView_user_item_permission_detail_desc)

        }
        // The TypedArray must be recycled after reading, and every value has already been copied
        // into the views by this point.
        array.recycle()
    }

    fun setSwitchChecked(isChecked: Boolean) {
        binding?.permissionSwitch?.isChecked = isChecked
    }

    fun setOnSwitchChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding?.permissionSwitch?.setOnCheckedChangeListener(listener)
    }
}
