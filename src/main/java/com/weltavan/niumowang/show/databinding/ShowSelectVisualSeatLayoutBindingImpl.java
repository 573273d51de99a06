/*
 * Fills the visual seat layout's fields by mapping the inflated tree into eight slots and passing
 * them to the parent constructor. The layout has no variables and no observed fields, so the
 * binding cycle tracks only a single dirty flag. invalidateAll sets that flag, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.niumowang.show.R;

public class ShowSelectVisualSeatLayoutBindingImpl extends ShowSelectVisualSeatLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are the root LinearLayout and the scroll view, found without ids; slots 2
        // to 7 follow the ids listed below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.ticketRootLayout, 3);
        sViewsWithIds.put(R.id.ticket_pullrefreshLayout, 4);
        sViewsWithIds.put(R.id.ticketRecyclerView, 5);
        sViewsWithIds.put(R.id.emptyRootLayout, 6);
        sViewsWithIds.put(R.id.empty_pullrefreshLayout, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public ShowSelectVisualSeatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShowSelectVisualSeatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , bindings[2] != null ? com.weltavan.niumowang.show.databinding.ShowItemEmptySellerBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        // Clears the tags on the scroll view and the root after mapping has used them.
        this.scrollView.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag, so hasPendingBindings reports true until the next
                // executeBindings.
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
        // Accepts any variable id and reports it as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
