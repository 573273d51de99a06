package com.weltavan.niumowang.transfer.ui;

import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The old seat plan step of a transfer, driven by TransferSeatplanPresenter.
 */
public interface ITransferSeatplanView extends ICommonView {

    void setShowName(String showName);

    void setSessionName(String sessionName);

    void setSeatplanAdapter(BaseAdapter adapter);

    void setOnItemSeatplanClickListener(AdapterView.OnItemClickListener onItemClickListener);
}
