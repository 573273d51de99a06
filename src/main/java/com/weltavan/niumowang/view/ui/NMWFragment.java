/*
 * Base fragment that builds its view from a layout id the subclass sets in parseArguments. It runs
 * initPresenter, initViews and loadData once per instance, in onActivityCreated after rootView is
 * set. Later returns call onLazyLoad: on each resume except the first one after setup, and
 * whenever the fragment becomes visible to the user while it is already set up and visible.
 * Lifecycle steps are logged under the class name.
 */
package com.weltavan.niumowang.view.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.android.utility.utils.app.LogUtils;

public abstract class NMWFragment extends Fragment implements BaseView {
    protected View rootView;
    boolean initialized = false;
    private boolean justLoaded = false;
    protected abstract void parseArguments(Bundle bundle);
    protected int layoutId;
    public String tag = getClass().getSimpleName();
    public Activity activity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(tag, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(tag, "onCreateView");
        activity = getActivity();
        // Receives getArguments(), which may be null.
        parseArguments(getArguments());
        // parseArguments must call setLayoutId; a layoutId of 0 throws here.
        if(layoutId == 0){
            throw new IllegalArgumentException("layoutId不能为空");
        }
        // A view kept from an earlier onActivityCreated is returned instead of inflating again, so
        // the views set up by initViews are reused.
        return rootView != null ? rootView : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView = getView();
        Log.i(tag, "onActivityCreated");
        // Nothing here resets initialized, so recreating the view does not repeat setup.
        if(!initialized) {
            initPresenter();
            initViews();
            loadData();
            initialized = true;
            // justLoaded lets the next onResume skip onLazyLoad, since loadData has just run.
            justLoaded = true;
        }
    }

    protected void onLazyLoad(){}

    protected View findView(int id){
        // Works only after onActivityCreated has set rootView; before that rootView is null.
        return rootView.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(justLoaded){
            justLoaded = false;
        }else if(initialized){
            onLazyLoad();
        }
        Log.i(tag, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(tag, "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(tag, "onDestroy");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i(tag, "onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(tag, "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(tag, "onDetach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i(tag, "setUserVisiableHint:" + isVisibleToUser);
        if(isVisibleToUser && initialized && isVisible()){
            onLazyLoad();
        }
    }

    protected void setLayoutId(int layoutId){
        this.layoutId = layoutId;
    }
}
