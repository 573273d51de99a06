/*
 * Marker type for the feedback model, adding nothing to IBaseModel.
 */
package com.weltavan.niumowang.other.feedback.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;

public interface IFeedbackModel extends IBaseModel {
}
