package com.weltavan.niumowang.other.view;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * View of the saved address list.
 */
public interface AddressView extends ICommonView {

    void setAdapter(RecyclerView.Adapter adapter);
}
