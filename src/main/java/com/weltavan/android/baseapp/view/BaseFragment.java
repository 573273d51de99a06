/*
 * Base fragment that owns a presenter, inflates its layout once and keeps it across view
 * recreation, and defers data loading until the fragment is shown. The presenter is created on
 * attach and receives each lifecycle step. init and initView run on the first onActivityCreated.
 * initData runs once, from onActivityCreated or from setUserVisibleHint, whichever first finds the
 * fragment visible.
 */
package com.weltavan.android.baseapp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.applog.tracker.Tracker;
import com.jaltebex.android.baseapp.view.IBaseUi;
import com.weltavan.android.baseapp.presenter.BasePresenter;

/**
 * 整个应用所有Fragment的基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseUi,ICommonView {
    private static final String TAG = "BaseFragment";
    /**
     * Static, so it is shared by every fragment; debug logging stays on unless this is changed.
     */
    public static boolean isDebug = true;
    private void printLog(String content){
        if(isDebug)Log.d(TAG,content+":time="+ System.currentTimeMillis());
    }

    /**
     * Kept after onDestroyView, so a recreated view hierarchy reuses this same inflated View.
     */
    protected View view;
    protected FragmentActivity activity;
    protected Context context;
    boolean hasLoadingView = false;
    /**
     * True from the first view setup until initData has run, which marks data still owed to the
     * user.
     */
    protected boolean isNeedLazyLoadData = false;
    protected P nmwPresenter;
    protected boolean isVisibleToUser;

    @Override
    public Context getContext() {
        // Returns the context saved in onAttach, so it is null before the first attach.
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printLog("onCreate");
        // A pager sets the hint before the fragment is created and a restored fragment gets its
        // saved hint back; a fragment added by a plain transaction keeps Fragment's default, true.
        isVisibleToUser = getUserVisibleHint();
        if(nmwPresenter!=null)nmwPresenter.onCreate();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Created only once per instance; a later re-attach reuses the existing presenter.
        if(nmwPresenter==null){nmwPresenter = createPresenter();}
        if(nmwPresenter!=null)nmwPresenter.onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        printLog("onSaveInstnceState");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if(nmwPresenter!=null)nmwPresenter.onCreateView();
        activity = getActivity();

        printLog("onCreateView");
        if (getLayoutRes() != 0) {
            if (view == null) {
                // Inflating without a parent means the root element's layout attributes are
                // ignored.
                view = inflater.inflate(getLayoutRes(), null);
            }
            ViewParent parent = view.getParent();
            // A reused view may still belong to the previous container. It is detached first,
            // because a view that already has a parent cannot be added again.
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
        } else {
            throw new IllegalArgumentException("layoutId不能为空");

        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(nmwPresenter!=null)nmwPresenter.onViewCreated();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        printLog("onActivityCreated");
        // getView now returns what onCreateView returned, which is the same cached view.
        view = getView();
        if(nmwPresenter!=null){
            nmwPresenter.init();
            nmwPresenter.onActivityCreate();
        }

        // init and initView run once per instance, even though onActivityCreated can run again
        // after the view is recreated.
        if (!hasLoadingView) {
            init();
            initView();
            hasLoadingView = true;
            isNeedLazyLoadData = true;

        }
        // initData is deferred until the fragment is visible. It runs here if it is already
        // visible, otherwise from setUserVisibleHint.
        if (isNeedLazyLoadData && isVisibleToUser) {
            isNeedLazyLoadData = false;
            initData();
        }
    }

    protected <T extends View> T findViewById(int rid){return view.findViewById(rid);}


    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
        printLog("onResume");
        // onResumeLoadingView needs the views built and the fragment visible. It also runs from
        // setUserVisibleHint when the hint turns true.
        if (hasLoadingView && isVisibleToUser) {
            onResumeLoadingView();
        }
        if (nmwPresenter != null) {
            nmwPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
        printLog("onPause");
        if(nmwPresenter!=null){nmwPresenter.onPause();}
    }


    @Override
    public void onDestroy() {
        if(nmwPresenter!=null)nmwPresenter.onDestory();
        super.onDestroy();
        printLog("onDestory");
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        printLog("onAttach");
        // Reached from super.onAttach(Context) when the host is an activity. On the first attach
        // the presenter is still null here, because it is created after that call.
        if(nmwPresenter!=null)nmwPresenter.onAttach();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(nmwPresenter!=null)nmwPresenter.onDestoryView();
        printLog("onDestoryView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(nmwPresenter!=null)nmwPresenter.onDetach();
        printLog("onDetach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this,isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        printLog("setUserVisiableHint:"+isVisibleToUser+" isNeedLazyLoadData:"+isNeedLazyLoadData+" isVisible:"+isVisible());
        // isVisible also requires the view to be attached to a window, so a hint that arrives
        // before that leaves loading to onActivityCreated. For example, a pager sets the hint to
        // false, then onActivityCreated builds the views and leaves the flag true. A later swipe
        // with the hint true runs initData once and clears the flag.
        if (isVisibleToUser && isNeedLazyLoadData && isVisible()) {
            initData();
            isNeedLazyLoadData = false;
        }
        if (isVisibleToUser && hasLoadingView) {
            onResumeLoadingView();
        }
    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
        printLog("onLowMemory");
    }


    @Override
    public  void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this,hidden);
        super.onHiddenChanged(hidden);
    }


    public void initData() {
    }

    public void initView() {
    }

    public void init() {

    }

    protected abstract P createPresenter();

    protected void onResumeLoadingView() {
    }

    protected abstract int getLayoutRes();

    @Override
    public FragmentManager getActivityFragmentManager() {
        // Uses the child manager, so fragments opened through this interface nest inside this
        // fragment.
        return getChildFragmentManager();
    }

    @Override
    public Bundle getBundle() {
        // Never null: missing arguments give a new empty Bundle that is not stored.
        Bundle bundle = getArguments();
        return bundle == null ? new Bundle() : bundle;
    }


}
