/*
 * Feedback view contract; setPreFeedback lets the presenter fill the input with a saved draft.
 */
package com.weltavan.niumowang.other.feedback.vm;

import com.weltavan.android.baseapp.view.ICommonView;

public interface IFeedbackView extends ICommonView {
    void setPreFeedback(String preFeedback);
}
