/*
 * Callbacks through which UnregisterStepTwoPresenter drives the verification screen: image code,
 * SMS countdown and the enabled state of its inputs.
 */
package com.weltavan.niumowang.user.unregister.vm;

import android.graphics.Bitmap;

import com.weltavan.android.baseapp.view.ICommonView;

public interface IUnregisterStepTwoView extends ICommonView {
    void startCountDown();

    void setImgCode(Bitmap bitmap);

    void setNextEnable();

    void setImgCodeEnable(boolean enabled);

    void setSmsCodeEnable(boolean enabled);

    void clearImgCode();
}
