/*
 * Keeps one accumulated list per message kind and builds it from the pages the server returns.
 * Each loader sends offset and length from the caller's BaseFilterParams, folds the answer into
 * its list through addPage, and hands the whole list, not just the page, to the caller's
 * ResponseListener. Failures pass straight through and leave the stored list as it was. All
 * requests, deletes included, go through one MFHttpNet, so cancelHttpRequest stops every pending
 * call at once.
 */
package com.weltavan.niumowang.message.model.impl;

import android.content.Context;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.MessageEn;
import com.weltavan.niumowang.app.entity.api.PageEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.message.common.api.api.MessageUserApi;
import com.weltavan.niumowang.message.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the message pages through MessageUserApi. The first page (offset 0) starts a new list; a
 * later page is appended to the same list, which the presenters' adapters keep.
 */
public class MessageModelImpl extends NMWModel implements MessageModel {
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Both lists stay null until their first successful load, so the getters may return null.
     */
    private BaseListEn<MessageEn> systemMessages;
    private BaseListEn<MessageEn> activityMessages;

    public MessageModelImpl(Context context) {
        super(context);
    }

    @Override
    public BaseListEn<MessageEn> getSystemMessages() {
        return systemMessages;
    }

    @Override
    public void loadingSystemMessages(final BaseFilterParams filterParams, final ResponseListener listener) {
        MessageUserApi.INSTANCE.messageSystemList(httpNet, filterParams.offset, filterParams.length, new MFRespListener<ArrayList<MessageEn>>() {
            @Override
            public void onSuccess(ArrayList<MessageEn> bean) {
                // Reassigned because addPage returns a new list for a first page; a later page
                // comes back as the same object, extended.
                systemMessages = addPage(systemMessages, filterParams, bean);
                // The listener gets the accumulated list, with a null message.
                listener.onSuccess(systemMessages, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public BaseListEn<MessageEn> getActivityMessages() {
        return activityMessages;
    }

    @Override
    public void loadingActivityMessages(final BaseFilterParams filterParams, final ResponseListener listener) {
        MessageUserApi.INSTANCE.messageActiveList(httpNet, filterParams.offset, filterParams.length, new MFRespListener<ArrayList<MessageEn>>() {
            @Override
            public void onSuccess(ArrayList<MessageEn> bean) {
                activityMessages = addPage(activityMessages, filterParams, bean);
                listener.onSuccess(activityMessages, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public void deleteMessage(String messageOID, final ResponseListener listener) {
        MessageUserApi.INSTANCE.messageDelete(httpNet, messageOID, new MFRespListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                listener.onSuccess(bean, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    /**
     * Starts over when there is no list yet or the request was for offset 0, else appends in
     * place. Example: offset 0, length 20, 20 rows returned gives a new 20-row list; then offset
     * 20 appends to 40 rows and pagination reads 20/20. A null page adds nothing but still updates
     * pagination.
     */
    private static BaseListEn<MessageEn> addPage(BaseListEn<MessageEn> listEn, BaseFilterParams filterParams, List<MessageEn> page) {
        if (listEn == null || filterParams.offsetEqualsZero()) {
            listEn = new BaseListEn<>();
            listEn.data = new ArrayList<>();
        }
        if (page != null) {
            listEn.data.addAll(page);
        }
        // Pagination records the requested offset and length, not how many rows came back.
        PageEn pagination = new PageEn();
        pagination.offset = filterParams.offset;
        pagination.length = filterParams.length;
        listEn.pagination = pagination;
        return listEn;
    }

    @Override
    public void cancelHttpRequest() {
        httpNet.cancelAll();
    }
}
