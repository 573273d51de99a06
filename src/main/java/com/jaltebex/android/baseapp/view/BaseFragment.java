/*
 * Base fragment that forwards its lifecycle to a presenter. It inflates one root view from
 * getLayoutRes, caches it and binds it with ButterKnife. It runs init and initView once, then
 * initData the first time the fragment is both set up and visible to the user. hasLoadingView
 * marks the one-time setup, isNeedLazyLoadData marks a pending data load, and isVisibleToUser
 * mirrors the user-visible hint. onActivityCreated and setUserVisibleHint both check these flags,
 * so initData runs in whichever comes last. The presenter is created in onAttach, and its
 * callbacks follow the matching fragment stages.
 */
package com.jaltebex.android.baseapp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.weltavan.android.baseapp.presenter.BasePresenter;

/**
 * Fragment父类
 */

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseUi, ICommonView {
    private static final String TAG = "BaseFragment";
    protected P nmwPresenter;
    protected boolean isVisibleToUser;
    Unbinder unbinder;
    protected View view;
    protected FragmentActivity activity;
    protected Context context;
    /**
     * Static and true by default, so every fragment logs its lifecycle unless this is switched
     * off.
     */
    public static boolean isDebug = true;
    boolean hasLoadingView = false;
    protected boolean isNeedLazyLoadData = false;

    private void printLog(String logContent) {
        if (isDebug) {
            LogUtils.d(TAG, logContent + ":time=" + System.currentTimeMillis());
        }
    }

    public BaseFragment() {

    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printLog("onCreate");
        // Takes any visibility hint set before creation, such as one set by a pager.
        isVisibleToUser = getUserVisibleHint();
        // On the first creation the presenter already exists, because onAttach runs before
        // onCreate.
        if (nmwPresenter != null)
            nmwPresenter.onCreate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Created once; the same presenter is kept across later attaches.
        if (nmwPresenter == null)
            nmwPresenter = createPresenter();
        if (nmwPresenter != null)
            nmwPresenter.onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        printLog("onSaveInstnceState");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (nmwPresenter != null)
            nmwPresenter.onCreateView();

        activity = getActivity();
        printLog("onCreateView");
        // A layout id of 0 is rejected with an exception.
        if (getLayoutRes() == 0) {
            throw new IllegalArgumentException("layoutId不能为空");
        }

        // The cached view is reused when the view is recreated, so a back-stack return keeps the
        // same widgets and state; inflating with a null parent ignores the layout params of the
        // XML root.
        if (this.view == null)
            this.view = inflater.inflate(getLayoutRes(), null);
        unbinder = ButterKnife.bind(this, view);
        ViewParent vp = view.getParent();
        // A view that still has a parent cannot be added to the new container, so it is detached
        // from the old one first.
        if (vp != null && vp instanceof ViewGroup) {
            ((ViewGroup) vp).removeView(view);
        }
        return this.view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (nmwPresenter != null)
            nmwPresenter.onViewCreated();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        printLog("onActivityCreated");
        view = getView();
        if (nmwPresenter != null) {
            // The presenter's init runs on every onActivityCreated, while the subclass's init and
            // initView run only once because of hasLoadingView.
            nmwPresenter.init();
            nmwPresenter.onActivityCreate();
        }
        if (!hasLoadingView) {
            init();
            initView();
            hasLoadingView = true;
            isNeedLazyLoadData = true;
        }
        // Example: in a pager page that is not yet shown, the hint is false, so the flag becomes
        // true but initData is skipped; later setUserVisibleHint(true) with isVisible() true calls
        // initData and clears the flag.
        if (isNeedLazyLoadData && isVisibleToUser) {
            isNeedLazyLoadData = false;
            initData();
        }
    }


    protected View findViewById(int focusId) {
        // Valid only after onCreateView has set view.
        return view.findViewById(focusId);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        printLog("onResume");
        // The hook fires only after the one-time setup, and only while the fragment is visible to
        // the user.
        if (hasLoadingView && isVisibleToUser) {
            onResumeLoadingView();
        }
        if (nmwPresenter != null)
            nmwPresenter.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        printLog("onPause");
        if (nmwPresenter != null)
            nmwPresenter.onPause();
    }

    protected void onResumeLoadingView() {

    }


    @Override
    public void onDestroy() {
        // The presenter is destroyed before super, and the ButterKnife bindings are released after
        // it.
        if (nmwPresenter != null)
            nmwPresenter.onDestory();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        printLog("onDestory");
    }


    @Override
    public void onAttach(Activity activity) {
        // androidx's onAttach(Context) reaches this method through its super call. On the first
        // attach the presenter is still null there, so it is skipped; on a later attach with the
        // kept presenter, both methods notify it.
        super.onAttach(activity);
        printLog("onAttach");
        if (nmwPresenter != null)
            nmwPresenter.onAttach();
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (nmwPresenter != null)
            nmwPresenter.onDestoryView();
        printLog("onDestoryView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (nmwPresenter != null)
            nmwPresenter.onDetach();
        printLog("onDetach");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        printLog("setUserVisiableHint:" + isVisibleToUser + " isNeedLazyLoadData:" + isNeedLazyLoadData + " isVisible:" + isVisible());
        // isVisible() also requires the view to be added, not hidden and attached to a window, so
        // a hint that arrives earlier leaves the load to onActivityCreated.
        if (isVisibleToUser && isNeedLazyLoadData && isVisible()) {
            initData();
            isNeedLazyLoadData = false;
        }
        // Each time the fragment becomes visible after setup, the resume hook runs again.
        if (isVisibleToUser && hasLoadingView) {
            onResumeLoadingView();
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        printLog("onLowMemory");
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    protected abstract int getLayoutRes();


    @Override
    public FragmentManager getActivityFragmentManager() {
        // Returns this fragment's child manager, not the activity's, so fragments added through it
        // are nested in this fragment.
        return getChildFragmentManager();
    }

    @Override
    public Bundle getBundle() {
        // Never null: without arguments, a fresh empty Bundle is returned.
        Bundle bundle = this.getArguments();
        return bundle != null ? bundle : new Bundle();
    }
}
