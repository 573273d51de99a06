/*
 * Sends feedback text to the server and keeps an unsent draft in SettingPreference. commit checks
 * the text, records a tracking event and posts it; on success it clears the stored draft and
 * finishes the activity. destory is called while the activity is destroyed and stores the given
 * text as the new draft unless a send has succeeded. initData pushes any stored draft back into
 * the view.
 */
package com.weltavan.niumowang.other.feedback.vm;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.module.api.api.CommonUserDataApi;
import com.weltavan.module.manager.sp.SettingPreference;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.other.helper.OtherTrackHelper;

public class FeedbackPresenter extends NMWPresenter<IFeedbackView, IFeedbackModel> {
    public FeedbackPresenter(IFeedbackView uiView) {
        super(uiView, new FeedbackModel(uiView.getActivity()));
    }

    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Set only in the success callback; once true, destory no longer writes the draft.
     */
    boolean isSendFeedbackSuccess = false;
    public void commit(String message){
        if (StringUtils.isEmpty(message)) {
            LuxToast.INSTANCE.showToast("数据不能为空");
            return;
        }
        // Tracked before the request, so the event is recorded even when the post fails.
        OtherTrackHelper.trackSubmitComment(message, MTLScreenTrackEnum.FEEDBACK.getScreenUrl());
        CommonUserDataApi.INSTANCE.postClientComment(httpNet,message,new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) throws Throwable {
                LuxToast.INSTANCE.showToast("感谢您的反馈！");
                // Set before finish(), because finishing leads to the activity's onDestroy calling
                // destory, which must already see the send as done.
                isSendFeedbackSuccess = true;
                SettingPreference.getInstance().setFeedBackContent("");
                uiView.getActivity().finish();
            }
            @Override
            public void onFailure(int errorCode, @Nullable String errorMessage, @Nullable Throwable tr) throws Throwable {
                super.onFailure(errorCode, errorMessage, tr);
                // Shows the message from the failed response.
                LuxToast.INSTANCE.showToast(errorMessage);
            }
        });
    }

    public void initData() {
        String feedBackContent = SettingPreference.getInstance().getFeedBackContent();
        if (!TextUtils.isEmpty(feedBackContent)) {
            uiView.setPreFeedback(feedBackContent);
        }
    }

    public void destory(String content) {
        super.onDestory();
        // Without this check, the text that was just sent would be saved again as a draft after
        // the success handler cleared it.
        if(!isSendFeedbackSuccess) {
            SettingPreference.getInstance().setFeedBackContent(content);
        }
    }
}
