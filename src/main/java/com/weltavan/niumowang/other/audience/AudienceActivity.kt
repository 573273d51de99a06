/*
 * Shows a paged, pull-to-refresh list of audience entries in a RecyclerView and can let the user
 * pick some of them and return them to the caller. onCreate first copies the launch parameters
 * from the intent into the adapter, then sets up views, listeners and LiveData observers before it
 * starts the first refresh. The view model sends back refreshed pages, appended pages and delete
 * results through three LiveData streams, and these drive the adapter and the bottom count text.
 * fromSource chooses the title and which bottom views are shown, and a value of 2 adds a source
 * tag to every list request. Confirming a valid selection returns the chosen list as the activity
 * result.
 */
package com.weltavan.niumowang.other.audience

import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavan.module.ktx.dp2px
import com.chenenyu.router.Router
import com.hjq.bar.OnTitleBarListener
import com.weltavan.module.api.entity.CommonAudienceEn
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.route.info.AudienceInitInfo
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.other.R
import com.weltavan.niumowang.other.audience.adapter.AudienceListAdapter
import com.weltavan.niumowang.other.audience.vm.AudienceViewModel
import com.weltavan.niumowang.other.databinding.OtherActivityAudienceBinding

@Deprecated("替换为rn了；以后删除")
class AudienceActivity : MFV2Activity() {
    companion object {
        /**
         * Lets onActivityResult tell results from the create screen apart from any other result.
         */
        private const val REQUEST_CODE_CREATE = 101
    }

    private var binding: OtherActivityAudienceBinding? = null
    private var initInfo: AudienceInitInfo? = null
    private var viewModel: AudienceViewModel? = null
    private val adapter = AudienceListAdapter()
    /**
     * Order matters: loadInitInfo must run before updateTitleByType and loadAudienceList, since
     * both read initInfo, and the observers are registered before the first refresh is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = OtherActivityAudienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding
        viewModel = ViewModelProvider(this)[AudienceViewModel::class.java]
        loadInitInfo()
        initView()
        setListeners()
        observeViewModel()
        updateTitleByType()
        loadAudienceList()
    }

    private fun loadInitInfo() {
        // A missing or wrongly typed extra leaves initInfo null, so every later read falls back to
        // defaults: no target limit (Int.MAX_VALUE), no forced phone, and selection hidden.
        initInfo = intent?.getSerializableExtra("audienceInitInfo") as? AudienceInitInfo
        //初始可选
        adapter.setTargetSelectNum(initInfo?.selectTargetAudienceNum ?: Int.MAX_VALUE)
        adapter.setSelectForcePhone(initInfo?.selectForcePhone ?: false)
        adapter.setShowSelect(initInfo?.isShowSelect ?: false)
        adapter.setSelectAudienceList(initInfo?.selectedAudienceList)
    }

    private fun updateTitleByType() {
        // There are three layouts: fromSource 3, fromSource 1 or 2, and everything else, which
        // includes null. The last one hides both the sub-title and the bottom bar.
        if (initInfo?.fromSource == 3) {
            binding?.aaTitle?.setTitle("补录观演人")
            binding?.aaSubTitle?.visibleOrGone(true)
            binding?.aaBottomLayout?.visibleOrGone(true)
        } else if (initInfo?.fromSource == 1 || initInfo?.fromSource == 2) {
            binding?.aaTitle?.setTitle("选择观演人")
            binding?.aaSubTitle?.visibleOrGone(false)
            binding?.aaBottomLayout?.visibleOrGone(true)
        } else {
            binding?.aaTitle?.setTitle("常用观演人")
            binding?.aaSubTitle?.visibleOrGone(false)
            binding?.aaBottomLayout?.visibleOrGone(false)
        }
    }

    /**
     * This is computed again on each read and is passed to both refresh and load-more, so all
     * pages of one list use the same tag.
     */
    private val sourceTag: String?
        get() = if (initInfo?.fromSource == 2) "AgentOrder" else null

    private fun observeViewModel() {
        // A page size of 10 is assumed here, so a refresh that returns 7 items ends load-more at
        // once. A null list is treated as empty. The count is updated after the data is replaced,
        // so entries preselected through setSelectAudienceList are counted.
        viewModel?.refreshLiveData?.observe(this) { list: ArrayList<CommonAudienceEn>? ->
            adapter.setNewInstance(list ?: ArrayList())
            binding?.aaRefreshLayout?.isRefreshing = false
            updateSelectedCount(adapter.getNowSelectedList().size)
            if (list == null || list.size < 10) {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        // A full page of 10 or more marks loading as complete, so the next scroll to the end asks
        // for more. A shorter page ends loading.
        viewModel?.loadMoreLiveData?.observe(this) { list: ArrayList<CommonAudienceEn>? ->
            adapter.addData(list ?: ArrayList())
            if (list == null || list.size < 10) {
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // The deleted entry is removed from the selection before the reload, so confirm cannot
        // return it afterwards.
        viewModel?.deleteSuccessLiveData?.observe(this) { en: CommonAudienceEn? ->
            if (en != null) {
                adapter.deleteSelect(en)
                loadAudienceList() //从新加载
            }
        }
    }

    private fun initView() {
        binding?.aaRecycler?.apply {
            layoutManager = LinearLayoutManager(this@AudienceActivity)
            adapter = this@AudienceActivity.adapter
        }
        binding?.aaRefreshLayout?.apply {
            // Moves the refresh spinner down to 64dp from the top.
            setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(this)
        }

    }

    private fun setListeners() {
        binding?.aaTitle?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }

            override fun onTitleClick(view: View) {}
            override fun onRightClick(view: View) {
                Router.build("audience_create").requestCode(REQUEST_CODE_CREATE).go(this@AudienceActivity)
            }
        })
        binding?.aaBottomConfirm?.setOnClickListener {
            confirmSelection()
        }
        binding?.aaRefreshLayout?.setOnRefreshListener {
            loadAudienceList()
        }
        adapter.setOnItemClickListener(object : AudienceListAdapter.SelectionListener {
            override fun onSelectedChanged(selectNum: Int) {
                updateSelectedCount(selectNum)
            }

            override fun onDeleteClick(audienceEn: CommonAudienceEn) {
                showDeleteDialog(audienceEn)
            }
        })
        // The current item count is used as the offset of the next page. For example, with 20
        // items loaded, the next request starts at 20.
        adapter.loadMoreModule.setOnLoadMoreListener {
            val size = adapter.data.size
            viewModel?.loadMoreData(size, initInfo?.sessionId, this@AudienceActivity.sourceTag)
        }
    }

    private fun loadAudienceList() {
        // The spinner stays visible until the refreshLiveData observer clears it.
        binding?.aaRefreshLayout?.isRefreshing = true
        viewModel?.refreshData(initInfo?.sessionId, sourceTag)
    }

    private fun updateSelectedCount(i: Int) {
        val spanUtils = SpanUtils()
        // Builds text of the form prefix, count in red, then "/target 位观演人". For example, 2 and a
        // target of 3 gives "还需选择 2/3 位观演人".
        spanUtils.append(if (initInfo?.fromSource == 3) "还需补录" else "还需选择")
        spanUtils.append(" $i").setForegroundColor(res2Color(R.color.color_FF3339))
        spanUtils.append("/" + initInfo?.selectTargetAudienceNum + " 位观演人")
        binding?.aaBottomCount?.text = spanUtils.create()
    }

    /**
     * 删除确认弹窗
     * @param en 观演人
     */
    private fun showDeleteDialog(en: CommonAudienceEn) {
        // The positive button only starts the delete request; the list changes once
        // deleteSuccessLiveData delivers the removed entry.
        AlertDialog.Builder(this).setMessage("是否删除观演人")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { dialog, which ->
                viewModel?.deleteAudience(en)
            }
            .create()
            .show()
    }

    /**
     * 确认按钮被点击
     */
    private fun confirmSelection() {
        val nowSelectedList = adapter.getNowSelectedList()
        //如果是补录的还需要再次补录
        if (initInfo?.fromSource == 3) {
            // Only fromSource 3 enforces the target. For example, with a target of 3 and 2
            // selected, it shows a toast and stays on the screen. Other sources only need at least
            // one selected entry.
            val selectTargetAudienceNum = initInfo?.selectTargetAudienceNum ?: 0
            if (nowSelectedList.size < selectTargetAudienceNum) {
                LuxToast.showToast("请至少选择${selectTargetAudienceNum}位观演人！")
                return
            }
        }
        if (nowSelectedList.isEmpty()) {
            LuxToast.showToast("请至少选择1位观演人！")
            return
        }
        val intent = Intent()
        // The caller reads the selected entries under the key "intent:data".
        intent.putExtra("intent:data", nowSelectedList)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the create screen triggers a reload, so the new entry
        // appears in the list.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_CREATE) {
            binding?.aaRefreshLayout?.isRefreshing = true
            loadAudienceList()
        }
    }

}
