/*
 * Data-binding implementation that maps the view tree into 27 slots and passes 25 of them to the
 * base class as typed fields. It keeps the root FrameLayout and an inner LinearLayout for itself
 * and wires in the included visual-seat layout binding. State is a dirty-flag bitmask guarded by
 * synchronized(this). invalidateAll and changes in the included binding set bits,
 * hasPendingBindings reads them, and executeBindings clears them and forwards to the included
 * binding.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.BR;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.SeatBuyPresenter;

public class ShowActivitySeatBuyBindingImpl extends ShowActivitySeatBuyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 27 slots in total. Slots 0 and 1 are the two unnamed views kept here, slot 2
        // holds the included binding, and slots 3 to 26 are the views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The view at slot 1 contains an include of show_buy_visual_seat_layout, and that
        // include's binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"show_buy_visual_seat_layout"},
            new int[] {2},
            new int[] {R.layout.show_buy_visual_seat_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.vr_image_view, 4);
        sViewsWithIds.put(R.id.vr_image_view_title, 5);
        sViewsWithIds.put(R.id.select_session_name_layout, 6);
        sViewsWithIds.put(R.id.showName, 7);
        sViewsWithIds.put(R.id.select_session_name_tv, 8);
        sViewsWithIds.put(R.id.select_session_tips_tv, 9);
        sViewsWithIds.put(R.id.ivSeek, 10);
        sViewsWithIds.put(R.id.content_root_layout, 11);
        sViewsWithIds.put(R.id.drag_top_view, 12);
        sViewsWithIds.put(R.id.drag_widget_layout, 13);
        sViewsWithIds.put(R.id.buy_mode_layout, 14);
        sViewsWithIds.put(R.id.show_buy_mode_seat_tv, 15);
        sViewsWithIds.put(R.id.show_buy_mode_ticket_tv, 16);
        sViewsWithIds.put(R.id.drag_layout, 17);
        sViewsWithIds.put(R.id.more_seatplan_notify_layout, 18);
        sViewsWithIds.put(R.id.more_seatplan_notify_tv, 19);
        sViewsWithIds.put(R.id.more_seatplan_notify_iv, 20);
        sViewsWithIds.put(R.id.seat_mode_filter_layout, 21);
        sViewsWithIds.put(R.id.zone_name_tv, 22);
        sViewsWithIds.put(R.id.sort_mode_price_tv, 23);
        sViewsWithIds.put(R.id.sort_mode_seat_tv, 24);
        sViewsWithIds.put(R.id.buy_mode_desc_tv, 25);
        sViewsWithIds.put(R.id.replace_root_layout, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ShowActivitySeatBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[27] from these tables, so every slot
        // index used below must match them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ShowActivitySeatBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. It matches the single case 0 in
        // onFieldChange, which handles the included binding.
        super(bindingComponent, root, 1
            , (TextView) bindings[25]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[11]
            , (View) bindings[17]
            , (View) bindings[12]
            , (RelativeLayout) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            , (RelativeLayout) bindings[26]
            , (LinearLayout) bindings[21]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (ShowBuyVisualSeatLayoutBinding) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (SimpleDraweeView) bindings[4]
            , (LinearLayout) bindings[5]
            , (WebView) bindings[3]
            , (TextView) bindings[22]
            );
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange with local
        // field id 0.
        setContainedBinding(showBuyVisualSeatLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4, which is not the included-layout bit 0x1, so hasPendingBindings
                // stays true until executeBindings runs. The included binding is invalidated too,
                // then a rebind is scheduled.
                mDirtyFlags = 0x4L;
        }
        showBuyVisualSeatLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (showBuyVisualSeatLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is recognised. Any other id leaves state untouched and returns false,
        // and a value of the wrong type throws ClassCastException in the cast.
        if (BR.presenter == variableId) {
            setPresenter((SeatBuyPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SeatBuyPresenter Presenter) {
        // Stores the presenter without setting a dirty bit or requesting a rebind, since
        // executeBindings never reads mPresenter.
        this.mPresenter = Presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so both bindings are tied to one
        // owner.
        showBuyVisualSeatLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowBuyVisualSeatLayout((com.weltavan.niumowang.show.databinding.ShowBuyVisualSeatLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowBuyVisualSeatLayout(com.weltavan.niumowang.show.databinding.ShowBuyVisualSeatLayoutBinding ShowBuyVisualSeatLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and reports true. A change to any
        // single field returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change arriving during
            // executeBindingsOn sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(showBuyVisualSeatLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBuyVisualSeatLayout
    flag mapping end*/
}
