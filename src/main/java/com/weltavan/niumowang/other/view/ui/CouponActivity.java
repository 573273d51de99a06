/*
 * Shows the user's coupons in a pull-to-refresh list, with a text box for adding a coupon code and
 * a panel for empty or error messages. The activity only forwards input to CouponPresenter and
 * renders what the presenter sends back. In init the presenter reads the launch intent, in
 * initView it receives the refresh layout, and in initData it starts loading coupons. Results
 * return through showCouponList, showResultMessage, clearCouponInput and the loading methods.
 */
package com.weltavan.niumowang.other.view.ui;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.NMWDividerItemDecoration;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.view.CouponView;

public class CouponActivity extends NMWActivity<com.weltavan.niumowang.other.presenter.CouponPresenter> implements CouponView {
    RecyclerView recyclerView;
    EditText couponEdit;
    LinearLayoutManager layoutManager;
    NMWDividerItemDecoration dividerDecoration;
    View resultLayout;

    NMWLoadingDialog loadingDialog;

    @Override
    protected com.weltavan.niumowang.other.presenter.CouponPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Kept separate from createPresenter and protected, so a subclass can return its own presenter
     * while createPresenter only delegates here.
     */
    protected com.weltavan.niumowang.other.presenter.CouponPresenter buildPresenter() {
        return new com.weltavan.niumowang.other.presenter.CouponPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_activity_coupon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showCouponList(RecyclerView.Adapter couponListAdapter) {
        // Hides the message panel first, so a message from an earlier empty or failed load does
        // not cover the new list.
        resultLayout.setVisibility(View.GONE);
        recyclerView.setAdapter(couponListAdapter);
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void clearCouponInput() {
        couponEdit.setText("");
    }

    @Override
    public void init() {
        // Relies on nmwPresenter already existing, which is the presenter returned by
        // createPresenter.
        nmwPresenter.initFromIntent(getIntent());
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        couponEdit = (EditText) findViewById(R.id.coupon_edit);
        findViewById(R.id.add_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw text unchecked, including an empty string; any validation belongs
                // to the presenter.
                nmwPresenter.addCoupon(couponEdit.getText().toString());
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The null check keeps initView from stacking a second divider if it runs again on the
        // same instance, because each addItemDecoration call adds another decoration.
        if (dividerDecoration == null) {
            dividerDecoration = new NMWDividerItemDecoration(this, R.style.ListDividerTransparentStyle, LinearLayoutManager.VERTICAL);
            recyclerView.addItemDecoration(dividerDecoration);
        }
        SwipeRefreshLayout pullRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout);
        // The presenter takes over the refresh gesture, so reloads are handled there.
        nmwPresenter.initRefreshLayout(pullRefreshLayout);

        // resultLayout must be assigned here before showCouponList or showResultMessage run,
        // because both dereference it.
        resultLayout = findViewById(R.id.result_layout);
        ((ImageView) resultLayout.findViewById(R.id.result_image)).setImageResource(R.drawable.result_no_coupon);

    }

    @Override
    public void initData() {
        nmwPresenter.loadCoupons();
    }

    @Override
    public void showResultMessage(String message) {
        resultLayout.setVisibility(View.VISIBLE);
        ((TextView) resultLayout.findViewById(R.id.result_message)).setText(message);
    }


    @Override
    public void showLoading(String s) {
        // A single dialog is created lazily and reused on every call. The message argument s is
        // not shown.
        if (loadingDialog == null) {
            loadingDialog = new NMWLoadingDialog();
        }

        loadingDialog.show(getSupportFragmentManager());
    }


    @Override
    public void hideLoading() {
        // If showLoading never ran there is nothing to dismiss, so the call does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
