/*
 * Implements the comment model by delegating each call to CommonUserDataApi or ShowApi, passing
 * its own MFHttpNet and the caller's listener through unchanged. Label lookups and order comments
 * go through CommonUserDataApi, while creating, updating and loading show comments go through
 * ShowApi. Nothing is cached or transformed here, so each listener receives exactly what the API
 * object delivers.
 */
package com.weltavan.niumowang.show.publishcomment.vm;

import android.content.Context;

import com.weltavan.module.api.api.CommonUserDataApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.CSRLabelEn;
import com.weltavan.niumowang.app.entity.api.ShowUserComment;
import com.weltavan.niumowang.show.common.data.api.ShowApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PublishCommentModel extends NMWModel implements IPublishCommentModel{
    /**
     * One MFHttpNet per model instance, created with a null argument and shared by every request
     * this model issues.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    public PublishCommentModel(Context context) {
        super(context);
    }


    @Override
    public void getTicketGotCSRLabels(MFRespListener<ArrayList<CSRLabelEn>> listener) {
        CommonUserDataApi.INSTANCE.getCommentLabels(httpNet, listener);
    }

    @Override
    public void commitOrderComment(Map<String, Object> params, MFRespListener<Object> listener) {
        CommonUserDataApi.INSTANCE.submitComment(httpNet, params, listener);
    }

    @Override
    public void commitShowComment(HashMap<String, Object> params, MFRespListener<Object> listener) {
        ShowApi.INSTANCE.commitShowComment(httpNet, params, listener);

    }

    @Override
    public void updateShowComment(String showCommentUUID, HashMap<String, Object> params, MFRespListener<Object> listener) {
        ShowApi.INSTANCE.updateShowComment(httpNet, showCommentUUID, params, listener);
    }


    @Override
    public void loadCommentInfo(String uuid, final MFRespListener<ShowUserComment> listener){
        // Loading goes through loadOrderShowComment, and the listener is handed over as is, so its
        // callbacks fire exactly as ShowApi delivers them.
        ShowApi.INSTANCE.loadOrderShowComment(httpNet, uuid, listener);
    }
}
