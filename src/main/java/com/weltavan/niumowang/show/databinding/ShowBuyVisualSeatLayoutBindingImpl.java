/*
 * Concrete binding for the seat-buying layout. Seven view IDs get slots 1 to 7, and mapBindings
 * fills an eight-slot array from the inflated root, with slot 0 holding the root LinearLayout. The
 * constructor passes the slots, cast to their view types, into the parent's final fields. No
 * variables or observable fields exist, so the dirty-flag methods only record whether a rebind was
 * requested, and executeBindings only clears that flag.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavan.niumowang.show.R;

public class ShowBuyVisualSeatLayoutBindingImpl extends ShowBuyVisualSeatLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are what the private constructor reads back; ticket_pullrefreshLayout
        // at 2 arrives as bindings[2] in the first SwipeRefreshLayout parameter, so changing one
        // side without the other assigns views to the wrong fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ticketRootLayout, 1);
        sViewsWithIds.put(R.id.ticket_pullrefreshLayout, 2);
        sViewsWithIds.put(R.id.ticketRecyclerView, 3);
        sViewsWithIds.put(R.id.visualRootLayout, 4);
        sViewsWithIds.put(R.id.visual_pullrefreshLayout, 5);
        sViewsWithIds.put(R.id.buy_visual_rv, 6);
        sViewsWithIds.put(R.id.buyOperateLayout, 7);
    }

    public ShowBuyVisualSeatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the seven IDs above plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShowBuyVisualSeatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the bottom
        // layout from slot 7 comes first and the root from slot 0 comes third.
        super(bindingComponent, root, 0
            , (com.weltavan.niumowang.show.presenter.viewwrapper.ShowBuyOperateBottomLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // rootView is the root view itself; its tag is cleared and setRootTag then attaches this
        // binding to it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending, and requestRebind schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is all the work; hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
