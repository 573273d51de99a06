/*
 * Contract the seller-evaluation presenter uses to read the star grade and chosen tag names, hand
 * over label groups, and report submission results.
 */
package com.weltavan.niumowang.order.checkin.view;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.CSRLabelEn;

import java.util.List;

public interface IEvaluationSellerView extends ICommonView {

    Number getGrade();

    String getSubLabelNames();

    void setCSRLabel(List<CSRLabelEn> csrLabels);

    void commitOrderCommentSuccess();

    void commitFail();
}
