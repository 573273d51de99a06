/*
 * Shows a swipe-to-refresh, paged list of activity messages. Tapping a row marks it read and opens
 * it, and long-pressing offers to delete it. onCreate inflates the layout, gets the view model,
 * wires the listeners and observers, then starts the first load. Pages come back through the view
 * model's refresh and load-more LiveData into the adapter, and any page shorter than 10 items
 * stops further paging. A delete removes the row at once and puts it back if the view model runs
 * the failure block.
 */
package com.weltavan.niumowang.message.msgactive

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
import com.weltavan.niumowang.message.databinding.MessageActivityActiveBinding
import com.weltavan.niumowang.message.msgactive.adapter.MessageActiveAdapter
import com.weltavan.niumowang.message.msgactive.vm.MessageActiveViewModel
import mf.common.res.R

/**
 * 【消息模块】 活动消息列表 Activity
 *
 */
@Route("message_activity")
class MessageActiveActivity : MFV2Activity() {

    private var binding: MessageActivityActiveBinding? = null
    internal val messageAdapter = MessageActiveAdapter()
    /**
     * Nullable until onCreate sets it, so every use goes through a safe call and does nothing
     * before then.
     */
    internal var viewModel: MessageActiveViewModel? = null

    override fun getScreenEnum(): MTLScreenTrackEnum = MTLScreenTrackEnum.MESSAGE_ACTIVE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MessageActivityActiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding.titleView)
        // Stored before the init helpers run, because they reach the views only through this
        // field.
        this.binding = binding
        // Created before the observers and the first load, or their safe calls on a null view
        // model would silently skip.
        viewModel = ViewModelProvider(this).get(MessageActiveViewModel::class.java)
        initView()
        initViewClick()
        initObservers()
        loadNewData()
    }

// ------------------ 初始化 View ------------------
    private fun initView() {
        binding?.messageListRv?.apply {
            layoutManager = LinearLayoutManager(this@MessageActiveActivity)
            adapter = messageAdapter
        }
        binding?.messageSwipeLayout?.apply {
            // Sets the refresh spinner's travel from 0 to 64dp.
            setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }
    }

// ------------------ 初始化 点击事件 ------------------
    private fun initViewClick() {
        binding?.messageSwipeLayout?.setOnRefreshListener {
            loadNewData()
        }
        messageAdapter.setOnItemClickListener { adapter, _, position ->
            onMessageClickEvent(messageAdapter.getItemOrNull(position), position)
            messageAdapter.getItemOrNull(position)
        }
        messageAdapter.setOnItemLongClickListener { adapter, view, position ->
            showDeleteDialog(messageAdapter.getItemOrNull(position), position)
            false
        }
        messageAdapter.loadMoreModule.setOnLoadMoreListener {
            // Passes the count of rows already shown, so with 20 rows loaded the call is
            // loadMoreData(20).
            viewModel?.loadMoreData(messageAdapter.data.size)
        }
    }

    // ------------------ 初始化 ViewModel观察者 ------------------
    private fun initObservers() {
        viewModel?.refreshLiveData?.observe(this) {
            binding?.messageSwipeLayout?.isRefreshing = false
            // Replaces the whole list, so a refresh drops any pages added by load-more.
            messageAdapter.setNewInstance(it)
            if (it.isNullOrEmpty()) {
                LuxCommonAdapterEmptyView.newInstance(this, "暂无消息通知哦")?.let { emptyView ->
                    emptyView.setIcon(R.drawable.common_empty_no_result)
                    messageAdapter.setEmptyView(emptyView)
                }
            }
            // A first page of fewer than 10 items, or none, is taken as the last page. For 7
            // items, load-more is ended at once.
            if (it == null || it.size < 10) {
                messageAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        viewModel?.loadMoreLiveData?.observe(this) {
            messageAdapter.addData(it ?: arrayListOf())
            // With 10 items paging continues through loadMoreComplete. With 9 or fewer, or null,
            // it ends.
            if (it == null || it.size < 10) {
                messageAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                messageAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * Shows the spinner before asking for data, and the refresh observer clears it when the result
     * arrives.
     */
    private fun loadNewData() {
        binding?.messageSwipeLayout?.isRefreshing = true
        viewModel?.refreshList()
    }


    // ********* methods - 显示dialog *********

    private fun showDeleteDialog(messageEn: MessageEn?, position: Int) {
        LuxDialogUtil.buildAlertDialog("是否删除该消息", null) {
            if (messageEn != null) {
                viewModel?.deleteMessage(messageEn) {
                    // Clamps the index because the list may have shrunk meanwhile. A row from
                    // position 5 goes back at 3 if only 3 rows remain.
                    messageAdapter.addData(minOf(position, messageAdapter.data.size), messageEn)
                    LuxToast.showToast("删除失败")
                }
                // Removes the row without waiting for the server result, and the block above
                // restores it on failure.
                messageAdapter.remove(messageEn)
            }
        }.show(supportFragmentManager)
    }


    // ********* methods - 点击事件 *********

    private fun onMessageClickEvent(message: MessageEn?, position: Int) {
        message ?: return
        viewModel?.readMessageItem(message)
        // Updates the local item and redraws its row so the read state shows without a reload.
        message.setReaded()
        messageAdapter.notifyItemChanged(position)
        MessageIntentHelper.openView(this, message)
        MessageTrackerHelper.trackClickMessage(this, message, position)
    }

}
