/*
 * Drives the SMS-code login screen: it validates input, asks the model for an SMS code, falls back
 * to an image verification code when the server requires one, and logs in with the cached
 * agreements. init reads a pass-through Serializable from the launching intent, and after a
 * successful login that object goes back in the OK result before the activity finishes. Agreements
 * are fetched through loadData and kept in a field read by both the confirmation dialog and the
 * login request. The isNeedPhotoCode flag, set only after the server returns an image code, makes
 * the image code mandatory in both the send and login checks.
 */
package com.weltavan.niumowang.user.login.vm;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.compat.MobileCompatUtil;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.api.api.CommonUserApi;
import com.weltavan.module.api.entity.AgreementsEn;
import com.weltavan.module.api.entity.AgreementsItemEn;
import com.weltavan.module.api.entity.VerifyCodeResultEn;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.utils.LLogServiceUtil;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.UserEn;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.UserManager;
import com.weltavan.niumowang.user.common.track.UserTrackImpl;
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn;
import com.weltavan.niumowang.user.helper.UserTrackHelper;
import com.weltavan.niumowang.user.login.LoginActivity;
import com.weltavan.niumowang.user.login.dialog.LoginAgreementConfirmDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginPresenter extends NMWPresenter<ILoginView,ILoginModel> {
    public static final String TAG = "LoginPresenter";
    /**
     * Separate from the model's network handle; it carries only the agreements request and is
     * cancelled in onDestory.
     */
    private MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Stays null until the agreements request returns a non-empty list; until then startLogin
     * sends an empty list and the dialog receives null.
     */
    private AgreementsEn agreement;
    /**
     * The same key reads the incoming extra and writes the result extra, so the caller gets its
     * value back under the key it used.
     */
    private static final String KEY_INTENT_DATA = "intent:data";
    private Serializable passThroughObject;
    /**
     * Once set to true it is never reset in this class, so the image code stays required for the
     * rest of the screen's life.
     */
    private boolean isNeedPhotoCode = false;

    public LoginPresenter(ILoginView activity) {
        super(activity, new LoginModel(activity.getActivity()));
    }

    @Override
    public void init() {
        Intent intent = uiView.getActivity().getIntent();
        if(intent!=null){
            passThroughObject = intent.getSerializableExtra(KEY_INTENT_DATA);
        }
    }

    public void loadData() {
        getAgreements();
    }

    private void getAgreements() {
        CommonUserApi.INSTANCE.userAgreements(httpNet,new MFRespListener<AgreementsEn>() {
            @Override
            public void onSuccess(@Nullable AgreementsEn en) throws Throwable {
                // A null or empty response leaves the previous agreement and the view untouched.
                if (en != null && ArrayUtils.isNotEmpty(en.getAgreements())) {
                    agreement = en;
                    uiView.setupAgreements(en.getAgreements());
                }
            }
        });
    }

    public void sendSmsCode(final String cellphone, String imgCodeStr) {
        if (!MobileCompatUtil.validateCellPhone(cellphone)) {
            LuxToast.INSTANCE.showToast("手机号格式不正确");
            LLogServiceUtil.INSTANCE.trackWarn("手机号格式不正确");
            return;
        }
        // Enforced only after the server has demanded an image code; before that an empty code
        // passes.
        if (isNeedPhotoCode && TextUtils.isEmpty(imgCodeStr)) {
            LuxToast.INSTANCE.showToast(uiView.getActivity().getString(R.string.login_img_code_hint));
            return;
        }
        // Disabled before the request so repeated taps cannot send again; both failure paths
        // re-enable it, while success leaves it disabled and starts the countdown.
        uiView.setSendMsgEnabled(false);
        // The image code sent is read again from the view; the imgCodeStr argument is used only
        // for the emptiness check above.
        model.sendSmsCode(cellphone, uiView.getLoginImgCodeStr(),new MFRespListener<VerifyCodeResultEn>() {
            @Override
            public void onSuccess(@Nullable VerifyCodeResultEn en) throws Throwable {
                boolean success = false;
                // A null body or a false result counts as failure: the button is re-enabled and
                // the user is asked to retry.
                if (en != null && en.getResult()) {
                    success = true;
                }
                if (success) {
                    uiView.startCountDown();
                    uiView.setLoginBtn("登录", true);
                } else {
                    uiView.setSendMsgEnabled(true);
                    LuxToast.INSTANCE.showToast("请重试");
                }
                trackGetSmsCode(cellphone, "", success);
            }

            @Override
            public void onFailure(int errorCode, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(errorCode, message, throwable);
                uiView.setSendMsgEnabled(true);
                // the server asks for an image verify code
                if (15012012 == errorCode) {
                    // The fetched response sets isNeedPhotoCode only when the server says a code
                    // is needed, so the next send requires it.
                    getPhotoCode(cellphone);
                }
                trackGetSmsCode(cellphone, message, false);
                LuxToast.INSTANCE.showToast(message);
            }
        });
    }

    public void getPhotoCode(final String cellphone) {
        model.getPhotoCode(cellphone, new MFRespListener<PhotoCodeEn>() {
            @Override
            public void onSuccess(@Nullable PhotoCodeEn en) throws Throwable {
                // A response saying no image code is needed changes nothing, so isNeedPhotoCode
                // stays false.
                if (en != null && en.isNeed()) {
                    isNeedPhotoCode = true;
                    uiView.setLoginBtn("登录", true);
                    displayClickImageVerifyCode();
                    uiView.setImgCode(en.getPhotoBitmap());
                }
            }

            @Override
            public void onFailure(int errorCode, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(errorCode, message, throwable);
                LogUtils.e(TAG,"error:"+throwable);
            }
        });
    }

    public void login(boolean isAgreeProtocol, String cellphone, String smsCode, String imgCodeStr) {
        // Input checks run before the agreement check, so the dialog only appears for otherwise
        // valid input; its confirm callback goes to the view's agreeProtocolAndNext rather than
        // logging in here.
        if (checkInterceptLogin(cellphone, smsCode, imgCodeStr)) return;
        if(!isAgreeProtocol){
            showAgreementAgreeDialog();
            return;
        }
        startLogin(cellphone, smsCode);
    }

    private void showAgreementAgreeDialog() {
        // agreement may still be null here if the agreements request has not succeeded.
        LoginAgreementConfirmDialog.Companion.newInstance(agreement,()->{
            //同意
            uiView.agreeProtocolAndNext();
            return null;
        }).show(uiView.getActivityFragmentManager());
    }

    /**
     * Returns true when login must stop; checks run as phone present, phone valid, image code if
     * required, then SMS code, and only the first failure is shown, so an empty phone with an
     * empty SMS code shows just the phone prompt.
     */
    private boolean checkInterceptLogin(String cellphone, String smsCode, String imgCodeStr) {
        if (StringUtils.isEmpty(cellphone)) {
            LuxToast.INSTANCE.showToast("请输入11位手机号");
            LLogServiceUtil.INSTANCE.trackWarn("请输入11位手机号");
            return true;
        }
        if (!MobileCompatUtil.validateCellPhone(cellphone)) {
            LuxToast.INSTANCE.showToast("手机号格式不正确");
            LLogServiceUtil.INSTANCE.trackWarn("手机号格式不正确");
            return true;
        }
        if (isNeedPhotoCode && StringUtils.isEmpty(imgCodeStr)) {
            LuxToast.INSTANCE.showToast("请输入图形码");
            LLogServiceUtil.INSTANCE.trackWarn("请输入图形码");
            return true;
        }
        if (StringUtils.isEmpty(smsCode)) {
            LuxToast.INSTANCE.showToast("请输入短信验证码");
            LLogServiceUtil.INSTANCE.trackWarn("请输入短信验证码");
            return true;
        }
        return false;
    }

    private void startLogin(String cellphone, String smsCode) {
        // Only the failure path re-enables the button, since success finishes the activity.
        uiView.setLoginBtn("登录中...", false);
        // Copies the cached agreements into a new list; without cached agreements an empty list is
        // sent.
        List<AgreementsItemEn> agreements = new ArrayList<>();
        if (agreement != null && agreement.getAgreements() != null) {
            agreements.addAll(agreement.getAgreements());
        }
        model.login(cellphone, smsCode, agreements, new MFRespListener<UserEn>() {
            @Override
            public void onSuccess(@Nullable UserEn en) throws Throwable {
                // Runs for every successful response, including a null body, before tracking and
                // before the activity is finished; the new-user toast needs a non-null user.
                UserManager.get().loginSuccess(en);
                if (en != null && en.isNew()) {
                    LuxToast.INSTANCE.showToast("领取成功！可在“我的优惠券”中查看使用");
                }
                trackLoginOrRegister(en,smsCode);
                setResultDataAndFinish(en);
            }

            @Override
            public void onFailure(int errorCode, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(errorCode, message, throwable);
                LLogServiceUtil.INSTANCE.trackWarn("登录login:failure:" + message + " code:" + errorCode);
                LuxToast.INSTANCE.showToast(message);
                uiView.setLoginBtn("登录", true);
            }
        });
    }

    private void setResultDataAndFinish(UserEn en) {
        // The result is always RESULT_OK and carries the pass-through object only when the
        // launching intent had one.
        Intent resData = new Intent();
        if(passThroughObject!=null){
            resData.putExtra(KEY_INTENT_DATA,passThroughObject);
        }
        Activity activity = uiView.getActivity();
        activity.setResult(Activity.RESULT_OK,resData);
        activity.finish();
    }

    public void trackClickImageVerifyCode() {
        UserTrackHelper.trackClickImageVerifyCode();
    }

    private void displayClickImageVerifyCode() {
        UserTrackHelper.displayClickImageVerifyCode();
    }

    private void trackLoginOrRegister(UserEn user, String smsCode) {
        UserTrackImpl.INSTANCE.trackLoginOrRegister(user, smsCode);
    }

    /**
     * errorCodeMessage is the server message on failure and an empty string on success.
     */
    private void trackGetSmsCode(String phoneNum, String errorCodeMessage, boolean isRequestSuc) {
        UserTrackHelper.trackGetSmsCode(phoneNum, errorCodeMessage,isRequestSuc);
    }

    @Override
    public void onDestory() {
        // Cancels this presenter's agreements handle after the base teardown; the model's handle
        // is cancelled only through its own cancelHttpRequest.
        super.onDestory();
        httpNet.cancelAll();
    }
}
