/*
 * Declares the network calls behind comment publishing: fetching labels, submitting an order
 * comment, creating or updating a show comment, and loading an existing comment for editing. Every
 * method is asynchronous and reports through the given MFRespListener instead of returning a
 * value.
 */
package com.weltavan.niumowang.show.publishcomment.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.CSRLabelEn;
import com.weltavan.niumowang.app.entity.api.ShowUserComment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface IPublishCommentModel extends IBaseModel {

    /**
     * 获取工单标签
     *
     * @param listener 监听
     */
    void getTicketGotCSRLabels(MFRespListener<ArrayList<CSRLabelEn>> listener);

    /**
     * 提交订单评论信息
     *
     * @param params
     * @param listener
     */
    void commitOrderComment(Map<String, Object> params, MFRespListener<Object> listener);

    void commitShowComment(HashMap<String, Object> params, MFRespListener<Object> listener);

    /**
     * showCommentUUID identifies which existing comment the params apply to, and it is passed
     * separately from params.
     */
    void updateShowComment(String showCommentUUID, HashMap<String, Object> params, MFRespListener<Object> listener);

    void loadCommentInfo(String uuid, MFRespListener<ShowUserComment> listener);

}
