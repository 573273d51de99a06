/*
 * Shows the user's favoured shows in a pull-to-refresh list, where a tap opens a show and a long
 * press cancels its favour. Refresh, load-more and cancel requests go to a FavourViewModel, and
 * three LiveData observers feed the results back into ShowFavourAdapter. Paging is decided on the
 * client: a page of fewer than 5 items ends load-more. A confirmed cancel opens a loading dialog,
 * which the delete observer dismisses before the list reloads.
 */
package com.weltavan.niumowang.show.showfavour

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.view.dialog.LuxDialogUtil
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.helper.ResourceHelper
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.databinding.ShowActivityFavourBinding
import com.weltavan.niumowang.show.showfavour.adapter.ShowFavourAdapter
import com.weltavan.niumowang.show.showfavour.vm.FavourViewModel

@Route(value = ["show_favor_list"])
class FavourActivity : MFV2Activity() {
    /**
     * Created with the activity, so one adapter instance is shared by the RecyclerView, the click
     * listeners and the observers.
     */
    private val favourAdapter = ShowFavourAdapter()
    private var viewModel: FavourViewModel? = null
    private var binding: ShowActivityFavourBinding? = null
    /**
     * Set only when a cancel is confirmed, and kept so that the delete observer can dismiss it.
     */
    private var loadingDialog: NMWLoadingDialog? = null

    override fun getScreenEnum(): MTLScreenTrackEnum {
        return MTLScreenTrackEnum.SHOW_LIST_FAVOR
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView because the content view is binding.root, and the
        // not-null assertion below relies on this order.
        binding = ShowActivityFavourBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[FavourViewModel::class.java]
        setContentView(binding!!.root)
        // Listeners and observers are attached before loadNewData sends the first request.
        initView()
        initViewClick()
        initObservers()
        loadNewData()
    }

    private fun initView() {
        binding?.run {
            favourRecyclerView?.run {
                layoutManager = LinearLayoutManager(this@FavourActivity)
                adapter = favourAdapter
            }
            favourRefreshLayout?.run {
                // Sets the refresh spinner's end position to 64dp from the top.
                setProgressViewOffset(false, 0, 64.dp2px)
                ResourceHelper.setSwipeRefreshLayoutColors(this)
            }
        }
    }

    private fun initViewClick() {
        favourAdapter.setOnItemClickListener { _, _, position ->
            favourAdapter.getItemOrNull(position)?.run {
                // Tapping a completed show does nothing; any other show opens the detail screen
                // with its showOID.
                if (!isCompleted) {
                    ShowTrackHelper.registerShowEntranceProperties(this@FavourActivity, "收藏列表")
                    Router.build("show_detail")
                        .with("showOID", showOID).go(this@FavourActivity)
                }
            }
        }
        favourAdapter.setOnItemLongClickListener { _, _, position ->
            showCancelDialog(favourAdapter.getItemOrNull(position))
            // Returns true, so the long press is reported as consumed.
            true
        }
        binding?.run {
            favourRefreshLayout?.setOnRefreshListener {
                loadNewData()
            }
        }
        favourAdapter.loadMoreModule?.setOnLoadMoreListener {
            // The count of items already loaded is sent as the paging start. For example, after a
            // first page of 5 items the next request starts at 5.
            favourAdapter.data.size.let {
                viewModel?.loadMoreData(it)
            }
        }
    }

    private fun showCancelDialog(showEn: ShowEn?) {
        LuxDialogUtil.buildSingleHintDialog("提示", null, "取消关注",
            {
                // Each confirmed cancel creates a new loading dialog, which replaces any earlier
                // reference.
                loadingDialog = NMWLoadingDialog()
                loadingDialog?.show(supportFragmentManager)
                viewModel?.cancelFavour(showEn)
            }
        ).show(supportFragmentManager)
    }

    private fun initObservers() {
        viewModel?.getRefreshLiveData()?.observe(this) {
            // A null result is treated as an empty list, and it replaces the current data.
            favourAdapter.setNewInstance(it ?: arrayListOf())
            binding?.favourRefreshLayout?.isRefreshing = false
            // fewer than 5 items means there is nothing more to load
            if (it == null || it.size < 5) {
                favourAdapter.loadMoreModule?.loadMoreEnd(true)
            }
            // A null or empty result shows an empty view whose button routes to the main screen's
            // home tab.
            if (it == null || it.isEmpty()) {
                val emptyView =
                    LuxCommonAdapterEmptyView.newInstance(this@FavourActivity, "暂无想看的节目")
                emptyView?.run {
                    setMoreBtn("去看看")
                    setIcon(R.drawable.show_result_favor_artist_no_data)
                    setMoreBtnClickListener {
                        Router.build("app_main").with("TAB_TYPE", "home")
                            .go(this@FavourActivity)
                    }
                    favourAdapter.setEmptyView(this)
                }
            }
        }
        viewModel?.getLoadMoreLiveData()?.observe(this) {
            // Appends the page. As in the refresh observer, a null page or one under 5 items ends
            // paging; otherwise the module is told this load has finished, so another load can
            // start.
            favourAdapter.addData(it ?: arrayListOf())
            if (it == null || it.size < 5) {
                favourAdapter.loadMoreModule?.loadMoreEnd(true)
            } else {
                favourAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        viewModel?.getDeleteSuccessLiveData()?.observe(this) {
            // Only a non-null result triggers a reload, but the loading dialog is dismissed either
            // way.
            if (it != null) {
                loadNewData()
            }
            loadingDialog?.dismissDialog()
        }
    }

    private fun loadNewData() {
        // Shows the spinner at once, and the refresh observer clears it when data arrives.
        binding?.favourRefreshLayout?.isRefreshing = true
        viewModel?.refreshData()
    }
}
