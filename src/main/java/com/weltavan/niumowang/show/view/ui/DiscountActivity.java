/*
 * Hosts one fragment from the presenter inside the activity's root container and loads no data of
 * its own.
 */
package com.weltavan.niumowang.show.view.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.DiscountPresenter;
import com.weltavan.niumowang.show.view.DiscountView;

@Route("show_discount_list")
public class DiscountActivity extends NMWActivity<DiscountPresenter> implements DiscountView {
    @Override
    protected DiscountPresenter createPresenter() {
        return new DiscountPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_discount);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Fragment disountFragment = nmwPresenter.getDisountFragment();
        FragmentTransaction transaction = getActivityFragmentManager().beginTransaction();
        transaction.add(R.id.show_discount_root_view, disountFragment);
        // No pager sets the visibility hint for this fragment, so it is marked visible by hand
        // before the add is committed.
        disountFragment.setUserVisibleHint(true);
        // commit schedules the add instead of running it at once, so the fragment is attached on a
        // later pass of the main thread.
        transaction.commit();
    }

    @Override
    public void init() {

    }

}
