/*
 * Concrete binding for the seller aptitude verification layout, with no variables or expressions.
 * mapBindings fills a seven-slot array, with slot 0 holding the root and slots 1 to 6 holding the
 * views listed in sViewsWithIds. The constructor hands each slot to the base class. The dirty flag
 * records only whether a rebind is pending, and executeBindings clears it without touching any
 * view.
 */
package com.weltavan.niumowang.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavan.niumowang.order.R;

public class OrderActivitySellerAptitudeVerifyBindingImpl extends OrderActivitySellerAptitudeVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; for example, seller_aptitude_confirm_btn goes to slot 5,
        // which the constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seller_certification_sdv, 1);
        sViewsWithIds.put(R.id.verify_code_operation_layout, 2);
        sViewsWithIds.put(R.id.seller_aptitude_verify_iv, 3);
        sViewsWithIds.put(R.id.seller_aptitude_verity_edittext, 4);
        sViewsWithIds.put(R.id.seller_aptitude_confirm_btn, 5);
        sViewsWithIds.put(R.id.seller_aptitude_change_img_tv, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderActivitySellerAptitudeVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is slot 0 for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderActivitySellerAptitudeVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then requests the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer sets every bit before the constructor body runs; this call
                // narrows it to 0x1, and executeBindings later zeroes it.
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
        // Accepts any variable id without storing anything, since no flag is defined for a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
