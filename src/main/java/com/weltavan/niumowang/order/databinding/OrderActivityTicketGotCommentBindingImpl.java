/*
 * Concrete binding for the ticket comment layout, with no variables or expressions to evaluate.
 * mapBindings collects the root and ten id-bearing views into an eleven-slot array, and the
 * constructor casts each slot to its field type. The dirty flag tracks only whether a rebind is
 * still pending; executeBindings clears it and writes nothing to the views.
 */
package com.weltavan.niumowang.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltavan.niumowang.order.R;

public class OrderActivityTicketGotCommentBindingImpl extends OrderActivityTicketGotCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers decide the casts below: edit_comment_et is slot 7 and is passed first as
        // the NestedEditText, while titleView is slot 1 and is cast to MFTitleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.edit_comment_notify_tv, 2);
        sViewsWithIds.put(R.id.rate_desc, 3);
        sViewsWithIds.put(R.id.ticket_got_comment_rate, 4);
        sViewsWithIds.put(R.id.flexboxLayout, 5);
        sViewsWithIds.put(R.id.edit_comment_layout, 6);
        sViewsWithIds.put(R.id.edit_comment_et, 7);
        sViewsWithIds.put(R.id.edit_confirm_tv, 8);
        sViewsWithIds.put(R.id.view_comment_layout, 9);
        sViewsWithIds.put(R.id.view_comment_tv, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderActivityTicketGotCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 for the root LinearLayout plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderActivityTicketGotCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.weltavan.niumowang.order.view.widget.NestedEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RatingBar) bindings[4]
            , (com.weltavan.module.third.titlebar.MFTitleView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root, and invalidateAll then requests the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0, the single flag this binding has, makes hasPendingBindings
                // return true until executeBindings runs.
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
        // Accepts every id and stores nothing, since no variable flag is defined.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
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
