/*
 * Concrete binding for the transparent order activity layout. The constructor maps the view tree
 * once into an array of two slots, keeps the RelativeLayout root and the FrameLayout child, and
 * marks itself dirty. The layout has no variables or observed fields, so a rebind only clears the
 * dirty flag.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavan.niumowang.order.R;

public class OrderActivityTransparentBindingImpl extends OrderActivityTransparentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The FrameLayout with this ID is placed at index 1 of the mapped bindings array; index 0
        // holds the root.
        sViewsWithIds.put(R.id.content_framelayout, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set and is guarded by this object's lock; any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public OrderActivityTransparentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderActivityTransparentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 makes hasPendingBindings report true until executeBindings resets
                // the flags to zero.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; just clear the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
