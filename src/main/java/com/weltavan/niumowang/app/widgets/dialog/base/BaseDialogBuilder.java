package com.weltavan.niumowang.app.widgets.dialog.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Builds a {@link BaseDialogFragment} of the given class: subclasses put their data in
 * {@link #prepareArguments()}, this class adds how the dialog is shown.
 */
public class BaseDialogBuilder {
    static final String ARG_SCALE = "base_dialog_scale";
    static final String ARG_SHOW_FROM_BOTTOM = "base_dialog_show_from_bottom";
    static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "base_dialog_cancelable_on_touch_outside";

    protected final Context mContext;
    protected final FragmentManager mFragmentManager;
    protected final Class<? extends BaseDialogFragment> mClass;

    private Double mScale;
    private boolean mShowFromBottom;
    private boolean mCancelableOnTouchOutside = true;

    public BaseDialogBuilder(Context context, FragmentManager fragmentManager, Class<? extends BaseDialogFragment> clazz) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mClass = clazz;
    }

    /** The dialog's width as a share of the screen width, 1 = full width; unset keeps the theme's width. */
    public BaseDialogBuilder setScale(double scale) {
        mScale = scale;
        return this;
    }

    public BaseDialogBuilder setShowFromBottom(boolean showFromBottom) {
        mShowFromBottom = showFromBottom;
        return this;
    }

    public BaseDialogBuilder setCancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    /** The dialog's arguments; subclasses add theirs to the Bundle this returns. */
    protected Bundle prepareArguments() {
        return new Bundle();
    }

    /** Creates the dialog and adds it without checking the manager's saved state. */
    public BaseDialogFragment showAllowingStateLoss() {
        BaseDialogFragment fragment = create();
        mFragmentManager.beginTransaction().add(fragment, mClass.getName()).commitAllowingStateLoss();
        return fragment;
    }

    private BaseDialogFragment create() {
        // Subclasses set the show options inside prepareArguments, so they are read after it.
        Bundle args = prepareArguments();
        if (mScale != null) {
            args.putDouble(ARG_SCALE, mScale);
        }
        args.putBoolean(ARG_SHOW_FROM_BOTTOM, mShowFromBottom);
        args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, mCancelableOnTouchOutside);
        Fragment fragment = mFragmentManager.getFragmentFactory().instantiate(mContext.getClassLoader(), mClass.getName());
        fragment.setArguments(args);
        return (BaseDialogFragment) fragment;
    }
}
