/*
 * Presents the seller-evaluation screen. It loads the list of comment labels into the view, and it
 * submits a comment that the caller builds as a key-value map. Both requests share one HTTP client
 * field, and results go back to the view through uiView. A plain NMWModel built from the view's
 * activity serves as the model.
 */
package com.weltavan.niumowang.order.checkin.presenter;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.api.CommonUserDataApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.CSRLabelEn;
import com.weltavan.niumowang.order.checkin.view.IEvaluationSellerView;

import java.util.ArrayList;
import java.util.Map;

public class EvaluationSellerPresenter extends NMWPresenter<IEvaluationSellerView, IBaseModel> {
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public EvaluationSellerPresenter(IEvaluationSellerView iEvaluationSellerView) {
        super(iEvaluationSellerView, new NMWModel(iEvaluationSellerView.getActivity()));
    }

    public void loadTagList() {
        CommonUserDataApi.INSTANCE.getCommentLabels(httpNet, new MFRespListener<ArrayList<CSRLabelEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<CSRLabelEn> data) throws Throwable {
                // Only onSuccess is overridden here, and the data, which may be null, goes
                // straight to the view.
                uiView.setCSRLabel(data);
            }
        });
    }

    public void commitOrderComment(Map<String, Object> map) {
        CommonUserDataApi.INSTANCE.submitComment(httpNet, map, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) throws Throwable {
                uiView.commitOrderCommentSuccess();
            }

            @Override
            public void onFailure(int httpCode, @Nullable String errCode, @Nullable Throwable errDescribe) throws Throwable {
                super.onFailure(httpCode, errCode, errDescribe);
                // The error code string itself is shown as the toast text, and then the view is
                // told that the submit failed.
                LuxToast.INSTANCE.showToast(errCode);
                uiView.commitFail();
            }
        });
    }
}
