/*
 * loadData fetches an image code, and its authorization id is kept for getSmsCode, which sends it
 * with the typed image code. A sent SMS starts the view's countdown. smsCodeCheck then checks the
 * SMS code, and only its success leads to userDisabled, which disables the account, logs out
 * locally and opens the result screen. This presenter only ever turns the SMS and next inputs back
 * on, never off; each failure re-enables the matching input and shows the server reason.
 */
package com.weltavan.niumowang.user.unregister.vm;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.user.common.data.api.UserApi;
import com.weltavan.niumowang.user.common.data.entity.ImageVerifyEn;
import com.weltavan.niumowang.user.entity.api.SmsCodeEn;
import com.weltavan.niumowang.user.helper.UserTrackHelper;
import com.weltavan.niumowang.user.unregister.UnregisterResultActivity;

/**
 * Verifies the account phone (image code, then SMS code) and then disables the account.
 */
public class UnregisterStepTwoPresenter extends NMWPresenter<IUnregisterStepTwoView, IBaseModel> {

    /**
     * One request object is shared by the image, SMS, check and disable calls.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /* 图形验证码对应的授权 id, 发短信时带上 */
    private String authorizationId;

    public UnregisterStepTwoPresenter(IUnregisterStepTwoView uiView) {
        super(uiView, null);
    }

    public void loadData() {
        // The display event is tracked once per load, while getImgCode tracks a click on every
        // fetch, including this first one.
        UserTrackHelper.displayClickImageVerifyCode();
        getImgCode();
    }

    public void getImgCode() {
        UserTrackHelper.clickImageVerifyCode();
        // Disabled while a code is loading, so taps cannot stack requests.
        uiView.setImgCodeEnable(false);
        UserApi.INSTANCE.postImageVerify(httpNet, new MFRespListener<ImageVerifyEn>() {
            @Override
            public void onSuccess(@Nullable ImageVerifyEn data) {
                // The button is re-enabled before the null check, so a null answer still lets the
                // user ask for another image.
                uiView.setImgCodeEnable(true);
                if (data == null) return;
                // Only the latest image's id is kept; getSmsCode sends whatever is stored at the
                // time, or null if no image has arrived.
                authorizationId = data.getAuthorizationId();
                uiView.setImgCode(data.getCodeBitmap());
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                super.onFailure(statusCode, reason, t);
                uiView.setImgCodeEnable(true);
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    public void getSmsCode(String imgCode) {
        UserApi.INSTANCE.getImageVerifySendSms(httpNet, imgCode, authorizationId, new MFRespListener<SmsCodeEn>() {
            @Override
            public void onSuccess(@Nullable SmsCodeEn data) {
                // The encrypted phone number, the server message and whether sending succeeded are
                // tracked before the answer is acted on.
                UserTrackHelper.trackGetSmsCode(MFAccountService.INSTANCE.getEncryptCellphone(),
                        data == null ? null : data.getMessage(), data != null && data.isResult());
                // When the SMS is sent, the countdown starts and the SMS input is left as the view
                // has it.
                if (data != null && data.isResult()) {
                    uiView.startCountDown();
                    return;
                }
                // On a refusal or a null answer, the SMS input is turned back on so the user can
                // retry.
                uiView.setSmsCodeEnable(true);
                if (data != null) {
                    LuxToast.INSTANCE.showToast(data.getMessage());
                    // A wrong or expired image code needs a new image.
                    if (data.isRefreshImgCode()) {
                        uiView.clearImgCode();
                        // Fetching again disables the image button and replaces authorizationId
                        // with the new image's id.
                        getImgCode();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                super.onFailure(statusCode, reason, t);
                uiView.setSmsCodeEnable(true);
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    public void smsCodeCheck(String imgCode, String smsCode) {
        // Only the SMS code goes to the check; its success alone moves on to disabling the
        // account.
        UserApi.INSTANCE.checkImageVerifyCode(httpNet, smsCode, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) {
                userDisabled();
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                super.onFailure(statusCode, reason, t);
                uiView.setNextEnable();
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    private void userDisabled() {
        UserApi.INSTANCE.userDisabled(httpNet, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) {
                // The next button is re-enabled on both outcomes of the disable call.
                uiView.setNextEnable();
                // The account no longer exists, so the local login goes with it.
                MFAccountService.INSTANCE.logout();
                // The result screen gets true and no reason; this step then finishes, so back does
                // not return to it.
                UnregisterResultActivity.gotoUnregisterResultActivity(uiView.getContext(), true, null);
                uiView.getActivity().finish();
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                super.onFailure(statusCode, reason, t);
                uiView.setNextEnable();
                // On failure, the result screen gets false and the server reason, and this step
                // stays open underneath it.
                UnregisterResultActivity.gotoUnregisterResultActivity(uiView.getContext(), false, reason);
            }
        });
    }
}
