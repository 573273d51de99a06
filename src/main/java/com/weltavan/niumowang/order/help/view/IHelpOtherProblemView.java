/*
 * Callbacks a presenter uses to drive the other-problems screen: filling the problem tags,
 * enabling the confirm button, reading the typed text and reporting success.
 */
package com.weltavan.niumowang.order.help.view;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.ProblemEn;

import java.util.List;

public interface IHelpOtherProblemView extends ICommonView {


    void initProblemsType(List<ProblemEn> otherProblemsEn);

    void setSelectedTags(boolean selectedTag);

    void helpSuccess(String value);

    String getContent();

    void setConfirmEnable(boolean b);
}
