/*
 * Screen contract for location picking; it adds only a way to install an adapter.
 */
package com.weltavan.niumowang.other.selectlocation.vm;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;

public interface ISelectLocationView extends ICommonView {

    void setAdapter(RecyclerView.Adapter adapter);
}
