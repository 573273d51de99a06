/*
 * Hosts a ShowFragment, supplied by the presenter, inside a container under a title bar, and is
 * reachable through the "show_presale_list" route. The presenter reads the launch intent in init,
 * and initView then asks it for the fragment and adds that fragment. The presenter also decides
 * the screen-tracking enum and can push a title back through setWindowTitle.
 */
package com.weltavan.niumowang.show.view.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.annotation.Route;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.ShowTypeListPresenter;

@Route("show_presale_list")
public class ShowTypeListActivity extends NMWActivity<ShowTypeListPresenter> implements LocationPermissionCallback {

    private MFTitleView titleView;

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        // Delegated to the presenter, so the value can depend on what the presenter read from the
        // intent in init.
        return nmwPresenter.getScreenEnum();
    }

    @Override
    public void init() {
        // The presenter reads the launch intent here. Both getShowFragment and getScreenEnum rely
        // on that state.
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.titleView);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ShowFragment showFragment = nmwPresenter.getShowFragment();
        // The fragment is added without a tag, and a new one is added each time initView runs.
        ft.add(R.id.fragment_container_layout, showFragment);
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_type_list);
    }

    @Override
    protected ShowTypeListPresenter createPresenter() {
        return new ShowTypeListPresenter(this);
    }

    @Override
    public void setWindowTitle(String title) {
        // titleView is assigned in initView. A title pushed before that point is dropped silently.
        if (titleView != null) {
            titleView.setTitle(title);
        }
    }
}
