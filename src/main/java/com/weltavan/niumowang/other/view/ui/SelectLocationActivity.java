/*
 * Screen that shows a scrollable list for choosing a location, where SelectLocationPresenter owns
 * the data and the adapter. The activity hands the launching intent to the presenter in init, asks
 * it to load in initData, and forwards every activity result to it. The presenter pushes its
 * adapter back through setAdapter, which needs initView to have bound the RecyclerView first.
 */
package com.weltavan.niumowang.other.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.NMWDividerItemDecoration;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.iview.SelectLocationView;
import com.weltavan.niumowang.other.selectlocation.vm.SelectLocationPresenter;

@Route("select_location")
public class SelectLocationActivity extends NMWActivity<SelectLocationPresenter> implements SelectLocationView {
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    NMWDividerItemDecoration itemDecoration;

    @Override
    protected SelectLocationPresenter createPresenter() {
        return new SelectLocationPresenter(this);
    }

    @Override
    public void init() {
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The guard keeps the divider from being added a second time if initView runs again on the
        // same instance.
        if (itemDecoration == null) {
            itemDecoration = new NMWDividerItemDecoration(this, 1);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens started by the presenter are passed on after the base class has
        // handled them.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_activity_select_city);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adatper) {
        // Called by the presenter; recyclerView is null until initView has run.
        recyclerView.setAdapter(adatper);
    }
}
