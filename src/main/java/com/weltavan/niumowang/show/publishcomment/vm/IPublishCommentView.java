/*
 * Callbacks that the presenter invokes on the comment screen once an upload or a network request
 * finishes.
 */
package com.weltavan.niumowang.show.publishcomment.vm;

import androidx.annotation.Nullable;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.CSRLabelEn;
import com.weltavan.niumowang.app.entity.api.ShowUserComment;

import java.util.List;

public interface IPublishCommentView extends ICommonView {

    /**
     * 上传图片返回
     *
     * @param filePath
     */
    void setUploadImage(String filePath);

    /**
     * The list may be null, because the presenter forwards the response data without checking it.
     */
    void setCSRLabel(List<CSRLabelEn> dataList);

    void commitOrderCommentSuccess();

    void commitShowCommentSuccess();

    /**
     * Shared failure callback, called for a failed image upload and for a failed order, show or
     * update submission.
     */
    void commitFail();

    /**
     * 编辑评论数据时需要调用
     *
     * @param commentEn
     */
    void setEditCommentInfo(@Nullable ShowUserComment commentEn);

    /**
     * 编辑评论，成功
     */
    void updateCommentSuccess();
}
