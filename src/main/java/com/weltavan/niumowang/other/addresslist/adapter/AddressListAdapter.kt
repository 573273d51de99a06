/*
 * Binds each AddressEn to one address item row, filling the receiver name, cellphone and full
 * address text, and passing isDefault to visibleOrGone on the default-address flag view.
 */
package com.weltavan.niumowang.other.addresslist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.other.R
import com.weltavan.niumowang.other.databinding.AddressLayoutAddressItemBinding

class AddressListAdapter : BaseQuickAdapter<AddressEn, BaseViewHolder>(R.layout.address_layout_address_item) {

    override fun convert(holder: BaseViewHolder, item: AddressEn) {
        // The binding is rebuilt from itemView on every convert call rather than cached in the
        // holder.
        val binding = AddressLayoutAddressItemBinding.bind(holder.itemView)
        binding.receiver.text = item.clientNamePure
        binding.cellphone.text = item.cellPhonePure
        binding.address.text = item.getAddress()
        binding.defaultAddressFlag.visibleOrGone(item.isDefault)
    }

}
