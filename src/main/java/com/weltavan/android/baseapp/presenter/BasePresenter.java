package com.weltavan.android.baseapp.presenter;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.baseapp.view.ICommonView;

/**
 * Presenter of the base activity/fragment. The host calls the lifecycle hooks below in its own
 * lifecycle order; subclasses override the ones they need. onDestory cancels the model's requests.
 */
public abstract class BasePresenter<V extends ICommonView, M extends IBaseModel> {

    protected V uiView;
    protected M model;

    public BasePresenter(V uiView, M model) {
        this.uiView = uiView;
        this.model = model;
    }

    public void init() {
    }

    public void onCreate() {
    }

    public void onAttach() {
    }

    public void onCreateView() {
    }

    public void onViewCreated() {
    }

    public void onActivityCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestoryView() {
    }

    public void onDetach() {
    }

    public void onDestory() {
        if (model != null) {
            model.cancelHttpRequest();
        }
    }
}
