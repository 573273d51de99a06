/*
 * Drives the complaint screen: it loads the problem types through the model, reports tag selection
 * to the view, uploads one picked image at a time, and submits the complaint. init must run before
 * submitComplaint, because it reads the order id from the view's bundle. Submission sends that id
 * with the model's selected tag ids and the view's image list. After onDestory, loaded problem
 * types are dropped and requests on this presenter's httpNet are cancelled.
 */
package com.weltavan.niumowang.show.complaint.vm;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.module.api.api.CommonUserDataApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespBaseEnListener;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.network.uploadfile.UploadFileImpl;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.ProblemEn;
import com.weltavan.niumowang.app.entity.api.TipBoolenEn;

import java.util.ArrayList;
import java.util.List;

public class ComplaintPresenter extends NMWPresenter<IComplaintView, IComplaintModel> {

    private String orderId;
    private boolean destroyed;
    /**
     * Used for complaint submission; the model keeps its own separate instance.
     */
    private MFHttpNet httpNet = new MFHttpNet(null);
    private final UploadFileImpl uploadFileImpl = new UploadFileImpl();


    public ComplaintPresenter(IComplaintView view) {
        super(view, new ComplaintModel(view.getActivity()));
    }

    @Override
    public void init() {
        super.init();
        // Null if the bundle has no "orderId" entry.
        orderId = uiView.getBundle().getString("orderId");

    }

    public void loadData() {
        // Only success is handled; a failure takes the listener's inherited onFailure, and an
        // empty or null list never reaches the view.
        model.getComplaintDesc(new MFRespBaseEnListener<ArrayList<ProblemEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<ProblemEn> problemEns) throws Throwable {
                if (!destroyed && ArrayUtils.isNotEmpty(problemEns)) {
                    uiView.initProblemsType(problemEns);
                }
            }
        });
    }

    public void submitComplaint(String content) {
        // A null or empty order id fails at once, with no request and no toast.
        if (TextUtils.isEmpty(orderId)) {
            uiView.commitFail();
            return;
        }
        CommonUserDataApi.INSTANCE.v1Comments(httpNet, orderId, content, model.getTagIds(), uiView.getImages(), new MFRespListener<TipBoolenEn>() {
            @Override
            public void onSuccess(@Nullable TipBoolenEn tipBoolen) throws Throwable {
                // A reply with result false counts as failure and shows the reply's comment; a
                // null reply shows a fixed message.
                if (tipBoolen != null && tipBoolen.isResult()) {
                    uiView.commitComplaintSuccess();
                } else {
                    LuxToast.INSTANCE.showToast(tipBoolen == null ? "数据为空" : tipBoolen.getComment());
                    uiView.commitFail();
                }
            }

            @Override
            public void onFailure(int i, @Nullable String s, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(i, s, throwable);
                LuxToast.INSTANCE.showToast(s);
                uiView.commitFail();
            }
        });
    }

    public void onClickTag() {
        uiView.setSelectedTags(model.isSelectedTags());
    }

    public boolean isSlelected() {
        return model.isSelectedTags();
    }

    public void uploadImage(String imgUrl) {
        // The uploader takes a list, so the single path is wrapped; only the first returned URL is
        // used.
        List<String> imgList = new ArrayList<>();
        imgList.add(imgUrl);
        uploadFileImpl.uploadImageList(imgList, "",
                strings -> {
                    if (strings != null && !strings.isEmpty()) {
                        uiView.setUploadImage(strings.get(0));
                    } else {
                        uiView.commitFail();
                    }
                    return null;
                }, mfNetError -> {
                    uiView.commitFail();
                    return null;
                });
    }

    @Override
    public void onDestory() {
        super.onDestory();
        destroyed = true;
        httpNet.cancelAll();
    }

}
