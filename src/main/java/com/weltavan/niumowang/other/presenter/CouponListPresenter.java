/*
 * Runs the coupon screen, which has a tabbed pager of three coupon status pages and a way to add a
 * coupon by code. The constructor fills pageDataList in tab order. initData must then be called to
 * attach the pager adapter, which builds one CouponFragment for each entry through
 * CouponFragmentPresenter.getCouponFragment. addCoupon checks the input, shows a loading dialog
 * while the model submits the code, and shows a toast when it finishes.
 */
package com.weltavan.niumowang.other.presenter;

import com.weltavan.module.view.toast.LuxToast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.other.view.CouponListView;
import com.weltavan.niumowang.other.couponselect.vm.ICouponModel;
import com.weltavan.niumowang.other.couponselect.vm.CouponModel;
import com.weltavan.niumowang.other.helper.OtherTrackHelper;

import java.util.ArrayList;
import java.util.List;


public class CouponListPresenter extends NMWPresenter<CouponListView, ICouponModel> {
    /**
     * The position of each entry in this list sets both its tab position and the status code that
     * tab's fragment requests.
     */
    private List<CouponPageData> pageDataList = new ArrayList<>();
    private CouponPagerAdapter pagerAdapter;

    public CouponListPresenter(CouponListView uiView) {
        super(uiView, new CouponModel(uiView.getActivity()));
        pageDataList.add(CouponPageData.USABLE_COUPON);
        pageDataList.add(CouponPageData.USED_COUPON);
        pageDataList.add(CouponPageData.EXPIRED_COUPON);
    }

    public void initData() {
        // The adapter is built on the activity's fragment manager and attached to the view only
        // here, so the pager stays empty until initData runs.
        pagerAdapter = new CouponPagerAdapter(uiView.getActivityFragmentManager());
        uiView.setCouponViewPagerAdapter(pagerAdapter);
    }

    public void addCoupon(String couponCode) {
        // An empty code shows a prompt and returns, so no tracking event is sent and no request is
        // made.
        if (StringUtils.isEmpty(couponCode)) {
            LuxToast.INSTANCE.showToast("请填写抵用码");
            return;
        }

        OtherTrackHelper.trackClickAddCoupon(uiView.getActivity(), couponCode);

        // Both the failure and the success callback dismiss this dialog before showing their
        // toast.
        NMWLoadingDialog dialog = new NMWLoadingDialog();
        dialog.show(uiView.getActivityFragmentManager(), "处理中");
        model.addCoupon(couponCode, new ResponseListener() {
            @Override
            public void onFailure(int httpStatus, String message, Throwable throwable) {
                dialog.dismiss();
                LuxToast.INSTANCE.showToast(message);
            }

            @Override
            public void onSuccess(Object object, String message) {
                dialog.dismiss();
                LuxToast.INSTANCE.showToast("添加成功");
                // Only the success path calls resetCouponEdit; after a failure the view is left as
                // it was.
                uiView.resetCouponEdit();
            }
        });
    }

    /**
     * Each call to getItem creates a new fragment whose arguments carry that page's title and
     * code. The tab label is read from the same list entry.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {
        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            CouponPageData couponPageData = pageDataList.get(position);
            return CouponFragmentPresenter.getCouponFragment(couponPageData.pageTitle, couponPageData.pageCode);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageDataList.get(position).pageTitle;
        }
    }

    /**
     * pageCode is sent to the server as couponStatusCode. Its values 1, 2 and 3 match the status
     * codes CouponViewHolder checks when styling each row.
     */
    public enum CouponPageData {
        USABLE_COUPON("未使用", 1),
        USED_COUPON("已使用", 2),
        EXPIRED_COUPON("已过期", 3);

        String pageTitle;
        int pageCode;

        CouponPageData(String pageTitle, int pageCode) {
            this.pageTitle = pageTitle;
            this.pageCode = pageCode;
        }
    }
}
