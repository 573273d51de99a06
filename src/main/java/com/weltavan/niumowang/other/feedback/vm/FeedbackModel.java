/*
 * Model for the feedback screen that only passes the context to NMWModel.
 */
package com.weltavan.niumowang.other.feedback.vm;

import android.content.Context;

import com.weltavan.niumowang.app.base.NMWModel;

public class FeedbackModel extends NMWModel implements IFeedbackModel {

    public FeedbackModel(Context context) {
        super(context);
    }
}
