/*
 * Map screen for a venue, opened through the "show_map" route, that hands almost all work to
 * ShowMapPresenter. The presenter reads the launching intent in init, receives the saved state in
 * onCreate and writes it back in onSaveInstanceState, and starts loading right after the layout is
 * set. It also chooses the tracked screen and pushes the venue name, address and title back
 * through the ShowMapView methods.
 */
package com.weltavan.niumowang.show.view.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.ShowMapPresenter;
import com.weltavan.niumowang.show.view.ShowMapView;

@Route("show_map")
public class ShowMapActivity extends NMWActivity<ShowMapPresenter> implements ShowMapView {

    RecyclerView recyclerView;

    @Override
    public void init() {
        this.nmwPresenter.init(getIntent());
    }

    @Override
    protected ShowMapPresenter createPresenter() {
        return new ShowMapPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        // The tracked screen comes from the presenter rather than being fixed.
        return this.nmwPresenter.getScreenEnum();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler);
        this.nmwPresenter.initRecyclerView(recyclerView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_show_map);
        // Runs after setContentView so the presenter sees the inflated layout, and before
        // loadingData so saved state is restored before loading starts.
        this.nmwPresenter.onCreate(savedInstanceState);
        this.nmwPresenter.loadingData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.nmwPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void setAddress(String venueName, String address) {
        ((TextView) findViewById(R.id.venueName)).setText(venueName);
        ((TextView) findViewById(R.id.venueAddress)).setText(address);
    }

    /**
     * A layout without a title view is tolerated; the title is then simply not set.
     */
    @Override
    public void setTitleView(String title) {
        MFTitleView titleView = (MFTitleView) findViewById(R.id.titleView);
        if (titleView != null)
            titleView.setTitle(title);
    }

}
