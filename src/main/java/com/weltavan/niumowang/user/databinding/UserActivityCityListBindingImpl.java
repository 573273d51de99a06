/*
 * Concrete binding that fills the city-list binding from the inflated layout. mapBindings fills a
 * five-slot array: slot 0 is the root LinearLayout, slot 1 is the toolbar view, and slots 2 to 4
 * are found through sViewsWithIds. mDirtyFlags tracks whether a rebind is pending. executeBindings
 * only clears the flags, so the presenter variable is stored but never pushed to any view.
 */
package com.weltavan.niumowang.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavan.niumowang.user.BindingVariables;
import com.weltavan.niumowang.user.R;

public class UserActivityCityListBindingImpl extends UserActivityCityListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.weltavan.niumowang.app.databinding.LayoutToolbarBinding toolbarBinding;

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        // Maps view IDs to their slots in the bindings array. Slots 0 and 1 are not filled from
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_city_listView, 2);
        sViewsWithIds.put(R.id.user_city_quckIndexBar, 3);
        sViewsWithIds.put(R.id.letter_tv, 4);
    }

    public UserActivityCityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserActivityCityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.weltavan.niumowang.app.widgets.stickyListHeaders.StickyListHeadersListView) bindings[2]
            , (com.weltavan.module.view.widget.QuickIndexBar) bindings[3]
            );
        // The toolbar binding exists only if slot 1 was found. Otherwise it is null.
        this.toolbarBinding = bindings[1] != null ? com.weltavan.niumowang.app.databinding.LayoutToolbarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's own tag before setRootTag marks the root view with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used, so any non-zero value means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the presenter variable ID. Any other ID is ignored and returns
        // false.
        boolean variableSet = true;
        if (BindingVariables.presenter == variableId) {
            setPresenter((com.weltavan.niumowang.user.presenter.CityListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.weltavan.niumowang.user.presenter.CityListPresenter Presenter) {
        // Only stores the value. It sets no dirty flag and requests no rebind.
        this.presenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state. No views are updated.
            mDirtyFlags = 0;
        }
    }
}
