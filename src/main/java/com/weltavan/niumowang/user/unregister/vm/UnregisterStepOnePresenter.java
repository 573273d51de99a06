/*
 * getAgreement fetches the agreement, keeps it and passes its HTML content to the view. Both
 * tracking calls send that kept agreement, so they send null if the load has not finished, failed
 * or returned nothing. onConfirmClick opens the verification step only when the user has agreed.
 */
package com.weltavan.niumowang.user.unregister.vm;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.entity.AgreementsItemEn;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.user.common.data.api.UserApi;
import com.weltavan.niumowang.user.helper.UserTrackHelper;
import com.weltavan.niumowang.user.unregister.UnregisterStepTwoActivity;

/**
 * Loads the unregister agreement and moves on to the verification step once it is agreed.
 */
public class UnregisterStepOnePresenter extends NMWPresenter<IUnregisterStepOneView, IBaseModel> {

    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Null until a load succeeds with data; it stays null on a failure.
     */
    private AgreementsItemEn agreement;

    public UnregisterStepOnePresenter(IUnregisterStepOneView uiView) {
        super(uiView, null);
    }

    public void getAgreement() {
        UserApi.INSTANCE.postAgreementByType(httpNet, new MFRespListener<AgreementsItemEn>() {
            @Override
            public void onSuccess(@Nullable AgreementsItemEn data) {
                // This is stored before the null check, so a null answer replaces any agreement
                // kept earlier.
                agreement = data;
                if (data != null) {
                    uiView.loadHtml(data.getAgreementContent());
                }
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                super.onFailure(statusCode, reason, t);
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    public void clickUserUnregisterAgreement(boolean isAgree) {
        UserTrackHelper.clickUserUnregisterAgreement(agreement, isAgree);
    }

    public void onConfirmClick(boolean isAgree) {
        // The confirm tap is tracked before the agreement check, so refusals are recorded too.
        UserTrackHelper.confirmUserUnregister(agreement, isAgree);
        if (!isAgree) {
            // Without agreement, the user is told to agree first and stays on this screen.
            LuxToast.INSTANCE.showToast("请先阅读并同意注销协议");
            return;
        }
        // This screen is not finished, so it stays on the back stack under the verification step.
        uiView.getActivity().startActivity(new Intent(uiView.getActivity(), UnregisterStepTwoActivity.class));
    }
}
