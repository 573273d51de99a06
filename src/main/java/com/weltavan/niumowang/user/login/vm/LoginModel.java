/*
 * Implements ILoginModel by forwarding each call to a shared API object together with this model's
 * own MFHttpNet instance, so every request it starts goes through one network handle.
 * cancelHttpRequest cancels that handle's requests after the base class cancels its own, letting
 * the owner stop all pending SMS, image code and login requests in one call.
 */
package com.weltavan.niumowang.user.login.vm;

import android.content.Context;

import com.weltavan.module.api.api.CommonOpenApi;
import com.weltavan.module.api.entity.AgreementsItemEn;
import com.weltavan.module.api.entity.VerifyCodeResultEn;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.UserEn;
import com.weltavan.niumowang.user.common.data.api.UserApi;
import com.weltavan.niumowang.user.common.data.api.UserOpenApi;
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn;

import java.util.List;

public class LoginModel extends NMWModel implements ILoginModel {
    /**
     * Private and never handed out, so its pending requests can be cancelled only through
     * cancelHttpRequest.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public LoginModel(Context mContext) {
        super(mContext);
    }

    @Override
    public void sendSmsCode(String cellPhone, String imgCodeStr, MFRespListener<VerifyCodeResultEn> listener) {
        CommonOpenApi.INSTANCE.sendVerifyCode(httpNet, cellPhone, imgCodeStr, listener);
    }

    @Override
    public void getPhotoCode(String cellphone, MFRespListener<PhotoCodeEn> listener) {
        UserOpenApi.INSTANCE.getPhotoCode(httpNet, cellphone, listener);
    }

    @Override
    public void login(String cellphone, String smsCode, List<AgreementsItemEn> agreements, MFRespListener<UserEn> listener) {
        UserApi.INSTANCE.login(httpNet, cellphone, smsCode, agreements, listener);
    }

    @Override
    public void cancelHttpRequest() {
        super.cancelHttpRequest();
        httpNet.cancelAll();
    }
}
