/*
 * Gives the user info screens the UserDetailInfoEn held by UserDetailInfoManager, and sends sex
 * changes to the logged-in user's info endpoint. setUserSex PUTs a single "sex" parameter through
 * MFHttpNet; on success it updates the manager before calling the listener.
 */
package com.weltavan.niumowang.user.model.impl;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.module.network.ApiV2Url;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.user.common.manager.UserDetailInfoManager;
import com.weltavan.niumowang.user.entity.api.UserDetailInfoEn;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user's details as the info screens last loaded them (UserDetailInfoManager), and saving the
 * user's sex to the user's info.
 */
public class UserInfoPresenter {
    /**
     * Created once from the constructor's context and used for every request.
     */
    private final MFHttpNet httpNet;

    public UserInfoPresenter(Context context) {
        httpNet = new MFHttpNet(context);
    }

    public UserDetailInfoEn getUserDetailInfo() {
        // Reads the manager's copy; no request is made here.
        return UserDetailInfoManager.Companion.getInstance().getUserDetailInfo();
    }

    /** Sex codes: 1 man, 2 woman. On success the cached details take the new value. */
    public void setUserSex(final int sex, final ResponseListener listener) {
        // The path is built from the logged-in user id, so a user must be logged in.
        String api = ApiV2Url.INSTANCE.getApiUrl(String.format("/userapi/user/%s/info", NMWAppManager.get().getLoginUserId()));
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("sex", sex);
        httpNet.put(api, params, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) {
                // The cache changes before the listener runs, so a listener that reads
                // getUserDetailInfo sees the new sex.
                UserDetailInfoManager.Companion.getInstance().setUserSex(sex);
                listener.onSuccess(data, null);
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                // On failure the cache is left unchanged and the values are passed on unaltered.
                listener.onFailure(statusCode, reason, t);
            }
        });
    }
}
