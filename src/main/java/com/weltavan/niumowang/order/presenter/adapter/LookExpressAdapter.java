/*
 * Feeds a RecyclerView that shows one header row followed by one row per express tracking entry.
 * The header holder gets the delivery status text, company and number when it is created, and the
 * status again as its bound data; each entry row gets its ExpressDetailItemEn. Before binding,
 * every row is told whether it sits at the top, bottom or middle of the entry list, or is the only
 * entry, through setItemPositionWithThreePart.
 */
package com.weltavan.niumowang.order.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.order.R;
import com.weltavan.module.api.entity.ExpressDetailItemEn;
import com.weltavan.niumowang.order.presenter.viewholder.LookExpressHeaderViewHolder;
import com.weltavan.niumowang.order.presenter.viewholder.LookExpressViewHolder;

import java.util.List;

public class LookExpressAdapter extends RecyclerView.Adapter<IRecyclerViewHolder> {

    public static final String TAG = "LookExpressAdapter";
    public LayoutInflater layoutInflater;
    /**
     * Cached size of expressItems; getItemCount and the edge checks in onBindViewHolder use it, so
     * it must change together with the list, as setDatas does.
     */
    int siteCount = 0;
    List<ExpressDetailItemEn> expressItems;
    String expressCompany;
    String expressNumber;
    String deliveryStatusStr="配送中";

    public LookExpressAdapter(Context context, List<ExpressDetailItemEn> expressItems, String expressCompany, String expressNumber) {

        if (context == null) {
            return;
        }

        layoutInflater = LayoutInflater.from(context);
        this.expressItems = expressItems;
        siteCount = ArrayUtils.size(expressItems);

        this.expressCompany = expressCompany;
        this.expressNumber = expressNumber;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty or null list still shows the header.
        return siteCount + 1;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.express_layout_lookexpress_header;
        }
        return R.layout.express_layout_lookexpress_item;
    }

    public void setDatas(List<ExpressDetailItemEn> expressItems) {
        this.expressItems = expressItems;
        this.siteCount = ArrayUtils.size(expressItems);
    }

    /**
     * Rebinding every row pushes the new status into the header through onBindViewData.
     */
    public void setDeliveryStatusStr(String deliveryStatusStr) {
        this.deliveryStatusStr = deliveryStatusStr;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder recyclerViewHolder, int position) {
        Object data = deliveryStatusStr;
        // Row n shows entry n-1, and the header gets the delivery status.
        if (position > 0) {
            data = expressItems.get(position - 1);
        }
        // Position within the list: 2 top, 4 bottom, 8 middle, 16 single item
        if (position == 1) {
            recyclerViewHolder.setItemPositionWithThreePart(2);
        } else if (position == siteCount) {
            recyclerViewHolder.setItemPositionWithThreePart(4);
        } else {
            recyclerViewHolder.setItemPositionWithThreePart(8);
        }
        // One entry overrides whatever was chosen above, so both the header and position 1 end up
        // with 16.
        if (siteCount == 1) {
            recyclerViewHolder.setItemPositionWithThreePart(16);
        }
        LogUtils.d(TAG, "position=" + position + " withThree:" + recyclerViewHolder.getThreePartItemType() + " site=" + siteCount);
        recyclerViewHolder.onBindViewData(data, position);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.express_layout_lookexpress_header) {
            // The header holder takes the status, company and number at creation; only the status
            // is bound again later.
            return new LookExpressHeaderViewHolder(layoutInflater, deliveryStatusStr, expressCompany, expressNumber);
        }
        return new LookExpressViewHolder(layoutInflater);
    }
}
