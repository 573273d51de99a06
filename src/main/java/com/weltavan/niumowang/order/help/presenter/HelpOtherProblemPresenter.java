/*
 * Drives the free-text help screen for an on-site order problem. init reads the chosen problem and
 * the order from the view's arguments. loadData asks the model for problem sub-types and passes a
 * non-empty list to the view. submitComment posts the text and the model's selected sub-tags as an
 * order support record. The tag methods and submitComment share selection state only through the
 * model.
 */
package com.weltavan.niumowang.order.help.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.module.api.api.CommonUserDataApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.ProblemEn;
import com.weltavan.niumowang.app.entity.api.TipBoolenEn;
import com.weltavan.niumowang.order.help.model.IHelpOtherProblemModel;
import com.weltavan.niumowang.order.help.model.impl.HelpOtherProblemModel;
import com.weltavan.niumowang.order.help.view.IHelpOtherProblemView;
import com.weltavan.niumowang.order.helper.OrderTrackHelper;

import java.util.ArrayList;

public class HelpOtherProblemPresenter extends NMWPresenter<IHelpOtherProblemView, IHelpOtherProblemModel> {
    private OrderEn orderEn;
    private ProblemEn problemEn;

    private final MFHttpNet httpNet = new MFHttpNet(null);

    public HelpOtherProblemPresenter(IHelpOtherProblemView view) {
        super(view, new HelpOtherProblemModel(view.getActivity()));
    }

    @Override
    public void init() {
        super.init();
        Bundle bundle = uiView.getBundle();
        // Either value may be missing from the bundle. submitComment checks both for null before
        // sending anything, so init must run first.
        problemEn = (ProblemEn) bundle.getSerializable("helpOtherProblem");
        orderEn = (OrderEn) bundle.getSerializable("helpOtherOrderId");
    }

    public void loadData() {
        model.getOtherProblemDetail(new MFRespListener<ArrayList<ProblemEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<ProblemEn> problemLists) throws Throwable {
                // A null or empty list leaves the view alone, so it is never asked to draw an
                // empty set of types.
                if (ArrayUtils.isNotEmpty(problemLists)) {
                    uiView.initProblemsType(problemLists);
                }
            }
        });
    }

    public void submitComment(String content) {
        if (problemEn == null || orderEn == null) {
            return;
        }
        // The tracking event is sent before the request and uses the view's current text, while
        // the request sends the content argument.
        OrderTrackHelper.trackClickCommitCustomVenueHelp(uiView.getActivity(), orderEn, uiView.getContent(), model.getSubTagsContent());
        CommonUserDataApi.INSTANCE.recordOrderSupport(httpNet, orderEn.getOrderOID(), problemEn.getId(), model.getSubTags(), content, new MFRespListener<TipBoolenEn>() {
            @Override
            public void onSuccess(@Nullable TipBoolenEn tipBoolenEn) throws Throwable {
                // The confirm control is turned back on on success and on failure, including when
                // the server reports a negative result.
                uiView.setConfirmEnable(true);
                if (tipBoolenEn == null || !tipBoolenEn.isResult()) {
                    return;
                }
                uiView.helpSuccess(tipBoolenEn.getComment());
            }

            @Override
            public void onFailure(int code, @Nullable String msg, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, msg, throwable);
                LuxToast.INSTANCE.showToast(msg);
                uiView.setConfirmEnable(true);
            }
        });
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }

    public void onClickTag() {
        uiView.setSelectedTags(model.isSelectedTags());
    }

    public boolean isSelectedTag() {
        return model.isSelectedTags();
    }
}
