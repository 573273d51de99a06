/*
 * Screen callbacks for the complaint presenter: it shows problem types and selection state, reads
 * the images to send, and reports upload and submission results.
 */
package com.weltavan.niumowang.show.complaint.vm;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.ProblemEn;

import java.util.List;

public interface IComplaintView extends ICommonView {


    void initProblemsType(List<ProblemEn> problemEnList);

    void setSelectedTags(boolean slelected);

    String getContent();
    //提交投诉
    void commitComplaintSuccess();

    void commitFail();

    List<String> getImages();
    void setUploadImage(String url);


}
