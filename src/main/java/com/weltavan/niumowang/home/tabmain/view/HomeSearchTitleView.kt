/*
 * Inflates the home title layout into this frame and forwards taps on its location and search
 * areas to one registered callback. Each tap is reported to Tracker first; if no callback is set,
 * the tap is only tracked. A search tap passes along the trimmed search text.
 */
package com.weltavan.niumowang.home.tabmain.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.weltavan.niumowang.home.databinding.HomeViewSearchTitleBinding

/**
 * 首页Title
 */

class HomeSearchTitleView constructor(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs){
    /**
     * Nullable in type, but set in init before any listener can fire.
     */
    private var binding: HomeViewSearchTitleBinding? = null
    private var titleCallback: OnHomeTitleCallback? = null

    init {
        binding = HomeViewSearchTitleBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.vstLocation?.setOnClickListener(View.OnClickListener { v: View? ->
            Tracker.onClick(v)
            if (titleCallback != null) {
                titleCallback!!.onLocationClicked()
            }
        })
        binding?.vstSearchLayout?.setOnClickListener(View.OnClickListener { v: View? ->
            Tracker.onClick(v)
            val text = binding?.vstSearch?.getText()
            // A view with no text yields an empty string rather than null, so the callback
            // receives either "" or the trimmed text.
            val s = if (text == null) "" else text.trim().toString()
            if (titleCallback != null) {
                titleCallback!!.onSearchClicked(s)
            }
        })
    }
    fun setLocationText(location: String?) {
        binding?.vstLocation?.setText(location)
    }


    fun setSearchText(searchText: String?) {
        // A null argument falls back to the fixed default text, so passing null never leaves the
        // search field blank.
        binding?.vstSearch?.setText(searchText ?: "搜索明星、演出、场馆")
    }

    fun setOnTitleCallback(callback: OnHomeTitleCallback?) {
        // Only one callback is held; a new one replaces the old, and null detaches it.
        titleCallback = callback
    }

    interface OnHomeTitleCallback {
        fun onLocationClicked()
        fun onSearchClicked(searchText: String?)
    }
}
