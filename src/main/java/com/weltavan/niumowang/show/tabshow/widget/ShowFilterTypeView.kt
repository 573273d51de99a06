/*
 * Shows a grouped list of category tags in a RecyclerView and lets the user pick up to eight of
 * them before confirming or closing. showFilter seeds selectedTags from the isSelect flags already
 * set on the incoming groups, then wires the adapter, the close icon and the cancel and confirm
 * buttons. Tag taps flow from the adapter's listener into handleTagSelection, which flips the
 * tag's own isSelect flag and updates selectedTags to match, so the flags on the data objects and
 * the list stay in step. The cancel button's text color tracks whether anything is selected.
 */
package com.weltavan.niumowang.show.tabshow.widget

import com.weltavan.module.utils.lux.res2Color
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltavan.android.utility.utils.app.ToastUtils
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.app.entity.api.ShowFilterTypes
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowFilterTypeViewBinding
import com.weltavan.niumowang.show.tabshow.adapter.ShowTypeAreaAdapter

class ShowFilterTypeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val typeAdapter = ShowTypeAreaAdapter()

    private var binding: ShowFilterTypeViewBinding? = null

    init {
        binding = ShowFilterTypeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Assigned in showFilter only for a non-empty list, before the close and confirm handlers that
     * call it are attached.
     */
    private lateinit var typeFilterListener: TypeFilterListener

    interface TypeFilterListener {
        fun confirmFilter(selectTags: ArrayList<ShowFilterType>)
        fun close()
    }

    /**
     * Tags currently selected across all groups; confirm hands this same list object to
     * confirmFilter.
     */
    private var selectedTags = ArrayList<ShowFilterType>()

    /**
     * Used for a null or empty list: puts a fresh, empty adapter on the RecyclerView in place of
     * typeAdapter, so groups from an earlier call are no longer shown.
     */
    private fun resetAdapter() {
        binding?.rvType?.apply {
            adapter = ShowTypeAreaAdapter()
        }
    }

    /**
     * 初始化筛选项数据并显示
     *
     * @param list 分类筛选项数据列表
     * @param listener 筛选监听器
     */
    fun showFilter(list: List<ShowFilterTypes>?, listener: TypeFilterListener) {
        if (list.isNullOrEmpty()) {
            resetAdapter()
            return
        }
        initSelectedTags(list)
        typeFilterListener = listener
        setupRecycler(list)
        bindFilterButtons(list)
    }

    /**
     * 绑定取消和确认按钮事件
     */
    private fun bindFilterButtons(list: List<ShowFilterTypes>) {
        updateTextColor()
        binding?.filterButton?.cancelBt?.setOnClickListener {
            // Clears isSelect on each selected tag before emptying the list, so the rebound groups
            // draw unselected; the groups rebound are those passed to the showFilter call that
            // attached this handler.
            selectedTags.forEach { it.isSelect = false }
            selectedTags.clear()
            typeAdapter.setNewInstance(list.toMutableList())
            typeAdapter.notifyDataSetChanged()
            updateTextColor()
        }
        binding?.filterButton?.confirmBt?.setOnClickListener {
            typeFilterListener.confirmFilter(selectedTags)
        }
    }

    /**
     * 初始化已选中的标签列表
     */
    private fun initSelectedTags(list: List<ShowFilterTypes>) {
        // Rebuilds the selection from scratch on each call from every tag whose isSelect is
        // already true; groups with null items are skipped.
        selectedTags.clear()
        list.forEach { group ->
            group.items?.forEach { tag ->
                if (tag.isSelect) {
                    selectedTags.add(tag)
                }
            }
        }
    }

    /**
     * 初始化并配置列表适配器及交互逻辑
     */
    private fun setupRecycler(list: List<ShowFilterTypes>) {
        binding?.closeIcon?.setOnClickListener {
            typeFilterListener.close()
        }

        typeAdapter.apply {
            setNewInstance(list.toMutableList())
            setListener(object : ShowTypeAreaAdapter.TypeAreaListener {
                override fun onSelectTag(item: ShowFilterTypes, type: ShowFilterType?) {
                    handleTagSelection(item, type)
                    notifyDataSetChanged()
                }
            })
        }

        binding?.rvType?.apply {
            layoutManager = LinearLayoutManager(this@ShowFilterTypeView.context)
            adapter = typeAdapter
        }
    }

    /**
     * 处理标签点击选择状态变化
     */
    private fun handleTagSelection(model: ShowFilterTypes, tag: ShowFilterType?) {
        if (tag == null) return

        // Caps the selection at eight: with 8 chosen, tapping an unselected tag shows a toast and
        // changes nothing, while tapping a selected one still passes and drops the count to 7.
        if (selectedTags.size >= 8 && !tag.isSelect) {
            ToastUtils.show("您最多可以选择8个标签", 0)
            return
        }

        tag.isSelect = !tag.isSelect
        if (tag.isSelect) {
            selectedTags.add(tag)
        } else {
            selectedTags.remove(tag)
        }

        updateTextColor()
    }

    /**
     * 根据已选标签数量更新取消按钮文字颜色
     */
    private fun updateTextColor() {
        val cancelBtn = binding?.filterButton?.cancelBt
        // Black when there is something for cancel to clear, otherwise the muted sort color.
        if (selectedTags.size > 0) {
            cancelBtn?.setTextColor(res2Color(R.color.black))
        } else {
            cancelBtn?.setTextColor(res2Color(R.color.app_show_list_sort_color))
        }
    }
}
