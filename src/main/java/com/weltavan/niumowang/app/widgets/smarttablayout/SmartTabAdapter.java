/*
 * Base adapter that supplies tab titles, selectability and content descriptions to a tab layout,
 * and holds the selected index and change notification. notifyDataSetChanged resets the index to
 * 0, raises a flag and tells registered observers, all while holding the adapter's lock.
 */
package com.weltavan.niumowang.app.widgets.smarttablayout;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import androidx.annotation.NonNull;

public abstract class SmartTabAdapter {
    private final DataSetObservable mObservable = new DataSetObservable();
    private int currTabIndex = 0;//indicator当前索引
    /**
     * Stays true after a notification until the package-private setter clears it.
     */
    private boolean isNotifyDataSetChanged = false;//是否调用notifyDataSetChanged

    public abstract int getCount();

    public abstract String getTabTitle(int position);

    public abstract boolean isSelectAbleTab(int position);

    public abstract CharSequence getTabContentDescription(int position);

    public int getCurrTabIndex() {
        return currTabIndex;
    }

    boolean isNotifyDataSetChanged() {
        return isNotifyDataSetChanged;
    }

    public void notifyDataSetChanged() {
        synchronized (this) {
            setCurrTabIndex(0);
            setNotifyDataSetChanged(true);
            mObservable.notifyChanged();
        }
    }

    void registerDataSetObserver(@NonNull DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    /**
     * Clamps the index into 0..getCount()-1, so 7 with 5 tabs becomes 4. With zero tabs the index
     * ends as -1.
     */
    public void setCurrTabIndex(int tabIndex) {
        if (tabIndex < 0) tabIndex = 0;
        if (tabIndex >= getCount()) tabIndex = getCount() - 1;
        this.currTabIndex = tabIndex;
    }

    void setNotifyDataSetChanged(boolean isNotifyDataSetChanged) {
        this.isNotifyDataSetChanged = isNotifyDataSetChanged;
    }

    void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
