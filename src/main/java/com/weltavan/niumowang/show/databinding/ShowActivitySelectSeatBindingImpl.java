/*
 * Binds the seat-selection screen's views and its nested seat-list binding, and keeps that nested
 * binding in step with this one. The constructor maps the inflated tree into a 25-slot array,
 * hands the slots to the parent class, then links the included seat layout to this binding as its
 * container. Invalidation, pending-binding checks, lifecycle owner and execution of bindings are
 * each passed on to that included binding, so both refresh together. Dirty state is kept in
 * mDirtyFlags, and every read or write of it happens under this object's lock.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.BR;
import com.weltavan.niumowang.show.showbooking.selectseat.presenter.SelectSeatPresenter;

public class ShowActivitySelectSeatBindingImpl extends ShowActivitySelectSeatBinding {

    /**
     * Describes the single included layout: slot 1 hosts it, and its binding is placed in slot 2
     * of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed slot in the bindings array; slots 3 to 24 come from the ids
     * below, while slots 0 to 2 are filled without ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 25 must match the slot count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"show_select_visual_seat_layout"},
            new int[] {2},
            new int[] {R.layout.show_select_visual_seat_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_session_info_card_view, 3);
        sViewsWithIds.put(R.id.iv_select_seat_back, 4);
        sViewsWithIds.put(R.id.showSessionNameLl, 5);
        sViewsWithIds.put(R.id.tv_show_session_name, 6);
        sViewsWithIds.put(R.id.tv_show_name, 7);
        sViewsWithIds.put(R.id.iv_select_session_expand, 8);
        sViewsWithIds.put(R.id.show_ticket_count_ll, 9);
        sViewsWithIds.put(R.id.tv_select_num, 10);
        sViewsWithIds.put(R.id.iv_select_num_expand, 11);
        sViewsWithIds.put(R.id.webview, 12);
        sViewsWithIds.put(R.id.pickSeatTips, 13);
        sViewsWithIds.put(R.id.tipsArron, 14);
        sViewsWithIds.put(R.id.vr_image_view, 15);
        sViewsWithIds.put(R.id.vr_image_view_title, 16);
        sViewsWithIds.put(R.id.content_root_layout, 17);
        sViewsWithIds.put(R.id.drag_top_view, 18);
        sViewsWithIds.put(R.id.drag_widget_layout, 19);
        sViewsWithIds.put(R.id.seat_mode_filter_layout, 20);
        sViewsWithIds.put(R.id.zoneNameTv, 21);
        sViewsWithIds.put(R.id.sortModePriceTv, 22);
        sViewsWithIds.put(R.id.sortModeSeatTv, 23);
        sViewsWithIds.put(R.id.replace_root_layout, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ShowActivitySelectSeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 25-slot array indexed as set up in the static
        // block; a view that is not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ShowActivitySelectSeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included seat layout binding, which
        // onFieldChange handles as field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (com.weltavan.niumowang.show.databinding.ShowSelectVisualSeatLayoutBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.webkit.WebView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // Slots 0 and 1 are the outer frame and the linear layout that hosts the include; their
        // tags are cleared once mapping is done.
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        // Links the included binding to this one as its container; showBuyVisualSeatLayout is
        // assigned only by the super call, so this must come after it.
        setContainedBinding(this.showBuyVisualSeatLayout);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones initial value with the single
                // 0x4 bit; any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x4L;
        }
        // Passes the invalidation on to the included layout so its views are rebound too.
        showBuyVisualSeatLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, under the lock; the included binding is asked only when
        // this one has nothing pending.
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
        // Only the presenter id is accepted; any other id returns false and changes nothing. A
        // value that is not a SelectSeatPresenter makes the cast throw ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((SelectSeatPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SelectSeatPresenter Presenter) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings here never reads mPresenter.
        this.mPresenter = Presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        showBuyVisualSeatLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included seat layout; any other id reports no change.
            case 0 :
                return onChangeShowBuyVisualSeatLayout((com.weltavan.niumowang.show.databinding.ShowSelectVisualSeatLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowBuyVisualSeatLayout(com.weltavan.niumowang.show.databinding.ShowSelectVisualSeatLayoutBinding ShowBuyVisualSeatLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property of the included binding returns false.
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
            // Flags are cleared before the work, so a change that arrives during execution sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Flushes the included binding's pending updates as part of this pass.
        executeBindingsOn(showBuyVisualSeatLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
