/*
 * Backs the name-edit screen through its binding. One handler clears the text field; the other
 * checks the trimmed nickname and PUTs it to the logged-in user's info endpoint. On success the
 * activity finishes with RESULT_OK; on failure the server's reason is shown as a toast and the
 * screen stays open.
 */
package com.weltavan.niumowang.user.presenter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.network.ApiV2Url;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.user.databinding.UserActivityNameEditBinding;
import com.weltavan.niumowang.user.view.DataBindingView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saves the edited nickname to the user's info and closes the screen with RESULT_OK.
 */
public class UserNameEditPresenter extends NMWPresenter<DataBindingView<UserActivityNameEditBinding>, IBaseModel> implements NameEditPresenter {

    /**
     * Created with a null context and reused for every save.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public UserNameEditPresenter(DataBindingView<UserActivityNameEditBinding> uiView) {
        super(uiView, null);
    }

    @Override
    public void deleteEditNameClick(View view) {
        uiView.getDataBinding().userNameEditText.setText("");
    }

    @Override
    public void saveNameClick(View view) {
        // Trimming makes a name of only spaces count as empty and drops leading and trailing
        // spaces before sending.
        String name = uiView.getDataBinding().userNameEditText.getText().toString().trim();
        // An empty name shows a toast and sends nothing.
        if (name.isEmpty()) {
            LuxToast.INSTANCE.showToast("昵称不能为空");
            return;
        }
        String api = ApiV2Url.INSTANCE.getApiUrl(String.format("/userapi/user/%s/info", NMWAppManager.get().getLoginUserId()));
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("nickname", name);
        httpNet.put(api, params, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) {
                Activity activity = uiView.getActivity();
                // No intent is attached, so the new name is not returned to the caller.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                // The screen and the edited text stay, so the user can save again.
                super.onFailure(statusCode, reason, t);
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }
}
