/*
 * Shows the transfer list screen as a fragment that holds view references and passes nearly all
 * work to a TransferPresenter, which is created with the fragment itself as its view. bindViews
 * fills the view fields from the transfer_activity_main layout. initView hands the list and swipe
 * layout to the presenter and wires the site and search clicks to presenter navigation, and
 * initData asks the presenter to load. setSiteName writes the site label, and
 * showTopContentOrRefresh either jumps the list back to the top or reloads.
 */
package com.weltavan.niumowang.transfer.view.fragment;

import com.weltavan.module.utils.LLogUtils;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.common.IScrollTopOrRefreshView;
import com.weltavan.niumowang.app.helper.MtlTrackHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.contract.TransferView;
import com.weltavan.niumowang.transfer.presenter.TransferPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TransferFragment extends NMWFragment<TransferPresenter> implements TransferView, IScrollTopOrRefreshView {
    /**
     * getNMWFragmentID returns this value as the fragment's fixed identifier.
     */
    public static final int ID_FRAGMENT = 3005;
    View mainTopLayout;
    SwipeRefreshLayout swipeLayout;
    TextView siteTv;
    View searchLayout;
    RecyclerView transferList;

    /**
     * Fills the view fields that initView, setSiteName and showTopContentOrRefresh dereference, so
     * it must run before any of them; the casts assume the view types the layout declares.
     */
    private void bindViews() {
        mainTopLayout = findViewById(R.id.main_top_layout);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.transfer_swipe_layout);
        siteTv = (TextView) findViewById(R.id.site_tv);
        searchLayout = findViewById(R.id.searchLayout);
        transferList = (RecyclerView) findViewById(R.id.transfer_list);
    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.transfer_activity_main;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER;
    }

    @Override
    public void init() {
        bindViews();
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void initView() {
        nmwPresenter.initRecyclerView(transferList, R.attr.ListDividerEmptyDrawable);
        nmwPresenter.initSwipeRefreshLayout(swipeLayout);
        nmwPresenter.initViews();
        siteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.toSiteActivity();
                // The analytics click record is made after the presenter's navigation call
                // returns.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.gotoSearchTransfer();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(getActivity(), mainTopLayout);
    }

    @Override
    public int getNMWFragmentID() {
        return ID_FRAGMENT;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, and then the presenter receives the same
        // request code, result code and data.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResumeLoadingView() {
        // While the fragment is hidden, both the status bar styling and the base loading are
        // skipped.
        if (!isVisible()) {
            return;
        }
        NMWViewHelper.updateStatusBarStyleWithTopTransparent(getActivity(), 18, false);
        LLogUtils.INSTANCE.v("onResumeLoadingView");
        // The base loading only runs when this fragment is the top one displayed; otherwise the
        // call only updates the status bar style and logs.
        if (isTopFragmentDisplay()) {
            LLogUtils.INSTANCE.v("onResumeLoadingView start");
            super.onResumeLoadingView();
        }
    }

    @Override
    public void setSiteName(String siteName) {
        siteTv.setText(siteName);
    }

    @Override
    public void showTopContentOrRefresh(boolean isRefresh) {
        // canScrollVertically(-1) is true while the list can still scroll up, meaning it is not at
        // the top; a tap then scrolls to position 0 with offset 0 and records a back-to-top click
        // along with the filter parameters' current page.
        if (transferList.canScrollVertically(-1)) {
            RecyclerView.LayoutManager layoutManager = transferList.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager)
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
            MtlTrackHelper.trackClickBackTop("转票", nmwPresenter.getBaseFilterParams().getPage());
        } else {
            // When the list is already at the top, the same action reloads the data through
            // initData.
            initData();
        }
    }
}
