/*
 * Supplies the home feed's footer: getRootView inflates the layout once per footer holder, and the
 * four getters map each load-more state to the child view with the matching id, which the base
 * class then shows or hides.
 */
package com.weltavan.niumowang.home.tabmain.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.databinding.HomeViewCustomLoadMoreBinding

/**
 * Load-more footer of the home feed; the adapter shows one of its four state views at a time.
 */
class HomeCustomLoadMoreView : BaseLoadMoreView() {

    /**
     * The root is not attached here; the adapter adds it to the list itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        HomeViewCustomLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
