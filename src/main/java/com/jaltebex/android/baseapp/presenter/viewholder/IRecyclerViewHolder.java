/*
 * Base RecyclerView holder: bindViewData lets the subclass render through onBindViewData, then
 * stores the bound item and adapter position. A click on the whole item view goes to the
 * registered OnViewHolderClickListener along with the stored item, then to Sensors Data auto
 * tracking. The adapter can also store a first/last/middle/single position flag and read it back.
 */
package com.jaltebex.android.baseapp.presenter.viewholder;

import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;

/**
 * RecyclerViewHolder抽象类
 */

public abstract class IRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    private static final String TAG = "IRecyclerViewHolder";

    /**
     * Each flag is a distinct single bit (2, 4, 8, 16), so flags can be combined and tested with a
     * bitwise AND; threePartItemType starts at 0, meaning no flag is set.
     */
    public static final int FRIST_ITEM = 0x02;
    public static final int LAST_ITEM = 0x04;
    public static final int MIDDLE_ITEM = 0x08;
    public static final int SINGLE_ITEM = 0x10;


    protected T data;
    OnViewHolderClickListener onViewHolderClickListener;
    protected int position;
    protected int threePartItemType=0;

    public IRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public IRecyclerViewHolder(LayoutInflater layoutInflater) {
        // The inflater is used only for its Context: itemView is an empty plain View and no layout
        // is inflated.
        super(new View(layoutInflater.getContext()));
    }

    public void bindViewData(T model, int position) {
        // The subclass callback runs before data and position are updated, so inside
        // onBindViewData those fields still hold the previous binding (null and 0 on the first
        // bind).
        onBindViewData(model, position);
        this.data = model;
        this.position = position;
    }

    public abstract void onBindViewData(T t, int position);

    protected View findViewById(int focusId) {
        return itemView.findViewById(focusId);
    }

    /**
     * 设置监听器
     * @param onViewHolderClickListener 回调接口
     */
    public void setOnViewHolderClickListener(final OnViewHolderClickListener onViewHolderClickListener) {
        this.onViewHolderClickListener = onViewHolderClickListener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onViewHolderClickListener != null)
                    onViewHolderClickListener.onViewHolderClick(v, data);
                // Tracking runs on every click, even when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public void setItemPositionWithThreePart(int type) {
        this.threePartItemType=type;
    }
    public int getThreePartItemType() {
        return threePartItemType;
    }

    protected Resources getResource() {
        return itemView.getResources();
    }
}
