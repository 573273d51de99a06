/*
 * Lists snap-up ticket orders in a pull-to-refresh RecyclerView. The fragment finds the views, and
 * its presenter sets them up and loads the data. The list reloads every time the fragment resumes.
 * While its view exists, the fragment is subscribed on EventBus to payment messages, which it
 * currently only logs. It reports the SNAP_UP_ORDER_LIST screen for tracking.
 */
package com.weltavan.niumowang.order.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.event.PayMessage;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.iview.GrapTicketOrderView;
import com.weltavan.niumowang.order.presenter.GrapTicketOrderPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrapTicketOrderFragment extends NMWFragment<GrapTicketOrderPresenter> implements GrapTicketOrderView {
    public static final String TAG = "GrapTicketOrderFragment";

    @Override
    protected int getLayoutRes() {
        return R.layout.order_fragment_order;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout);
        // Both views come from the layout returned by getLayoutRes. From here on, the presenter
        // owns their adapter and refresh behaviour.
        nmwPresenter.initRecyclerView(recyclerView);
        nmwPresenter.initSwipeRefreshLayout(refreshLayout);
    }

    @Override
    public void initData() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView, so the subscription lives exactly as long as
        // the view. Registering again without unregistering would make EventBus throw.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * MAIN delivers the event on the UI thread, so a handler here may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayMessage message) {
        LogUtils.d(TAG, "收到支付成功的消息");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from another screen, such as
        // a payment page.
        nmwPresenter.loadingData();
    }

    @Override
    protected GrapTicketOrderPresenter createPresenter() {
        return new GrapTicketOrderPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SNAP_UP_ORDER_LIST;
    }
}
