/*
 * Loads a list of help problem options and derives selection results from it.
 * getOtherProblemDetail requests the list, caches it in problemEnList and forwards it to the
 * caller's listener. The three selection readers then scan that cached list by each item's
 * selected flag, so they reflect whatever the last successful response stored.
 */
package com.weltavan.niumowang.order.help.model.impl;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.module.api.api.CommonUserDataApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.ProblemEn;
import com.weltavan.niumowang.order.help.model.IHelpOtherProblemModel;

import java.util.ArrayList;
import java.util.List;

public class HelpOtherProblemModel extends NMWModel implements IHelpOtherProblemModel {
    public HelpOtherProblemModel(Context context) {
        super(context);
    }

    /**
     * Replaced as a whole by each successful response; getProblemEnList returns this same
     * reference, so selection changes made through it are what the readers see.
     */
    private List<ProblemEn> problemEnList;

    @Override
    public List<ProblemEn> getProblemEnList() {
        return this.problemEnList;
    }

    @Override
    public List<String> getSubTags() {
        List<String> picker = new ArrayList<>();
        if (ArrayUtils.isNotEmpty(problemEnList)) {
            for (ProblemEn problemEn : problemEnList) {
                if (problemEn.isSelected()) {
                    picker.add(problemEn.getId());
                }
            }
        }
        return picker;
    }

    @Override
    public boolean isSelectedTags() {
        if (ArrayUtils.isNotEmpty(problemEnList)) {
            for (ProblemEn problemEn : problemEnList) {
                if (problemEn.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getSubTagsContent() {
        // Example: for items A (selected), B and C (selected), the result is "A,C"; a comma is
        // added only when the builder already holds text, so there is no leading or trailing
        // separator.
        String cpName = "";
        if (ArrayUtils.isNotEmpty(problemEnList)) {
            StringBuilder cpNameBuilder = new StringBuilder();
            for (int i = 0; i < problemEnList.size(); i++) {
                if (problemEnList.get(i).isSelected()) {
                    if (cpNameBuilder.length() > 0) {
                        cpNameBuilder.append(",");
                    }
                    cpNameBuilder.append(problemEnList.get(i).getName());
                }
            }
            cpName = cpNameBuilder.toString();
        }
        return cpName;
    }

    @Override
    public void getOtherProblemDetail(MFRespListener<ArrayList<ProblemEn>> responseListener) {
        CommonUserDataApi.INSTANCE.getHelpProblemList(new MFHttpNet(null),
                "VENUE_HELP", 0, "VENUE_HELP_OTHER_SUB", new MFRespListener<ArrayList<ProblemEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<ProblemEn> problemEnList) throws Throwable {
                // The cache is set before the caller is notified, so the caller's success handler
                // can already use the selection readers on the new list.
                HelpOtherProblemModel.this.problemEnList = problemEnList;
                responseListener.onSuccess(problemEnList);
            }

            @Override
            public void onFailure(int code, @Nullable String content, @Nullable Throwable t) throws Throwable {
                // Runs the base listener's failure handling first, then forwards the same code,
                // content and throwable, leaving the cached list unchanged.
                super.onFailure(code, content, t);
                responseListener.onFailure(code, content, t);
            }
        });
    }
}
