/*
 * Contract for a model that fetches problem options through a listener, then reports the cached
 * list, the selected ids, the selected names as text, and whether anything is selected.
 */
package com.weltavan.niumowang.order.help.model;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.ProblemEn;

import java.util.ArrayList;
import java.util.List;

public interface IHelpOtherProblemModel extends IBaseModel {
    List<String> getSubTags();

    List<ProblemEn> getProblemEnList();

    boolean isSelectedTags();

    String getSubTagsContent();

    void getOtherProblemDetail(MFRespListener<ArrayList<ProblemEn>> responseListener);
}
