/*
 * Binds the coupon usable list layout to its views. A static table gives each of eight view IDs a
 * slot, mapBindings fills a nine-slot array from the inflated root, and the private constructor
 * hands the slots, cast to their view types, to the parent's fields. The layout has no bound
 * variables, so a rebind only clears the dirty flag and then runs pending bindings of the filter
 * view stub's layout once that stub has been inflated. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import com.weltavan.niumowang.show.R;

public class ShowActivityCouponUsableListBindingImpl extends ShowActivityCouponUsableListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These indices must match the bindings[] positions read in the private constructor; for
        // example showFilterDayText is 4 and arrives as the TextView cast from bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.showFilterSort, 1);
        sViewsWithIds.put(R.id.showFilterSortText, 2);
        sViewsWithIds.put(R.id.showFilterDay, 3);
        sViewsWithIds.put(R.id.showFilterDayText, 4);
        sViewsWithIds.put(R.id.tabDirctorLineView, 5);
        sViewsWithIds.put(R.id.pullrefreshLayout, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.show_filter_viewstub, 8);
    }

    public ShowActivityCouponUsableListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the eight IDs above plus index 0, which holds the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShowActivityCouponUsableListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[8])
            , (com.weltavan.niumowang.show.widget.MTLTabTriangelDirectorView) bindings[5]
            );
        // Clears the tag on the root view after mapBindings has found the views, then setRootTag
        // links the root view to this binding.
        this.mainContent.setTag(null);
        // Ties the stub's own binding to this one once the stub is inflated, so it can take part
        // in this binding's rebinds.
        this.showFilterViewstub.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing observable is tracked; any nonzero value
                // means a rebind is pending, and the field starts with all bits set, so
                // hasPendingBindings is true even before this runs.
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
            // The flag is cleared before the stub is handled, so an invalidateAll arriving during
            // the nested work sets it again rather than being lost.
            mDirtyFlags = 0;
        }
        // getBinding() is null until the stub has been inflated, in which case there is nothing to
        // execute.
        if (showFilterViewstub.getBinding() != null) {
            executeBindingsOn(showFilterViewstub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
