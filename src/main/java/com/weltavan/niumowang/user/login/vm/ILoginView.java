/*
 * Defines the screen callbacks the login presenter drives: SMS countdown and send-button state,
 * login button text and enablement, image code input and bitmap, the agreement list, and
 * continuing after agreement confirmation.
 */
package com.weltavan.niumowang.user.login.vm;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.module.api.entity.AgreementsItemEn;

import java.util.List;

public interface ILoginView  extends ICommonView {
    void startCountDown();

    void setSendMsgEnabled(boolean enable);

    void setLoginBtn(String text, boolean enabled);
    /**
     * 获取图形验证码
     * @return 图形验证码
     */
    String getLoginImgCodeStr();

    void setImgCode(Bitmap bitmap);

    void setupAgreements(@NonNull List<AgreementsItemEn> agreements);

    void agreeProtocolAndNext();
}
