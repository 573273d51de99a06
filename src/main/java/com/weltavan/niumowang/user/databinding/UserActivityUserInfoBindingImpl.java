/*
 * Connects a UserInfoPresenter to the user-info screen so that tapping the icon, name, sex,
 * birthday or city row calls the matching presenter method. The static id table and the
 * constructor place each view into a fixed slot and hand those slots to the base class's view
 * fields. dirtyFlags records pending work: setPresenter sets bit 0x1 and invalidateAll sets bit
 * 0x2, and each of them requests a rebind. executeBindings later takes and clears the flags under
 * the lock, then gives the five row layouts listeners that point at the current presenter. Each
 * listener calls the presenter first and then reports the click to the analytics helper.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.weltavan.niumowang.user.BR;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.presenter.UserInfoPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserActivityUserInfoBindingImpl extends UserActivityUserInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to slots 6 to 14. Slots 0 to 5 hold
     * the six layouts that do have bindings, so there are 15 slots in all, which is the count
     * passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pullrefreshLayout, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.user_info_icon_sdv, 8);
        sViewsWithIds.put(R.id.user_info_name_tv, 9);
        sViewsWithIds.put(R.id.user_info_sex_tv, 10);
        sViewsWithIds.put(R.id.user_info_birthday_tv, 11);
        sViewsWithIds.put(R.id.user_info_city_tv, 12);
        sViewsWithIds.put(R.id.user_info_cellphone_layout, 13);
        sViewsWithIds.put(R.id.user_info_cellphone_tv, 14);
    }
    // listeners
    private SexClickListener sexClickListener;
    private NameClickListener nameClickListener;
    private CityClickListener cityClickListener;
    private BirthdayClickListener birthdayClickListener;
    private IconClickListener iconClickListener;

    // dirty flag
    private  long dirtyFlags = -1L;

    public UserActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-entry array from the view tree, and the private constructor then
        // casts each entry into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. This matches onFieldChange, which always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.weltavan.android.libview.NMWObservableScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // The six bound layouts (slots 0 to 5) had their tags used during mapping; the tags are
        // reset to null once the layouts are placed.
        this.userInfoBirthdayLayout.setTag(null);
        this.userInfoCityLayout.setTag(null);
        this.userInfoIconLayout.setTag(null);
        this.userInfoMainLayout.setTag(null);
        this.userInfoNameLayout.setTag(null);
        this.userInfoSexLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass sets every listener even if
        // setPresenter is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Plain assignment is enough because
                // executeBindings treats 0x2 like any other change under its 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether presenter change or full invalidation, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // presenter is the only variable this layout accepts. Any other id returns false, so the
        // caller can tell the variable was not applied.
        if (BR.presenter == variableId) {
            setPresenter((UserInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable UserInfoPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. For example, calling invalidateAll and then setPresenter
            // leaves flags at 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock. A setPresenter call made while binding
        // runs sets a fresh bit and triggers another pass, and that change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserInfoPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterUserSexClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUserNameClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUserCityClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUserBirthdayClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUserIconClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the work. After setPresenter alone, flags are 0x1 and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2 and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // The five listener objects are created on first use and kept afterwards; later
                // passes only swap their presenter through setValue. When presenter is null, all
                // five locals stay null.
                if (presenter != null) {
                    // read presenter::userSexClick
                    presenterUserSexClickAndroidViewViewOnClickListener = (((sexClickListener == null) ? (sexClickListener = new SexClickListener()) : sexClickListener).setValue(presenter));
                    // read presenter::userNameClick
                    presenterUserNameClickAndroidViewViewOnClickListener = (((nameClickListener == null) ? (nameClickListener = new NameClickListener()) : nameClickListener).setValue(presenter));
                    // read presenter::userCityClick
                    presenterUserCityClickAndroidViewViewOnClickListener = (((cityClickListener == null) ? (cityClickListener = new CityClickListener()) : cityClickListener).setValue(presenter));
                    // read presenter::userIconClick
                    presenterUserIconClickAndroidViewViewOnClickListener = (((iconClickListener == null) ? (iconClickListener = new IconClickListener()) : iconClickListener).setValue(presenter));
                    // read presenter::userBirthdayClick
                    presenterUserBirthdayClickAndroidViewViewOnClickListener = (((birthdayClickListener == null) ? (birthdayClickListener = new BirthdayClickListener()) : birthdayClickListener).setValue(presenter));
                }
        }
        // Under the same mask, each layout receives its listener. When the presenter is null, this
        // passes null and removes any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.userInfoBirthdayLayout.setOnClickListener(presenterUserBirthdayClickAndroidViewViewOnClickListener);
            this.userInfoCityLayout.setOnClickListener(presenterUserCityClickAndroidViewViewOnClickListener);
            this.userInfoIconLayout.setOnClickListener(presenterUserIconClickAndroidViewViewOnClickListener);
            this.userInfoNameLayout.setOnClickListener(presenterUserNameClickAndroidViewViewOnClickListener);
            this.userInfoSexLayout.setOnClickListener(presenterUserSexClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SexClickListener implements android.view.View.OnClickListener{
        private UserInfoPresenter value;
        /**
         * Returns null when given a null presenter. The view then gets no listener at all, rather
         * than one whose onClick would call a method on null.
         */
        public SexClickListener setValue(UserInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter, then reports it to the analytics helper. The
            // other four listener classes follow the same order.
            this.value.userSexClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern as SexClickListener, but routes to userNameClick.
     */
    public static class NameClickListener implements android.view.View.OnClickListener{
        private UserInfoPresenter value;
        public NameClickListener setValue(UserInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.userNameClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern, but routes to userCityClick.
     */
    public static class CityClickListener implements android.view.View.OnClickListener{
        private UserInfoPresenter value;
        public CityClickListener setValue(UserInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.userCityClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern, but routes to userBirthdayClick.
     */
    public static class BirthdayClickListener implements android.view.View.OnClickListener{
        private UserInfoPresenter value;
        public BirthdayClickListener setValue(UserInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.userBirthdayClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern, but routes to userIconClick.
     */
    public static class IconClickListener implements android.view.View.OnClickListener{
        private UserInfoPresenter value;
        public IconClickListener setValue(UserInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.userIconClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
