/*
 * Accessors that give shared code a screen's activity, context, fragment manager and extras
 * bundle; BaseActivity and BaseFragment implement them.
 */
package com.weltavan.android.baseapp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public interface ICommonView {

    FragmentManager getActivityFragmentManager();


    Activity getActivity();


    Context getContext();


    Bundle getBundle();

}
