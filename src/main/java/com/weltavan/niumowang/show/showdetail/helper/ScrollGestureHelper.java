/*
 * Keeps a row of section titles in step with a scroll view: tapping a title scrolls to its
 * section, and scrolling highlights the section in view. Sections are registered by index with
 * addAnchorView, and a section's scroll position is the summed height of all sections with lower
 * indices. syncAnchorState takes each new scroll offset and picks the current title. It also
 * hides, slides or fades the title row around mAnchorVisibleOffset, which setTourViewVisible sets.
 */
package com.weltavan.niumowang.show.showdetail.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.weltavan.module.ktx.ViewExtKt;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;

public class ScrollGestureHelper {

    private static final int OFFSET_PRE_SHOW = 20;
    /**
     * A section counts as reached this far short of its top, and a tapped section scrolls to stop
     * this far short of it.
     */
    private final int mAnchorHeight = ViewExtKt.getDp2px(49);
    private ObservableScrollView mScrollView;
    private ViewGroup mTitleLayout;
    private TextView mCurrTitleTv;
    private View mCurrTitleViewGroup;
    /**
     * Loops read keys 0 to size-1 as positions, so sections should be registered with contiguous
     * indices from 0.
     */
    SparseArray<AnchorViewData> mAnchorViewDataMap;
    @Nullable
    private ShowEn showEn;
    private int mAnchorMaxOffset;
    private int mAnchorVisibleOffset;
    private static final int SHOW_DETAIL_VIEW_TITLE = 49;
    private static final int SHOW_DETAIL_VIEW_TOP_INFO = 174;
    private static final int SHOW_DETAIL_VIEW_TOUR = 78;

    public ScrollGestureHelper(ObservableScrollView scrollView, ViewGroup titleLayout) {
        mScrollView = scrollView;
        mTitleLayout = titleLayout;
        // An empty listener makes the row clickable, so taps on it are consumed rather than
        // passing to views behind it.
        mTitleLayout.setOnClickListener(view -> {
        });

        setTourViewVisible(false);

        mAnchorViewDataMap = new SparseArray<>();
    }

    public int getTopMaxHeight() {
        return mAnchorMaxOffset;
    }

    public int getAnchorVisibleOffset() {
        return mAnchorVisibleOffset;
    }

    public void setTourViewVisible(boolean canShow) {
        // With the tour area the maximum is 78+49+174 = 301 dp and the visible offset is 78+174-20
        // = 232 dp; without it they are 223 dp and 154 dp.
        mAnchorMaxOffset = ViewExtKt.getDp2px((canShow ? SHOW_DETAIL_VIEW_TOUR : 0) + SHOW_DETAIL_VIEW_TITLE + SHOW_DETAIL_VIEW_TOP_INFO);
        mAnchorVisibleOffset = ViewExtKt.getDp2px((canShow ? SHOW_DETAIL_VIEW_TOUR : 0) + SHOW_DETAIL_VIEW_TOP_INFO - OFFSET_PRE_SHOW);
    }

    public void syncAnchorLayoutHeight() {
        int size = mAnchorViewDataMap.size();
        for (int i = 0; i < size; i++) {
            AnchorViewData data = mAnchorViewDataMap.get(i);
            if (data != null) {
                data.syncHeight();
            }
        }
    }

    public void addAnchorView(final TextView titleTv, final View view, final int index) {
        mAnchorViewDataMap.put(index, new AnchorViewData(titleTv, view, index));

        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For index 2 after sections of 600 and 400 px, the target is 1000 px minus
                // mAnchorHeight; the first section clamps to 0.
                int offset = mAnchorViewDataMap.get(index).getAnchorScrollHeight() - mAnchorHeight;
                mScrollView.smoothScrollTo(0, offset <= 0 ? 0 : offset);
                if (showEn != null) {
                    ShowTrackHelper.trackMoveShowRegion(mScrollView.getContext(), showEn, titleTv.getText().toString(), "点击");
                }
            }
        });
    }

    public void syncAnchorState(int scrollY) {
        // Walking down from the last index, the first match is the lowest section whose top has
        // been reached; index 0 is the fallback.
        for (int i = mAnchorViewDataMap.size() - 1; i >= 0; i--) {
            AnchorViewData data = mAnchorViewDataMap.get(i);
            if (scrollY >= data.getAnchorScrollHeight() - mAnchorHeight || i == 0) {
                if (data.mTitleTv != mCurrTitleTv && mCurrTitleTv != null) {
                    mCurrTitleViewGroup.setSelected(false);
                    mCurrTitleTv.setTypeface(Typeface.defaultFromStyle((Typeface.NORMAL)));
                }
                data.mTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Selects the row child at the section's index, so row children must follow
                // section order; tracking fires only when that child changes.
                View view = mTitleLayout.getChildAt(data.mIndex);
                if (view != mCurrTitleViewGroup && showEn != null) {
                    ShowTrackHelper.trackMoveShowRegion(mScrollView.getContext(), showEn, data.mTitleTv.getText().toString(), "滑动");
                }
                mCurrTitleViewGroup = view;
                view.setSelected(true);
                mCurrTitleTv = data.mTitleTv;
                break;
            }
        }
        mTitleLayout.setVisibility(scrollY < mAnchorVisibleOffset ? View.GONE : View.VISIBLE);


        if (scrollY >= mAnchorVisibleOffset) {
            Context context = mScrollView.getContext();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleLayout.getLayoutParams();

            // Past the offset, the top margin shrinks from 20 dp to 0 over 20 dp of scrolling,
            // while the alpha rises from 0 over the first 10 dp.
            layoutParams.topMargin = Math.max(0, ViewExtKt.getDp2px(OFFSET_PRE_SHOW) - (scrollY - mAnchorVisibleOffset));
            mTitleLayout.setAlpha(Math.min(NMWUtils.dipToPx(context, 10), (float) (scrollY - mAnchorVisibleOffset) / NMWUtils.dipToPx(context, 10)));
            mTitleLayout.setLayoutParams(layoutParams);
        }

    }

    public void setShow(@Nullable ShowEn showEn) {
        this.showEn = showEn;
    }

    private class AnchorViewData {
        TextView mTitleTv;
        View mAnchorView;
        int mIndex;
        int mHeight = 0;

        public AnchorViewData(TextView titleTv, View anchorView, int index) {
            mTitleTv = titleTv;
            mAnchorView = anchorView;
            mIndex = index;
        }

        private int getAnchorViewHeight() {
            // Caches the first non-zero height; a view not yet laid out returns 0 and is read
            // again next time.
            if (mHeight == 0) {
                mHeight = mAnchorView.getHeight();
            }
            return mHeight;
        }

        public void syncHeight() {
            mHeight = mAnchorView.getHeight();
        }

        public int getAnchorScrollHeight() {
            int totalHeight = 0;
            for (int i = mIndex - 1; i >= 0; i--) {
                AnchorViewData data = mAnchorViewDataMap.get(i);
                if (data != null) {
                    totalHeight += data.getAnchorViewHeight();
                }
            }
            return totalHeight;
        }
    }
}
