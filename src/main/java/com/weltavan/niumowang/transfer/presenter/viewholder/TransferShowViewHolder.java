package com.weltavan.niumowang.transfer.presenter.viewholder;

import android.view.View;

import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.transfer.databinding.TransferListItemBinding;
import com.weltavan.niumowang.transfer.entity.api.TransferShowEn;

/**
 * One show in a transfer show list (transfer_list_item): poster, name, time, venue and how many
 * tickets are offered for transfer.
 */
public class TransferShowViewHolder extends IRecyclerViewHolder<TransferShowEn> {
    private final TransferListItemBinding binding;

    public TransferShowViewHolder(View itemView) {
        super(itemView);
        binding = TransferListItemBinding.bind(itemView);
    }

    @Override
    public void onBindViewData(TransferShowEn transferShowEn, int position) {
        binding.image.load(transferShowEn.getImageUrl());
        binding.showName.setText(transferShowEn.getShowName());
        binding.showTime.setText(transferShowEn.getShowTime());
        binding.venueName.setText(transferShowEn.getVenueName());
        binding.transferNum.setText(transferShowEn.getTransferNum());
        // INVISIBLE keeps the row height when nothing is offered.
        binding.transferNum.setVisibility(transferShowEn.getTransferQty() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
