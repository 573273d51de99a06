/*
 * Model contract for the complaint screen: load the problem types through a callback, then read
 * their selection as a flag, ids or joined names.
 */
package com.weltavan.niumowang.show.complaint.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.ProblemEn;

import java.util.ArrayList;
import java.util.List;

public interface IComplaintModel extends IBaseModel {
    void getComplaintDesc(MFRespListener<ArrayList<ProblemEn>> problemEnMFRespListener);

    boolean isSelectedTags();

    List<String> getTagIds();

    String getTagName();

}
