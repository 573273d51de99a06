/*
 * Base fragment that drives the same prepare, initViews and setupData hooks as NMWActivity, but
 * from onActivityCreated, once the view exists. onCreateView asks the subclass for its layout id
 * through initLayout and inflates it. onActivityCreated stores the view as rootView, creates the
 * network client and runs the hooks in order. findView searches rootView, so it works only from
 * onActivityCreated on. The remaining overrides only log each lifecycle step under the subclass's
 * name.
 */
package com.weltavan.niumowang.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.android.libnet.NetClient;
import com.weltavan.android.libnet.volley.VolleyNetClient;

/**
 * 页面生命周期，等同于Fragment生命周期
 * onCreate(); 页面第一次创建的时候调用，主要是一些初始化的逻辑，例如初始化一些全局变量等
 * onCreateView(); 创建视图,返回的是view，因此可以直接调用findViewById并且能正确找到
 * onResume(); 当页面展示出来时会调用，因此可以在这里初始化一些操作，eg 页面统计
 * onPause(); 当页面隐藏时调用
 * onDestroy(); 页面销毁的时候调用，因此可以在这里释放一些资源
 * ...
 * i.e onAttach() -> onCreate() -> onCreateView() -> onActivityCreated()
 * -> onStart() -> onResume() -> ... ->onPause()->onStop -> onDestroyView() -> onDestroy() ->onDetach()
 */
public abstract class NMWFragment extends Fragment implements PageLifecycleCallbacks{

    protected View rootView;
    protected NetClient helper;
    protected int layoutId;
    public Activity activity;
    /**
     * Evaluated per instance, so it holds the concrete subclass's simple name, for example
     * HistorySearchFragment.
     */
    public String tag = getClass().getSimpleName();

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    protected abstract void initLayout(Bundle savedInstanceState);

    protected void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    protected void initHelper(){
        // Created only once per fragment instance, even if onActivityCreated runs again.
        if(helper == null) {
            helper = new VolleyNetClient(activity, tag);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView = getView();

        initHelper();
        prepare();
        initViews();
        setupData();

        Log.i(tag, "onActivityCreated");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i(tag, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(tag, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(tag, "onCreateView");
        this.activity = getActivity();
        initLayout(savedInstanceState);
        // 0 means initLayout never called setLayoutId, since the field starts at 0.
        if (layoutId == 0) {
            throw new IllegalArgumentException("layoutId不能为空");
        }
        // 已有rootView时直接复用
        if (rootView != null) {
            // rootView is set only in onActivityCreated, so the view is reused only when this same
            // instance builds its view again.
            return rootView;
        } else {
            return inflater.inflate(layoutId, container, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(tag, "onDestroy");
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
    public void onPause() {
        super.onPause();
        Log.i(tag, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(tag, "onResume");
    }

}
