/*
 * Declares the network operations the login flow needs: requesting an SMS code with an optional
 * image code, fetching an image verification code for a cellphone, and logging in with the SMS
 * code and accepted agreements, each reporting asynchronously through an MFRespListener.
 */
package com.weltavan.niumowang.user.login.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.entity.AgreementsItemEn;
import com.weltavan.module.api.entity.VerifyCodeResultEn;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.UserEn;
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn;

import java.util.List;

public interface ILoginModel extends IBaseModel {
    void sendSmsCode(String cellPhone, String imgCodeStr, MFRespListener<VerifyCodeResultEn> listener);

    void getPhotoCode(String cellphone, MFRespListener<PhotoCodeEn> listener);

    void login(String cellphone, String smsCode, List<AgreementsItemEn> agreements, MFRespListener<UserEn> listener);
}
