/*
 * Location picker screen, reached by the "select_location" route, that shows a vertical list.
 * SelectLocationPresenter supplies the list's adapter, loads the data and reads the launch intent.
 * The activity only builds the RecyclerView and accepts the adapter through setAdapter. It
 * forwards its launch intent and any activity result to the presenter.
 */
package com.weltavan.niumowang.other.selectlocation;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.NMWDividerItemDecoration;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.selectlocation.vm.ISelectLocationView;
import com.weltavan.niumowang.other.selectlocation.vm.SelectLocationPresenter;

@Route("select_location")
public class SelectLocationActivity extends NMWActivity<SelectLocationPresenter> implements ISelectLocationView {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    NMWDividerItemDecoration dividerItemDecoration;


    @Override
    protected SelectLocationPresenter createPresenter() {
        return new SelectLocationPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_activity_select_city);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super so the base class handles the result first; the presenter gets the raw
        // request and result codes and decides what they mean.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A new adapter replaces any adapter set before it.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void init() {
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // This guard keeps repeated initView calls from adding a second divider to the same
        // RecyclerView, which would draw each line twice.
        if(dividerItemDecoration == null) {
            dividerItemDecoration = new NMWDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }
}
