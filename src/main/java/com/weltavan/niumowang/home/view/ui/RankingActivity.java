/*
 * Shows ranking pages in a ViewPager under a tab strip, with a full-screen background that
 * crossfades to each selected page's image. The presenter loads data in initData() and sends back
 * its RankingAdapter through setAdapter() and a starting page through setCurrentItem(). On each
 * page selection, the listener pulls the adapter's room list and calls setViewAlphaAnim(). That
 * method fades the current background out while a second view holding the new image fades in.
 */
package com.weltavan.niumowang.home.view.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chenenyu.router.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.view.RankingView;
import com.weltavan.niumowang.home.presenter.RankingPresenter;

import java.util.List;

@Route(value = "show_rank")
public class RankingActivity extends NMWActivity<RankingPresenter> implements RankingView {

    /**
     * Length in milliseconds of each half of the background crossfade; both halves run together,
     * so the whole swap takes 250 ms.
     */
    private final static int ANIM_DURATION = 250;

    private TitleBar titleBar;
    private SmartTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Two stacked background views: curBgImage shows the page now selected, and nextBgImage holds
     * the incoming image only while a crossfade runs and stays transparent otherwise.
     */
    private SimpleDraweeView nextBgImage;
    private SimpleDraweeView curBgImage;

    @Override
    protected RankingPresenter createPresenter() {
        return new RankingPresenter(this);
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
        nmwPresenter.loadData();
    }

    @Override
    public void initView() {
        nextBgImage = findViewById(R.id.nextBgIv);
        curBgImage = findViewById(R.id.curBgIv);
        // A focus point of (0.5, 0.0) keeps the top centre of each image in view when the image is
        // cropped to fit.
        curBgImage.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 0.0f));
        nextBgImage.getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 0.0f));
        // The incoming view starts invisible, so only curBgImage shows until the first crossfade.
        nextBgImage.setAlpha(0);
        titleBar = findViewById(R.id.titleBar);
        tabLayout = findViewById(R.id.smartTabSTL);
        viewPager = findViewById(R.id.rankingVp);
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(this, titleBar);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.i("RankingActivity:", "position:" + position + "->positionOffset:" + positionOffset + "->positionOffsetPixels:" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Reacts only when the pager's current item is this position and the adapter is
                // the presenter's RankingAdapter, whose data list is indexed by page position.
                if (viewPager.getCurrentItem() == position) {
                    PagerAdapter pagerAdapter = viewPager.getAdapter();
                    if (pagerAdapter instanceof RankingPresenter.RankingAdapter) {
                        RankingPresenter.RankingAdapter pagerTabAdapter = (RankingPresenter.RankingAdapter) pagerAdapter;
                        setViewAlphaAnim(pagerTabAdapter.getDataList(), position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(this, 17);
    }

    @Override
    public void setAdapter(RankingPresenter.RankingAdapter pagerAdapter) {
        // The tab strip is bound after the adapter is set, so it attaches to a pager that already
        // has its pages.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Crossfades the background to the image of dataList[position]: curBgImage goes from alpha 1
     * to 0 while nextBgImage, already given the new image, goes from 0 to 1, both over
     * ANIM_DURATION.
     */
    public void setViewAlphaAnim(final List<FloorBean.RoomBean> dataList, final int position) {
        // Nothing happens for an empty list or a position past its end, e.g. position 3 with a
        // 3-item list.
        if(ArrayUtils.isEmpty(dataList) || position >= dataList.size()){
            return;
        }
        nextBgImage.setImageURI(dataList.get(position).getImgUri());
        ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(ANIM_DURATION);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                curBgImage.setAlpha(currentValue);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end, the new image moves into curBgImage at full alpha, so the pair is
                // back in its resting state for the next swap.
                curBgImage.setAlpha(1);
                curBgImage.setImageURI(dataList.get(position).getImgUri());
            }
        });
        ValueAnimator anim2 = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(ANIM_DURATION);
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                nextBgImage.setAlpha(currentValue);
            }
        });
        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The incoming view is hidden again once its image has been handed to curBgImage.
                nextBgImage.setAlpha(0);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // with() starts both animators at the same moment, so the fade-out and fade-in overlap for
        // the full 250 ms.
        animatorSet.play(anim).with(anim2);
        animatorSet.start();
    }
}
