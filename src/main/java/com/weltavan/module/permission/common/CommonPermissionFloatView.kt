/*
 * Full-screen overlay that shows a permission title and explanation on top of an activity's
 * content. attach2Decor creates the view and adds it to the window's decor view, using the status
 * bar height as the top margin so the bar stays visible. A tap on the overlay removes it.
 * setTitleContent then fills the two texts from the callback's mapping. removeSelfFromParent
 * detaches a view, first clearing its animation and ending any pending view transition in the
 * parent.
 */
package com.weltavan.module.permission.common

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.app.databinding.CommonPermissionFloatViewBinding

class CommonPermissionFloatView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var viewBinding: CommonPermissionFloatViewBinding? = null

    init {
        // With attachToParent true, the inflated layout becomes a child of this FrameLayout.
        viewBinding = CommonPermissionFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun setTitleContent(permission: String?, textCallback: CommonTextCallback?) {
        // A null callback yields a null model, so both text views are set to null and cleared.
        val model: CommonTextModel? = textCallback?.mapping(permission)
        viewBinding?.commonFloatTitle?.text = model?.floatTitle
        viewBinding?.commonFloatContent?.text = model?.floatContent
    }

    companion object {
        fun attach2Decor(activity: Activity?): CommonPermissionFloatView? {
            val decorView = activity?.window?.decorView
            // Returns null when the activity is null or its decor view is not a ViewGroup.
            if (decorView is ViewGroup && activity != null) {
                val view = CommonPermissionFloatView(activity, null)
                val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.topMargin = LuxStatusBarHelper.getStatusBarHeight(activity)
                decorView.addView(view, params)
                view.setOnClickListener {
                    removeSelfFromParent(view)
                }
                return view
            }
            return null
        }

        /**
         * Returns true when the view ends up detached, including when it had no parent; false for
         * a null child or a parent that does not list it.
         */
        fun removeSelfFromParent(child: View?): Boolean {
            if (child == null) {
                return false
            }
            if (child.parent == null) {
                return true
            }
            child.clearAnimation()
            (child.parent as ViewGroup?)?.endViewTransition(child)
            if ((child.parent as ViewGroup?)?.indexOfChild(child)?:-1 >= 0) {
                (child.parent as ViewGroup?)?.removeView(child)
                return true
            }
            return false
        }
    }
}
