/*
 * Shows the system message list with pull-to-refresh, paged loading, tap to open and long-press to
 * delete. onCreate inflates the binding, then wires views, listeners and LiveData observers, and
 * then starts the first load. Refresh and load-more requests go through MessageSystemViewModel and
 * come back through its LiveData. The observers replace or append adapter data and compare each
 * page's size with 10 to decide whether more pages exist. Deletes remove the row at once and
 * reinsert it from the failure callback.
 */
package com.weltavan.niumowang.message.msgsystem

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.dialog.LuxDialogUtil
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.MessageEn
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import com.weltavan.niumowang.message.common.util.MessageIntentHelper
import com.weltavan.niumowang.message.common.util.MessageTrackerHelper
import com.weltavan.niumowang.message.databinding.MessageActivitySystemBinding
import com.weltavan.niumowang.message.msgsystem.adapter.MessageSystemAdapter
import com.weltavan.niumowang.message.msgsystem.vm.MessageSystemViewModel
import mf.common.res.R

@Route(value = ["message_system"])
class MessageSystemActivity : MFV2Activity() {
    private var binding: MessageActivitySystemBinding ? = null
    var viewModel: MessageSystemViewModel ?= null
    val messageAdapter = MessageSystemAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding = MessageActivitySystemBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        LuxStatusBarHelper.viewTopPaddingStatusBar(mBinding.titleView)
        binding = mBinding
        // Scoped to this activity, so the ViewModel and its LiveData survive configuration changes
        // such as rotation.
        viewModel = ViewModelProvider(this)[MessageSystemViewModel::class.java]
        initView()
        initViewClick()
        initObservers()
        loadNewData()
    }

    private fun initView() {
        binding?.messageListRv?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = messageAdapter
        }
        binding?.messageSwipeLayout?.let {
            // Sets the refresh spinner's end position to 64 dp below the top of the swipe layout.
            it.setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(it)
        }
    }

    private fun initViewClick() {
        binding?.messageSwipeLayout?.let {
            it.setOnRefreshListener {
                loadNewData()
            }
        }
        messageAdapter.setOnItemClickListener { _, _, position ->
            messageAdapter.getItemOrNull(position)?.let { messageItem ->
                //跳转详情
                MessageIntentHelper.openView(this@MessageSystemActivity, messageItem)
                MessageTrackerHelper.trackClickMessage(this, messageItem, position)
            }
        }
        messageAdapter.setOnItemLongClickListener { _, _, position ->
            showDeleteDialog(messageAdapter.getItemOrNull(position), position)
            // Returning false reports the long click as not consumed.
            return@setOnItemLongClickListener false
        }
        messageAdapter.loadMoreModule.setOnLoadMoreListener {
            // The current item count is the next offset; for example, after two full pages of 10,
            // the request starts at 20.
            val size = messageAdapter.data.size
            viewModel?.loadMoreData(size)
        }
    }

    private fun initObservers() {
        viewModel?.refreshLiveData?.observe(this) { messageList ->
            binding?.messageSwipeLayout.let {
                // Stops the spinner in both cases, because a failed refresh also arrives here as
                // null.
                it?.isRefreshing = false
            }
            // Replaces the whole list; a null result leaves the adapter with no items.
            messageAdapter.setNewInstance(messageList)
            // Null and empty results both show the same empty view, so a failed refresh looks like
            // having no messages.
            if (messageList.isNullOrEmpty()) {
                val newInstance = LuxCommonAdapterEmptyView.newInstance(this@MessageSystemActivity, "暂无消息通知哦")
                newInstance?.let {
                    it.setIcon(R.drawable.common_empty_no_result)
                    messageAdapter.setEmptyView(it)
                }
            }
            // A first page shorter than the ViewModel's page size of 10 means no further pages;
            // for example, 7 items ends loading, while exactly 10 keeps load-more on. Passing true
            // hides the load-more footer.
            if (messageList == null || messageList.size < 10) {
                messageAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        viewModel?.loadMoreLiveData?.observe(this) { messageList ->
            messageAdapter.addData(messageList?:ArrayList())
            // A full page of 10 allows another request. A short, empty or failed page ends paging,
            // so a failed load is not retried by scrolling further.
            if (messageList != null && messageList.size >= 10) {
                messageAdapter.loadMoreModule.loadMoreComplete()
            } else {
                messageAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    private fun loadNewData() {
        binding?.messageSwipeLayout?.isRefreshing = true
        viewModel?.refreshList()
    }

    private fun showDeleteDialog(messageEn: MessageEn?, position: Int) {
        // The delete request is sent only from the dialog's action; a null item sends no request.
        LuxDialogUtil.buildAlertDialog("是否删除该消息", null) {
            messageEn?.let {
                viewModel?.deleteMessage(messageEn) {
                    // The item goes back at its old index, capped at the current size in case the
                    // list has since shrunk; for example, position 5 with 3 items left inserts at
                    // index 3.
                    messageAdapter.addData(minOf(position, messageAdapter.data.size), messageEn)
                    LuxToast.showToast("删除失败")
                }
                // The item is removed locally right away and put back if the delete request fails.
                messageAdapter.remove(messageEn)
            }
        }.show(supportFragmentManager)
    }

    override fun getScreenEnum() = MTLScreenTrackEnum.MESSAGE_SYSTEM
}
