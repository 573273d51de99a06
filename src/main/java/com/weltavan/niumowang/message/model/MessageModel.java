/*
 * Declares two independent paged message lists, each with a getter for what has been loaded so far
 * and an asynchronous loader that takes its page from BaseFilterParams; the loaders and
 * deleteMessage report only through ResponseListener, never by return value.
 */
package com.weltavan.niumowang.message.model;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.MessageEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;

/**
 * Pages of the user's activity and system messages, and deleting one message.
 */
public interface MessageModel extends IBaseModel {

    BaseListEn<MessageEn> getSystemMessages();

    void loadingSystemMessages(BaseFilterParams filterParams, ResponseListener listener);

    BaseListEn<MessageEn> getActivityMessages();

    void loadingActivityMessages(BaseFilterParams filterParams, ResponseListener listener);

    void deleteMessage(String messageOID, ResponseListener listener);
}
