package com.weltavan.niumowang.user.unregister.vm;

import com.weltavan.android.baseapp.view.ICommonView;

public interface IUnregisterStepOneView extends ICommonView {
    /**
     * Shows the unregister agreement, given as HTML.
     */
    void loadHtml(String html);
}
