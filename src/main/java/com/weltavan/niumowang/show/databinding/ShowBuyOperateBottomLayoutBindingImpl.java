/*
 * Binds the buy-screen bottom bar layout to its views without any data variables. Construction
 * walks the inflated view tree once, fills a 20-slot array by position, and hands the typed views
 * to the base class. The dirty-flag field tracks whether a rebind is pending. invalidateAll marks
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it. Because
 * there are no variables or observed fields, a rebind changes nothing on screen.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavan.niumowang.show.R;

public class ShowBuyOperateBottomLayoutBindingImpl extends ShowBuyOperateBottomLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed here
        // and hold the two outer LinearLayouts cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zhimaTagTv, 2);
        sViewsWithIds.put(R.id.count_info_tv, 3);
        sViewsWithIds.put(R.id.limit_tv, 4);
        sViewsWithIds.put(R.id.minusCountBtn, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.addCountBtn, 7);
        sViewsWithIds.put(R.id.count_notify_tv, 8);
        sViewsWithIds.put(R.id.split_line, 9);
        sViewsWithIds.put(R.id.grap_notify_tv, 10);
        sViewsWithIds.put(R.id.price_overflow_notify_tv, 11);
        sViewsWithIds.put(R.id.buy_info_layout, 12);
        sViewsWithIds.put(R.id.totalOriginalPrice, 13);
        sViewsWithIds.put(R.id.totalPrice, 14);
        sViewsWithIds.put(R.id.price_unit, 15);
        sViewsWithIds.put(R.id.originalPrice, 16);
        sViewsWithIds.put(R.id.llNext, 17);
        sViewsWithIds.put(R.id.next, 18);
        sViewsWithIds.put(R.id.tvVipTip, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ShowBuyOperateBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, covering indexes 0 to 19 used below; adding a view with an id
        // needs a new entry here and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ShowBuyOperateBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order, so each cast must
        // match the view in that slot. For example, slot 7 is addCountBtn as an ImageButton, and
        // slot 2, zhimaTagTv, is passed as a plain View. The 0 is the number of observed local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[2]
            );
        // The two outer layouts have no entry in the id map, so they are kept here rather than
        // passed to the base class, and their tags are cleared after mapping.
        this.mboundView0 =  (android.widget.LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 =  (android.widget.LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // No variables exist, so the value is ignored and true is returned for any id.
            return variableSet;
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
    /**
     * Starts with every bit set, so a binding counts as pending until the first executeBindings;
     * the constructor's invalidateAll then narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
