/*
 * Hosts one or more ticket pages in a swipeable pager, with a row of dot indicators when there is
 * more than one page. The order passed through getArguments builds a single page:
 * TicketPickUpFragment for a visit pickup, or TicketFragment otherwise. The list mFragmentList
 * feeds the adapter, the indicators and the EventBus handler. When a CollectTicketSuccessMessage
 * arrives, the handler removes the matching pages or closes the activity. The window is kept at
 * full brightness while this fragment is resumed.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.OrderETicketEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.event.CollectTicketSuccessMessage;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.IShowApproachingVenue;
import com.weltavan.niumowang.order.checkin.presenter.TicketListPresenter;
import com.weltavan.niumowang.order.help.view.ui.OrderBaseFragment;
import com.weltavan.niumowang.order.helper.OrderTrackHelper;
import com.weltavan.niumowang.order.view.widget.AutoMeasureViewPager;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketListFragment extends OrderBaseFragment<TicketListPresenter> implements ITicketListView {
    private AutoMeasureViewPager mTicketCodeVp;
    private LinearLayout ticketIndicatorL;
    private ImageView mCloseIv;
    /**
     * Each element is cast to Fragment in getItem, so only Fragment subclasses that implement
     * IShowApproachingVenue may be added.
     */
    private final ArrayList<IShowApproachingVenue> mFragmentList = new ArrayList<>();
    private RecentlyOrderAdapter recentlyOrderAdapter;

    public static final String TAG = "TicketListFragment";

    @Override
    protected TicketListPresenter createPresenter() {
        return new TicketListPresenter(this);
    }

    /**
     * Builds arguments under the key "order", the same key init reads.
     */
    public static Bundle getArguments(OrderEn orderEn) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", orderEn);

        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if(bundle == null){
            return ;
        }

        OrderEn orderEn = (OrderEn) bundle.getSerializable("order");
        if (orderEn != null && !TextUtils.isEmpty(orderEn.getOrderOID())) {
            initPickUpTicketFragment(orderEn);
        }
    }

    @Override
    public void initView() {
        recentlyOrderAdapter = new RecentlyOrderAdapter(getChildFragmentManager());
        mTicketCodeVp = view.findViewById(R.id.ticketCodeVp);
        // An 11dp gap is kept between ticket pages.
        mTicketCodeVp.setPageMargin(NMWUtils.dipToPx(getContext(), 11));
        ticketIndicatorL = view.findViewById(R.id.ticketIndicatorL);
        // isComingSoon picks both the title text and whether the close button shows an arrow or a
        // white close icon.
        mTitleTv.setText(isComingSoon() ? "即将开演" : "取票码");
        mCloseIv = view.findViewById(R.id.closeIv);
        if (isComingSoon()) {
            mCloseIv.setImageResource(R.drawable.order_ticket_code_arrow);
        } else {
            mCloseIv.setImageResource(com.weltavan.niumowang.app.R.drawable.order_ticket_code_close_white);
        }

        mCloseIv.setOnClickListener(view -> {
            Tracker.onClick(view);
            if(getActivity() != null){
                getActivity().finish();
            }
        });

        mTicketCodeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                int childL = ticketIndicatorL.getChildCount();
                if(childL <= 1){
                    return;
                }

                for (int i = 0; i<childL; i++){
                    View view = ticketIndicatorL.getChildAt(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(NMWUtils.dipToPx(getContext(), i == position ? 18 : 5),
                            NMWUtils.dipToPx(getContext(), 5));
                    params.leftMargin = NMWUtils.dipToPx(getContext(),3);
                    params.rightMargin = NMWUtils.dipToPx(getContext(),3);
                    view.setLayoutParams(params);
                    view.setBackgroundResource(i == position ? mf.common.res.R.drawable.common_shape_ffffff_r200 : R.drawable.order_ticket_indicator_normal);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setUserVisibleHint(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_ticket_list;
    }

    @Override
    public void initData() {
        // setAdapter builds the indicators before it attaches the adapter.
        setAdapter();
    }

    private void setAdapter(){
        initIndicator();
        mTicketCodeVp.setAdapter(recentlyOrderAdapter);
    }

    @Override
    public void refreshDataWhenSendSmsCode(OrderETicketEn orderETicketEn) {
        if(orderETicketEn == null){
            return ;
        }
        mFragmentList.clear();
        init();
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged(){
        // Rebuilding the indicators always highlights the first dot again, whatever page is
        // showing.
        initIndicator();
        if(recentlyOrderAdapter != null){
            recentlyOrderAdapter.notifyDataSetChanged();
        }
    }

    private class RecentlyOrderAdapter extends FragmentPagerAdapter {

        private RecentlyOrderAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) mFragmentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mFragmentList.get(position).hashCode();
        }

        @Override
        public int getCount() {
            return mFragmentList == null ? 0 : mFragmentList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int i = mFragmentList.indexOf(object);
            if (i == -1) {
                return POSITION_NONE;
            }
            return mFragmentList.indexOf(object);
        }
    }


    private void initPickUpTicketFragment(OrderEn orderEn){
        if(orderEn == null){
            return ;
        }

        // Visit-pickup orders get the pickup page and are also reported through OrderTrackHelper.
        if (orderEn.isGotTicketVisit()) {
            mFragmentList.add(TicketPickUpFragment.newInstance(orderEn));
            OrderTrackHelper.trackPickupOfflineOrder(getContext(), orderEn);
        } else {
            mFragmentList.add(TicketFragment.newInstance(orderEn));
        }
    }

    private void initIndicator(){
        // Old dots are cleared first. One page or none gets no dots.
        ticketIndicatorL.removeAllViews();
        if(ArrayUtils.isEmpty(mFragmentList)){
            return ;
        }

        if(mFragmentList.size() <= 1){
            return ;
        }

        // Example: with 2 pages, dot 0 is 18dp wide and highlighted, and dot 1 is 5dp with the
        // normal drawable.
        for (int i = 0; i < mFragmentList.size(); i++){
            View view = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(NMWUtils.dipToPx(context,i == 0 ? 18:5),NMWUtils.dipToPx(getContext(),5));
            params.leftMargin = NMWUtils.dipToPx(getContext(),3);
            params.rightMargin = NMWUtils.dipToPx(getContext(),3);
            view.setLayoutParams(params);
            view.setBackgroundResource(i == 0 ?mf.common.res.R.drawable.common_shape_ffffff_r200 : R.drawable.order_ticket_indicator_normal);
            ticketIndicatorL.addView(view);
        }
    }

    // 收到成功提取票码的消息后：
    // 1. 将取票码/取票成功/评分页面从堆栈上pop回列表页
    // 2. 将该订单从列表上删除，列表只剩一个时直接关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTicketListData(CollectTicketSuccessMessage message){
        // The ticket, success and rating pages are popped first, so the list page is back on top
        // before it changes or the activity finishes.
        popGotTicketBackToStack();

        // A missing message or order id, or one page or fewer, finishes the activity instead of
        // editing the list.
        if (message == null || TextUtils.isEmpty(message.orderId)|| mFragmentList.size() <= 1) {
            activity.finish();
            return;
        }
        // Removal goes through the iterator so the list can change during the loop. Every page
        // whose getOrderId equals the message id is removed.
        Iterator<IShowApproachingVenue> iterator = mFragmentList.iterator();
        while (iterator.hasNext()) {
            IShowApproachingVenue showApproachingVenue = iterator.next();
            if (TextUtils.equals(showApproachingVenue.getOrderId(), message.orderId)) {
                iterator.remove();
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        NMWViewUtils.setWindowBrightnessFull((Activity) context);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        NMWViewUtils.setWindowBrightnessNone((Activity) context);
    }
}
