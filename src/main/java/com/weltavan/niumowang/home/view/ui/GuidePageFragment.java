/*
 * Shows a four-page swipeable guide with a page indicator and a close button, and reports closing
 * to the host activity through GuideFragmentListener. The inner adapter builds one
 * GuidePageViewFragment per page and remembers each in a SparseArray, so the scroll listener can
 * look pages up by position and pass them a rotation angle computed from the swipe offset. The
 * adapter also tracks the primary page in the shared animFragent field, starting the new page's
 * animation and resetting the old one's drawable; onDestroyView releases that page. The listener
 * is taken from the activity in onAttach, cleared in onDetach, and handed to the last page when
 * the adapter creates it.
 */
package com.weltavan.niumowang.home.view.ui;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.android.libview.NMWPagedirector;
import com.weltavan.niumowang.app.base.dialog.prioritydialog.PriorityFragment;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.home.R;

public class GuidePageFragment extends PriorityFragment {

    ViewPager viewPager;
    GuideImageViewPager adapter;
    NMWPagedirector pagedirector;
    TextView closeTv;
    GuidePageViewFragment animFragent;

    // 首页引导页
    private static final int MORE_TYPE_FRAME_DURATION = 30;
    private static final int[] IMG_RES_HOT = {R.drawable.home_guide_hot_0,};
    // 海量折扣
    private static final int MORE_DISCOUNT_FRAME_DURATION = 30;
    private static final int[] IMG_RES_DISCOUNT = {R.drawable.home_guide_discount_0,};
    //VR座位
    private static final int VR_SEAT_FRAME_DURATION = 30;
    private static final int[] IMG_RES_VR = {R.drawable.home_guide_vr_0,};

    // 版本引导
    private static final int NEW_VER_FRAME_DURATION = 30;
    public static final int[] IMG_RES_VERSION = {R.drawable.home_guide_version_0,};
    public GuideFragmentListener mListener;

    @Override
    public void init() {
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.guide_activity_guide_page;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagedirector = (NMWPagedirector) findViewById(R.id.guide_pagedirector);

        adapter = new GuideImageViewPager(this.getActivityFragmentManager());
        viewPager.setAdapter(adapter);
        // With 4 pages the limit is 3, so every page stays alive while the user swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        pagedirector.setItemCount(adapter.getCount());
        pagedirector.setSelectPosition(0);
        closeTv = (TextView) findViewById(R.id.closeTv);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Delegates closing to the host activity captured in onAttach.
                mListener.closeGuidePage();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Pixel offset seen by the previous callback; it starts at 0, so the first scroll
            // callback only records a value.
            private int curPositionOffsetPixels;
            //positionOffset：[0, 1)

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Rotation is applied only when both the previous pixel offset and the current
                // fractional offset are non-zero, which skips the first callback and the moment a
                // page settles.
                if (curPositionOffsetPixels != 0 && 0 != positionOffset) {
                    // ViewPager reports the left page of the visible pair as position, so this is
                    // true when that left page is the current item and the user is dragging toward
                    // the next one.
                    boolean toRight = viewPager.getCurrentItem() == position;
                    int offset = positionOffsetPixels - curPositionOffsetPixels;

                    // With positionOffset 0.25, inAngle is 22.5 and outAngle is -67.5; the two
                    // always differ by 90 degrees.
                    float inAngle = positionOffset * 90;
                    float outAngle = -(90 - inAngle);

                    // Pixels growing, or shrinking while the left page is current: the left page
                    // gets inAngle and the page to its right gets outAngle.
                    if (offset > 0 || (offset < 0 && toRight)) {//正向
                        onPageChange(position, inAngle);
                        onPageChange(position + 1, outAngle);
                    } else if (offset < 0) {
                        onPageChange(position, inAngle);
                        onPageChange(viewPager.getCurrentItem(), outAngle);
                    }
                }
                curPositionOffsetPixels = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                pagedirector.setSelectPosition(position);

                // Pages 0 to 2 keep the indicator and close button and pass 18 to the status bar
                // helper; the last page, 3, hides both and passes 17.
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(getActivity(), 18);
                        pagedirector.setVisibility(View.VISIBLE);
                        closeTv.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(getActivity(), 17);
                        pagedirector.setVisibility(View.INVISIBLE);
                        closeTv.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Forwards the angle only to pages the adapter has created; position + 1 on the last page is
     * 4, which is not in the array, so it is skipped.
     */
    private void onPageChange(int position, float rotation) {
        GuidePageViewFragment pageViewFragment = adapter.getFragmentByPosition(position);
        if (pageViewFragment != null) {
            pageViewFragment.pageChange(rotation);
        }
    }

    @Override
    public void onDestroyView() {
        // animFragent is the page whose animation the adapter last started.
        if (animFragent != null) {
            animFragent.releaseAnim();
        }
        animFragent = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is set only when the host activity implements the interface; otherwise it
        // stays null.
        if (activity instanceof GuideFragmentListener) {
            this.mListener = (GuideFragmentListener) activity;
        }
    }

    @Override
    public void onDetach() {
        this.mListener = null;
        super.onDetach();
    }

    class GuideImageViewPager extends FragmentPagerAdapter {
        /**
         * Holds only the fragments created through getItem, keyed by page position.
         */
        private SparseArray<GuidePageViewFragment> fragmentSparseArray = new SparseArray<>();

        public GuideImageViewPager(FragmentManager fm) {
            super(fm);
        }

        public GuidePageViewFragment getFragmentByPosition(int position) {
            return fragmentSparseArray.get(position);
        }

        /**
         * The fragment most recently passed to setPrimaryItem.
         */
        GuidePageViewFragment currFragment;

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            if (currFragment != object) {
                currFragment = (GuidePageViewFragment) object;
                // adapter is this same instance, so this compares the animating page with the new
                // primary page; the old one's drawable is reset before the new one starts.
                if (animFragent != adapter.currFragment) {
                    if (animFragent != null) {
                        animFragent.resetDrawable();
                    }
                    if (adapter.currFragment != null) {
                        animFragent = adapter.currFragment;
                        animFragent.startAnimation();
                    }
                }
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            GuidePageViewFragment baseFragment = null;
            switch (position) {
                case 0:
                    baseFragment = GuidePageViewFragment.guidePageFragment1(position, IMG_RES_HOT, MORE_TYPE_FRAME_DURATION, "热门品类", "精彩演出，一览无余");
                    break;
                case 1:
                    baseFragment = GuidePageViewFragment.guidePageFragment1(position, IMG_RES_DISCOUNT, MORE_DISCOUNT_FRAME_DURATION, "海量折扣", "超值低价，优惠十足");
                    break;
                case 2:
                    baseFragment = GuidePageViewFragment.guidePageFragment1(position, IMG_RES_VR, VR_SEAT_FRAME_DURATION, "VR选座", "沉浸体验，身临现场");
                    break;
                case 3:
                    baseFragment = GuidePageViewFragment.guidePageFragment1(position, IMG_RES_VERSION, NEW_VER_FRAME_DURATION, "5.0 改版", "发现全新首页");
                    // Only the last page gets the close listener, as it holds the action button;
                    // it is whatever listener is attached when getItem runs.
                    baseFragment.setListener(mListener);
                    break;
            }

            // Stored so that onPageChange can find the page by its position.
            fragmentSparseArray.put(position, baseFragment);
            return baseFragment;
        }

        @Override
        public int getCount() {
            // Fixed at four pages, matching the cases in getItem and onPageSelected.
            return 4;
        }
    }

    public interface GuideFragmentListener {
        void closeGuidePage();
    }
}
