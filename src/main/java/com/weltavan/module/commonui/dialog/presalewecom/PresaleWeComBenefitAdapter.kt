/*
 * Shows a fixed list of strings in a RecyclerView, one row per string. onCreateViewHolder inflates
 * a row binding, and onBindViewHolder takes the string at the row's position. The holder then
 * writes that string into the row's text view.
 */
package com.weltavan.module.commonui.dialog.presalewecom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.niumowang.app.databinding.AppItemPresaleWecomBenefitBinding

/**
 * 福利列表适配器，负责展示预售弹窗中的服务权益说明。
 */
class PresaleWeComBenefitAdapter(
    private val benefits: List<String>
) : RecyclerView.Adapter<PresaleWeComBenefitAdapter.BenefitViewHolder>() {

    /**
     * 创建权益条目 ViewHolder。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the row's layout params resolve against it.
        val binding = AppItemPresaleWecomBenefitBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so indexing the list directly
        // stays in range.
        holder.bind(benefits[position])
    }

    override fun getItemCount(): Int = benefits.size

    /**
     * 单个权益条目的 ViewHolder。
     */
    class BenefitViewHolder(private val binding: AppItemPresaleWecomBenefitBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(benefit: String) {
            binding.appPresaleWecomBenefitText.text = benefit
        }
    }
}
