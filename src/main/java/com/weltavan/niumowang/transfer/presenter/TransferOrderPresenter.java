/*
 * Pages the user's transfer orders into a list that refreshes at both ends. loadingData requests
 * one page at filterParam's offset and length. It replaces the accumulated list when the offset is
 * 0 and appends otherwise, then hands the list with fresh pagination to the base class. The base
 * class reads the same filter, list and adapter through the getters below. The adapter is created
 * once over the list and is only re-attached and notified afterwards.
 */
package com.weltavan.niumowang.transfer.presenter;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.PageEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.transfer.common.data.api.TransferApi;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.presenter.adapter.TransferOrderRecyclerAdapter;
import com.weltavan.niumowang.transfer.presenter.viewholder.NoTransferResultViewHolder;
import com.weltavan.niumowang.transfer.transfersearch.vm.TransferSearchPresenter;
import com.weltavan.niumowang.transfer.view.TransferOrderView;

import java.util.ArrayList;

/**
 * Pages through the user's transfer orders (newest first) into the list; a row opens its detail.
 */
public class TransferOrderPresenter extends NMWBothRefreshPresenter<TransferOrderView, IBaseModel, TransferOrderEn> {

    private final MFHttpNet httpNet = new MFHttpNet(null);
    private final BaseFilterParams filterParam = new BaseFilterParams();
    /** Every order loaded so far; the adapter holds this list. */
    private final BaseListEn<TransferOrderEn> orders = new BaseListEn<>();
    private TransferOrderRecyclerAdapter adapter;

    public TransferOrderPresenter(TransferOrderView uiView) {
        super(uiView, null);
        orders.data = new ArrayList<>();
    }

    @Override
    public void loadingData() {
        // Captured before the request so the callback clears or labels the page by the offset it
        // asked for, even if filterParam moves on meanwhile.
        final int offset = filterParam.offset;
        TransferApi.INSTANCE.transferOrderList(httpNet, offset, filterParam.length, new MFRespListener<ArrayList<TransferOrderEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<TransferOrderEn> page) {
                // Offset 0 is a refresh that drops the old rows; any other offset, e.g. 20, keeps
                // the earlier rows and adds the new page after them.
                if (offset == 0) {
                    orders.data.clear();
                }
                // A null page adds nothing but still goes through success handling with updated
                // pagination.
                if (page != null) {
                    orders.data.addAll(page);
                }
                // Pagination is rebuilt each time and records the requested offset and length, not
                // the number of rows returned.
                orders.pagination = new PageEn();
                orders.pagination.offset = offset;
                orders.pagination.length = filterParam.length;
                handleLoadingDataWhenSuccess(orders);
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                handleLoadingDataWhenFailure(statusCode, reason);
            }
        });
    }

    @Override
    protected void initHandleData(BaseListEn<TransferOrderEn> responseData) {
        // Created once over the list passed in; later loads fill that same list in place, so
        // re-setting and notifying the adapter is enough.
        if (adapter == null) {
            adapter = new TransferOrderRecyclerAdapter(getContext(), responseData.data);
        }
        setRecycleViewAdapter(adapter);
        adapter._notifyDataSetChanged();
    }

    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        return NoTransferResultViewHolder.createViewHolder(getContext());
    }

    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParam;
    }

    @Override
    public BaseListEn getBaseListEn() {
        return orders;
    }

    @Override
    public BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter() {
        return adapter;
    }

    public void toTransferSearchActivity() {
        TransferSearchPresenter.openSearchActivity(uiView.getActivity());
    }

    @Override
    public void onDestory() {
        super.onDestory();
        httpNet.cancelAll();
    }
}
