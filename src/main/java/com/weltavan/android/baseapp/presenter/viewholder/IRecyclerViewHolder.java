/*
 * Generic RecyclerView holder. bindViewData lets the subclass render an item, then records that
 * item and its position. An optional click listener on the item view is handed whichever item was
 * bound last. The holder also carries a tag for the item's place in a list (first, middle, last or
 * single), which the adapter sets.
 */
package com.weltavan.android.baseapp.presenter.viewholder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;

public abstract class IRecyclerViewHolder<T> extends RecyclerView.ViewHolder{
    private static final String TAG = IRecyclerViewHolder.class.getSimpleName();
    protected int position;
    /**
     * The tags are the single bits 2, 4, 8 and 16, and threePartItemType stays 0 until
     * setItemPositionWithThreePart is called.
     */
    public static final int FRIST_ITEM = 1<<1;//首位item
    public static final int LAST_ITEM = 1<<2;//最后一个item
    public static final int MIDDLE_ITEM = 1<<3;//中间item
    public static final int SINGLE_ITEM = 1<<4;//只有一个item
    protected int threePartItemType = 0;
    protected T data;

    public IRecyclerViewHolder(LayoutInflater inflater) {
        super(new View(inflater.getContext()));
    }

    public IRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void bindViewData(T data, int position){
        // onBindViewData runs before the fields are updated, so inside it this.data and
        // this.position still hold the previous bind; use the parameters instead.
        onBindViewData(data,position);
        this.data = data;
        this.position = position;
    }

    public abstract void onBindViewData(T data, int position);
    protected View findViewById(int rid){return itemView.findViewById(rid);}

    OnViewHolderClickListener onViewHolderClickListener;
    public void setOnViewHolderClickListener(final OnViewHolderClickListener onViewHolderClickListener){
        this.onViewHolderClickListener = onViewHolderClickListener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // This checks the listener passed in, not the field, so passing null still
                // installs a handler that only reports the click to Tracker.
                if(onViewHolderClickListener!=null){
                    onViewHolderClickListener.onViewHolderClick(v,data);
                }
            }
        });
    }

    public void setItemPositionWithThreePart(int threePart){
        this.threePartItemType = threePart;
    }

    public int getThreePartItemType(){
        return threePartItemType;
    }

    protected Resources getResource(){
        return itemView.getResources();
    }

}
