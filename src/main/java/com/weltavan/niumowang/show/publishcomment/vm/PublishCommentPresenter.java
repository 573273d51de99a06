/*
 * Drives the comment publishing screen: each public method starts one asynchronous request through
 * the model or UploadFileImpl and routes the outcome back to the view. Each success maps to its
 * own view callback. Failures of the upload and of the three submit calls all end in commitFail,
 * and the submits also toast the server message. Label loading only toasts on failure, and
 * loadCommentInfo relies on the listener's default failure handling, so neither reaches the view
 * on error. The model is built from view.getActivity(), so the view must supply an activity at
 * construction.
 */
package com.weltavan.niumowang.show.publishcomment.vm;

import androidx.annotation.Nullable;

import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.network.uploadfile.UploadFileImpl;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.CSRLabelEn;
import com.weltavan.niumowang.app.entity.api.ShowUserComment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PublishCommentPresenter extends NMWPresenter<IPublishCommentView, IPublishCommentModel> {
    /**
     * A single uploader kept for the presenter's lifetime and reused by every uploadImage call.
     */
    private final UploadFileImpl uploadFile = new UploadFileImpl();
    public PublishCommentPresenter(IPublishCommentView view) {
        super(view, new PublishCommentModel(view.getActivity()));
    }

    /**
     * Uploads one local file by wrapping it in a one-element list. Only the first returned path
     * reaches setUploadImage: a result of [url] yields url. A null or empty result is handled like
     * an error and calls commitFail.
     */
    public void uploadImage(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        // The empty string is passed through unchanged. Both lambdas return null because the
        // callback types declare a return value.
        uploadFile.uploadImageList(list, "", imgList -> {
            if (imgList == null || imgList.isEmpty()) {
                uiView.commitFail();
            } else {
                uiView.setUploadImage(imgList.get(0));
            }
            return null;
        }, exception -> {
            uiView.commitFail();
            return null;
        });
    }

    public void loadCSRInfos(){
        model.getTicketGotCSRLabels(new MFRespListener<ArrayList<CSRLabelEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<CSRLabelEn> data) throws Throwable {
                // data is forwarded even when null, so setCSRLabel must tolerate a null list.
                uiView.setCSRLabel(data);
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable error) throws Throwable {
                // Base handling runs first, then the message is toasted. The view gets no failure
                // callback, so a failed label load changes nothing else on screen.
                super.onFailure(code, message, error);
                LuxToast.INSTANCE.showToast(message);
            }
        });
    }

    public void commitOrderComment(Map<String,Object> params) {
        model.commitOrderComment(params, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) throws Throwable {
                uiView.commitOrderCommentSuccess();
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable error) throws Throwable {
                super.onFailure(code, message, error);
                LuxToast.INSTANCE.showToast(message);
                // On every failed submit, commitFail is called after the toast, and the show and
                // update submits do the same.
                uiView.commitFail();
            }
        });
    }

    public void commitShowComment(HashMap<String, Object> params) {
        model.commitShowComment(params, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) throws Throwable {
                uiView.commitShowCommentSuccess();
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable error) throws Throwable {
                super.onFailure(code, message, error);
                LuxToast.INSTANCE.showToast(message);
                uiView.commitFail();
            }
        });
    }

    /**
     * The argument order is swapped when calling the model: the UUID comes first there.
     */
    public void updateShowComment(HashMap<String, Object> params, String showUserCommentUUID) {
        model.updateShowComment(showUserCommentUUID, params,new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) throws Throwable {
                uiView.updateCommentSuccess();
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable error) throws Throwable {
                super.onFailure(code, message, error);
                LuxToast.INSTANCE.showToast(message);
                uiView.commitFail();
            }
        });
    }



    /**
     * Fetches an existing comment for editing. Only onSuccess is overridden, so a failure shows no
     * toast and reaches no view callback beyond what the base listener does.
     */
    public void loadCommentInfo(String uuid){
        model.loadCommentInfo(uuid, new MFRespListener<ShowUserComment>() {
            @Override
            public void onSuccess(@Nullable ShowUserComment data) throws Throwable {
                // data may be null, which is why setEditCommentInfo takes a @Nullable argument.
                uiView.setEditCommentInfo(data);
            }
        });
    }

}
