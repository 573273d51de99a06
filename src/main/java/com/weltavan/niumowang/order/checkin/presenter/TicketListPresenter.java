/*
 * Links an ITicketListView to a plain NMWModel created from the view's activity, adding nothing
 * beyond what NMWPresenter provides.
 */
package com.weltavan.niumowang.order.checkin.presenter;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.order.checkin.view.ui.ITicketListView;

public class TicketListPresenter extends NMWPresenter<ITicketListView, IBaseModel> {

    public TicketListPresenter(ITicketListView uiView) {
        super(uiView, new NMWModel(uiView.getActivity()));
    }
}
