/*
 * Fetches the list of complaint problem types over the network, keeps it, and answers questions
 * about which of those items are selected. getComplaintDesc must succeed first: until then the
 * stored list is null, so isSelectedTags, getTagIds and getTagName return false, an empty list and
 * an empty string. All three read the isSelected flag on the stored items, so they see selection
 * only as it is set on these same item objects.
 */
package com.weltavan.niumowang.show.complaint.vm;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.module.api.api.CommonUserDataApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespBaseEnListener;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.ProblemEn;

import java.util.ArrayList;
import java.util.List;

public class ComplaintModel extends NMWModel implements IComplaintModel {


    /**
     * Replaced on each successful fetch; stays null until the first one.
     */
    private List<ProblemEn> problemEnList;
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public ComplaintModel(Context context) {
        super(context);
    }

    @Override
    public void getComplaintDesc(MFRespListener<ArrayList<ProblemEn>> responseListener) {
        CommonUserDataApi.INSTANCE.getHelpProblemList(httpNet, "VENUE_ORDER_COMPLAINT", 0, null, new MFRespBaseEnListener<ArrayList<ProblemEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<ProblemEn> problemEns) throws Throwable {
                // Stored before forwarding, so the caller's onSuccess can already query selection.
                problemEnList = problemEns;
                responseListener.onSuccess(problemEns);
            }

            @Override
            public void onFailure(int i, @Nullable String s, @Nullable Throwable throwable) throws Throwable {
                // The base handling runs first, then the failure goes to the caller unchanged; the
                // stored list is left as it was.
                super.onFailure(i, s, throwable);
                responseListener.onFailure(i, s, throwable);
            }
        });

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
    public List<String> getTagIds() {
        // Ids come out in list order; with nothing selected or no list the result is empty, never
        // null.
        List<String> ids = new ArrayList<>();
        if (ArrayUtils.isNotEmpty(problemEnList)) {
            for (ProblemEn problemEn : problemEnList) {
                if (problemEn.isSelected()) {
                    ids.add(problemEn.getId());
                }
            }
        }
        return ids;
    }

    @Override
    public String getTagName() {
        if (ArrayUtils.isNotEmpty(problemEnList)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < problemEnList.size(); i++) {
                if (problemEnList.get(i).isSelected()) {
                    // Separators go only between names, e.g. items A (selected), B, C (selected)
                    // give "A,C".
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(problemEnList.get(i).getName());
                }
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

}
