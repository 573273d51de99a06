/*
 * Shows an order's e-tickets in a view pager with a row of indicator dots. The order id is read
 * from the arguments in onCreate and passed to the presenter, views are bound in onViewCreated,
 * and the load starts in onActivityCreated. The presenter then calls back setAdapter,
 * setETicketCount and initIndicator. The fragment registers with the default EventBus in
 * onViewCreated and unregisters in onDestroyView, so an SmsCodeEvent in between reloads the
 * tickets with that code. Window brightness is set to full on resume and reset on pause.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.mvp.view.ETicketView;
import com.weltavan.niumowang.order.checkin.presenter.ETicketListPresenter;
import com.weltavan.niumowang.order.event.SmsCodeEvent;
import com.weltavan.niumowang.order.help.view.ui.OrderBaseFragment;
import com.weltavan.niumowang.order.view.widget.AutoMeasureViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ETicketListFragment extends OrderBaseFragment<ETicketListPresenter> implements ETicketView {

    public static final String TAG = "ETicketListFragment";
    private TextView titleView;
    private AutoMeasureViewPager viewPager;
    private LinearLayout indicatorLayout;
    private TextView eTicketCountView;

    private void initViews(View view) {
        viewPager = view.findViewById(R.id.ticketCodeVp);
        // Leaves an 11dp gap between ticket pages.
        viewPager.setPageMargin(NMWUtils.dipToPx(getContext(), 11));
        indicatorLayout = view.findViewById(R.id.ticketIndicatorL);
        titleView = view.findViewById(R.id.titleTv);
        titleView.setText("电子票");
        // mCloseIv comes from the base fragment. Here it only gets the white close icon.
        mCloseIv = view.findViewById(R.id.closeIv);
        mCloseIv.setImageResource(R.drawable.order_ticket_code_close_white);
        eTicketCountView = view.findViewById(R.id.eTicketCountTv);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // initIndicator adds no dots for a single ticket, so there is nothing to restyle
                // then.
                int count = indicatorLayout.getChildCount();
                if (count <= 1) return;
                for (int i = 0; i < count; i++) {
                    View child = indicatorLayout.getChildAt(i);
                    // The selected dot becomes an 18dp-wide pill and the others stay 5dp, all 5dp
                    // high with 3dp on each side. For example, selecting position 1 of 3 gives
                    // widths 5, 18 and 5.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(NMWUtils.dipToPx(getContext(), i == position ? 18 : 5), NMWUtils.dipToPx(getContext(), 5));
                    layoutParams.leftMargin = NMWUtils.dipToPx(getContext(), 3);
                    layoutParams.rightMargin = NMWUtils.dipToPx(getContext(), 3);
                    child.setLayoutParams(layoutParams);
                    child.setBackgroundResource(i == position ? R.drawable.app_btn_white_radius_round : R.drawable.order_ticket_indicator_normal);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the arguments bundle that onCreate reads back under the same "orderOID" key.
     */
    public static Bundle getArguments(String orderOID) {
        Bundle bundle = new Bundle();
        bundle.putString("orderOID", orderOID);
        return bundle;
    }

    @Override
    protected ETicketListPresenter createPresenter() {
        return new ETicketListPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_ticket_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initIndicator(int size) {
        // Clearing first keeps a reload from piling new dots on top of old ones.
        indicatorLayout.removeAllViews();
        // Fewer than two tickets means no indicator at all.
        if (size < 2) return;
        for (int i = 0; i < size; i++) {
            View child = new View(getContext());
            // The first dot starts as the wide selected one, with the same sizes and drawables
            // that onPageSelected uses.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(NMWUtils.dipToPx(getContext(), i == 0 ? 18 : 5), NMWUtils.dipToPx(getContext(), 5));
            layoutParams.leftMargin = NMWUtils.dipToPx(getContext(), 3);
            layoutParams.rightMargin = NMWUtils.dipToPx(getContext(), 3);
            child.setLayoutParams(layoutParams);
            child.setBackgroundResource(i == 0 ? R.drawable.app_btn_white_radius_round : R.drawable.order_ticket_indicator_normal);
            indicatorLayout.addView(child);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onViewCreated runs before this, so the views the presenter's callbacks touch are already
        // bound.
        nmwPresenter.loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, setOrderId is never called and the request goes out with a null order
        // id.
        if (getArguments() != null) {
            String orderOID = getArguments().getString("orderOID");
            nmwPresenter.setOrderId(orderOID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that getLayoutRes reports.
        return inflater.inflate(R.layout.fragment_order_ticket_list, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onViewCreated. If the view is created again without this,
        // registering a second time makes EventBus throw.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Assumes context is the host Activity, because the brightness change applies to its
        // window.
        NMWViewUtils.setWindowBrightnessNone((Activity) context);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        NMWViewUtils.setWindowBrightnessFull((Activity) context);
    }

    /**
     * Delivered on the main thread, so the presenter's callbacks can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmsCodeEvent event) {
        nmwPresenter.refreshDataWhenSendSmsCode(event.smsCode);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setAdapter(FragmentStatePagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    @Override
    public void setETicketCount(String ticketCount) {
        // The count label becomes visible only when the presenter sends a count, which it does for
        // two or more tickets.
        eTicketCountView.setVisibility(View.VISIBLE);
        eTicketCountView.setText(ticketCount);
    }
}
