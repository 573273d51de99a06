/*
 * Hosts the comment detail screen, which is reachable through the router path "comment_detail".
 * Its logic lives in OrderTicketGotCommentPresenter. init hands the launching Intent to the
 * presenter, while initView and initData forward to initViews and loadData. onCreateLayout
 * inflates a data-binding layout and keeps the binding, which getDataBinding exposes to the
 * presenter. The presenter receives this activity when it is created.
 */
package com.weltavan.niumowang.order.view.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.IDataBindingView;
import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.databinding.OrderActivityTicketGotCommentBinding;
import com.weltavan.niumowang.order.presenter.OrderTicketGotCommentPresenter;

@Route(value = "comment_detail")
public class OrderTicketGotCommentActivity extends MTLActivity<OrderTicketGotCommentPresenter> implements IDataBindingView<OrderActivityTicketGotCommentBinding> {

    /**
     * Null until onCreateLayout assigns it.
     */
    OrderActivityTicketGotCommentBinding binding;

    @Override
    protected OrderTicketGotCommentPresenter createPresenter() {
        return new OrderTicketGotCommentPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.COMMENT_DETAIL;
    }

    @Override
    public void init() {
        // The presenter reads the screen's input from the Intent that started this activity.
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initView() {
        nmwPresenter.initViews();
    }

    @Override
    public void initData() {
        nmwPresenter.loadData();
    }

    @Override
    protected void onCreateLayout(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.order_activity_ticket_got_comment);
    }

    @Override
    public OrderActivityTicketGotCommentBinding getDataBinding() {
        return binding;
    }

}
