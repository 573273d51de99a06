/*
 * Presenter for the help success screen. It only connects the view to a HelpSuccessModel built
 * from the view's activity and adds no behaviour of its own.
 */
package com.weltavan.niumowang.order.help.presenter;

import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.order.help.model.IHelpSuccessModel;
import com.weltavan.niumowang.order.help.model.impl.HelpSuccessModel;
import com.weltavan.niumowang.order.help.view.IHelpSuccessView;

public class HelpSuccessPresenter extends NMWPresenter<IHelpSuccessView, IHelpSuccessModel> {
    public HelpSuccessPresenter(IHelpSuccessView view) {
        super(view, new HelpSuccessModel(view.getActivity()));
    }
}
