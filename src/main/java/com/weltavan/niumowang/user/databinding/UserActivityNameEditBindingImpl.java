/*
 * Implements the name-edit binding. The constructor maps the layout's views into fields, and
 * pending changes are kept as bits in mDirtyFlags. setPresenter sets 0x1 and invalidateAll sets
 * 0x2, and either bit makes the next executeBindings reattach the click listeners on the save
 * title and the delete icon. The two listener objects are created once and reused, with setValue
 * swapping the presenter they forward to. Each click also goes to the Sensors analytics helper. A
 * null presenter leaves both views with no click listener.
 */
package com.weltavan.niumowang.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavan.niumowang.user.BR;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.presenter.NameEditPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserActivityNameEditBindingImpl extends UserActivityNameEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the name input is found by id, at index 3; indices 0 to 2 (root, save title, delete
        // icon) are found by mapBindings through their binding tags, which is why the constructor
        // clears those tags.
        sViewsWithIds.put(R.id.user_name_editText, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private UserActivityNameEditBindingImpl.DeleteClickListener mPresenterDeleteEditNameClickAndroidViewViewOnClickListener;
    private UserActivityNameEditBindingImpl.SaveClickListener mPresenterSaveNameClickAndroidViewViewOnClickListener;

    public UserActivityNameEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root, save title, delete icon and name input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserActivityNameEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are watched, which is why onFieldChange simply returns
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (EditText) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleSave.setTag(null);
        this.userNameDeleteIv.setTag(null);
        setRootTag(root);
        // Schedules a first bind at once, so the listeners are cleared or set even if no presenter
        // has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because executeBindings tests the mask
                // 0x3, which covers both flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.presenter is accepted; other ids return false, so the caller learns the variable
        // does not belong to this layout.
        if (BR.presenter == variableId) {
            setPresenter((NameEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable NameEditPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        // Only schedules the rebind; the views change on the next bind pass, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setPresenter that arrives during
            // the bind marks a new change for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NameEditPresenter Presenter = mPresenter;
        UserActivityNameEditBindingImpl.DeleteClickListener PresenterDeleteEditNameClickAndroidViewViewOnClickListener = null;
        UserActivityNameEditBindingImpl.SaveClickListener PresenterSaveNameClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both locals stay null; for example, setPresenter(null)
                // sets 0x1, the mask 0x3 matches, and setOnClickListener(null) runs on both views.
                if (Presenter != null) {
                    // read Presenter::deleteEditNameClick
                    PresenterDeleteEditNameClickAndroidViewViewOnClickListener = (((mPresenterDeleteEditNameClickAndroidViewViewOnClickListener == null) ? (mPresenterDeleteEditNameClickAndroidViewViewOnClickListener = new UserActivityNameEditBindingImpl.DeleteClickListener()) : mPresenterDeleteEditNameClickAndroidViewViewOnClickListener).setValue(Presenter));
                    // read Presenter::saveNameClick
                    PresenterSaveNameClickAndroidViewViewOnClickListener = (((mPresenterSaveNameClickAndroidViewViewOnClickListener == null) ? (mPresenterSaveNameClickAndroidViewViewOnClickListener = new UserActivityNameEditBindingImpl.SaveClickListener()) : mPresenterSaveNameClickAndroidViewViewOnClickListener).setValue(Presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Runs whenever either flag was set, even if the presenter is the same object as
                // before.
                this.titleSave.setOnClickListener(PresenterSaveNameClickAndroidViewViewOnClickListener);
                this.userNameDeleteIv.setOnClickListener(PresenterDeleteEditNameClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class DeleteClickListener implements View.OnClickListener{
        private NameEditPresenter value;
        /**
         * Returns null for a null presenter so the caller clears the view's listener; here it is
         * only called with a non-null presenter.
         */
        public UserActivityNameEditBindingImpl.DeleteClickListener setValue(NameEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // value is non-null here, because the listener is only attached after setValue has
            // received a non-null presenter.
            this.value.deleteEditNameClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class SaveClickListener implements View.OnClickListener{
        private NameEditPresenter value;
        public UserActivityNameEditBindingImpl.SaveClickListener setValue(NameEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.saveNameClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
