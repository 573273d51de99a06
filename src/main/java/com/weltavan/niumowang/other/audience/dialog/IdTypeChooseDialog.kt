/*
 * A bottom dialog lists identity document types and checks the chosen one. Pull-to-refresh only
 * calls loadDataListener. The host then passes the list and its current choice to refreshTypeList,
 * which stops the spinner, marks the entry with the matching idType and replaces the adapter data.
 * Tapping a row checks it and hands it to confirmListener, and the dialog does not close itself;
 * only the close button dismisses it.
 */
package com.weltavan.niumowang.other.audience.dialog

import com.weltavan.module.ktx.dp2px
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.other.R
import com.weltavan.niumowang.other.common.data.entity.UserAudienceIdTypeEn
import com.weltavan.niumowang.other.databinding.OtherDialogIdTypeChooseBinding

import com.weltavan.module.view.listener.OnRecycleItemClickListener

/**
 * 证件类型选择弹窗
 */
class IdTypeChooseDialog : MFV2DialogFragment() {

    /**
     * Stays null until onViewCreated, and every view access goes through safe calls. Before that
     * point, refreshTypeList fills the adapter but cannot touch the spinner.
     */
    private var binding: OtherDialogIdTypeChooseBinding? = null

    /**
     * Created with the dialog, so it can take data before the view exists.
     */
    private var typeAdapter: IdTypeAdapter = IdTypeAdapter()

    private var confirmListener: ((UserAudienceIdTypeEn?) -> Unit)? = null
    private var loadDataListener: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.other_dialog_id_type_choose

    override fun gravity(): Int = Gravity.BOTTOM

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OtherDialogIdTypeChooseBinding.bind(view)
        initView()
        setupListeners()
    }

    private fun setupListeners() {
        binding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        typeAdapter.itemClickListener = object : OnRecycleItemClickListener<UserAudienceIdTypeEn> {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?, t: UserAudienceIdTypeEn?, position: Int) {
                // The adapter has already moved its check mark by the time the chosen item is
                // forwarded here.
                confirmListener?.invoke(t)
            }
        }

        binding?.pullrefreshLayout?.setOnRefreshListener {
            binding?.pullrefreshLayout?.isRefreshing = true
            // Nothing is loaded here; the spinner runs until the host calls refreshTypeList with a
            // non-null list.
            loadDataListener?.invoke()
        }
    }


    private fun initView() {
        binding?.apply {
            rvIdType.layoutManager = LinearLayoutManager(context)
            rvIdType.setHasFixedSize(true)
            rvIdType.adapter = typeAdapter
            // Places the refresh spinner from 0 to 64dp below the top.
            pullrefreshLayout.setProgressViewOffset(false, 0, 64.dp2px)
            ResourceHelper.setSwipeRefreshLayoutColors(pullrefreshLayout)
        }
    }

    fun refreshTypeList(typeList: MutableList<UserAudienceIdTypeEn>?, selectModel: UserAudienceIdTypeEn?) {
        // A null list is ignored entirely, so a running spinner keeps spinning.
        typeList?.apply {
            binding?.pullrefreshLayout?.isRefreshing = false
            // The selection is resolved before the data is set, so the first bind already shows
            // the check mark.
            typeAdapter.setSelectItem(this, selectModel)
            typeAdapter.setNewInstance(this)
        }
    }

    fun setOnConfirmClickListener(listener: ((UserAudienceIdTypeEn?) -> Unit)?) {
        confirmListener = listener
    }

    fun setOnLoadDataListener(listener: (() -> Unit)?) {
        this.loadDataListener = listener
    }

    companion object {
        fun newInstance(): IdTypeChooseDialog = IdTypeChooseDialog()
    }

    /**
     * 证件类型列表适配器
     */
    private class IdTypeAdapter : BaseQuickAdapter<UserAudienceIdTypeEn, BaseViewHolder>(R.layout.other_item_dialog_id_type_choose) {

        /**
         * Compared with == in convert. After setSelectItem, it holds the instance taken from the
         * list.
         */
        private var selectedItem: UserAudienceIdTypeEn? = null

        var itemClickListener: OnRecycleItemClickListener<UserAudienceIdTypeEn>? = null

        override fun convert(holder: BaseViewHolder, item: UserAudienceIdTypeEn) {
            holder.getViewOrNull<TextView>(R.id.tvIdType)?.text = item.description
            holder.getViewOrNull<ImageView>(R.id.ivCheck)?.isSelected = selectedItem == item

            holder.itemView.setOnClickListener {
                // The selection is updated before the redraw, so the previously checked row loses
                // its mark.
                selectedItem = item
                notifyDataSetChanged()
                itemClickListener?.onItemClick(holder, item, holder.absoluteAdapterPosition)
            }
        }

        fun setSelectItem(dataList: List<UserAudienceIdTypeEn>?, selectModel: UserAudienceIdTypeEn?) {
            // With no list or no preselection, the previous selectedItem stays as it was.
            if (dataList.isNullOrEmpty() || selectModel == null) return
            for (en in dataList) {
                // Entries are matched by idType rather than by equality, so a saved choice that is
                // a different object still maps to its list entry, and the first match wins.
                if (selectModel.idType == en.idType) {
                    selectedItem = en
                    break
                }
            }
        }
    }

}
