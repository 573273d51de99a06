/*
 * Base presenter that gets contexts from its view and offers an empty hook for tracking
 * properties.
 */
package com.weltavan.niumowang.app.base;

import android.content.Context;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.NMWAppHelper;

import org.json.JSONObject;

public class NMWPresenter<V extends ICommonView, M extends IBaseModel> extends BasePresenter<V, M> {

    public NMWPresenter(V uiView, M model) {
        super(uiView, model);
    }

    public Context getApplicationContext() {
        // Returns null when there is no view, otherwise the view's application context.
        if (uiView != null) return uiView.getContext().getApplicationContext();
        return null;
    }

    public Context getContext() {
        if (uiView != null) return uiView.getContext();
        // Without a view it falls back to NMWAppHelper's context instead of returning null.
        return NMWAppHelper.getContext();
    }

    public JSONObject getTraceProperties() {
        // Null means no extra properties, and the activity then starts from an empty object.
        return null;
    }
}
