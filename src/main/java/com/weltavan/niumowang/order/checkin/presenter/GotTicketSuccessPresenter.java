/*
 * Presenter for the ticket-obtained screen that only wires its view to a GotTicketSuccessModel
 * built from the view's activity; it adds no behaviour beyond the base NMWPresenter.
 */
package com.weltavan.niumowang.order.checkin.presenter;

import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.order.checkin.model.IGotTicketSuccessModel;
import com.weltavan.niumowang.order.checkin.model.impl.GotTicketSuccessModel;
import com.weltavan.niumowang.order.checkin.view.IGotTicketSuccessView;

public class GotTicketSuccessPresenter extends NMWPresenter<IGotTicketSuccessView, IGotTicketSuccessModel> {
    public GotTicketSuccessPresenter(IGotTicketSuccessView uiView) {
        super(uiView, new GotTicketSuccessModel(uiView.getActivity()));
    }
}
