/*
 * Declares what the transfer form presenter needs from its screen: attaching the field adapter,
 * setting header text and step progress, toggling the bottom button, and exposing the RecyclerView
 * so refreshes can be posted to it.
 */
package com.weltavan.niumowang.transfer.transferinfo.vm;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.transfer.transferinfo.adapter.TransferAdapter;

public interface ITransferInfoView extends ICommonView {

    void setMaxProgress(int maxProgress);
    RecyclerView getRecyclerView();
    void setExpandStatus(String upDesc, int position,String progress);

    void setExpandStatus(String upDesc);

    void setBottomBtnVisible(boolean visible);

    void setAdapter(TransferAdapter transferAdapter);
}
