/*
 * Hosts the seat-picking screen as a thin shell around SeatBuyPresenter. It inflates a
 * data-binding layout, hands the presenter to the binding, and passes each lifecycle step (intent
 * handling, view setup, data setup, resume, activity results) and the menu's original-seat-plan
 * item to the presenter. The presenter reaches the views through getDataBinding(), which returns
 * the binding only after onCreateLayout has run.
 */
package com.weltavan.niumowang.show.view.ui.buy.seat;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.weltavan.niumowang.app.base.IDataBindingView;
import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.databinding.ShowActivitySeatBuyBinding;
import com.weltavan.niumowang.show.presenter.SeatBuyPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowSeatBuyActivity extends MTLActivity<SeatBuyPresenter> implements IDataBindingView<ShowActivitySeatBuyBinding> {
    ShowActivitySeatBuyBinding binding;

    @Override
    protected SeatBuyPresenter createPresenter() {
        return new SeatBuyPresenter(this);
    }

    @Override
    protected void onCreateLayout(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.show_activity_seat_buy);
        // nmwPresenter is the instance from createPresenter; giving it to the binding lets layout
        // expressions call presenter methods.
        binding.setPresenter(nmwPresenter);
    }

    @Override
    public void init() {
        // Passes the launching intent to the presenter so it can read what this screen was opened
        // for.
        nmwPresenter.handleIntent(getIntent());
    }

    @Override
    public void initView() {
        nmwPresenter.initView();
    }

    @Override
    public void initData() {
        nmwPresenter.initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_seat_buy_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the original-seat-plan item is handled here; every item, including that one, still
        // goes on to the superclass.
        if (item.getItemId() == R.id.action_original_seatplan)
            nmwPresenter.showOriginalSeatPlan();

        // The superclass result is what is returned, so the menu item is not reported as consumed
        // by this class.
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so data reloads each time the user comes back to
        // this screen, for example after another activity returns.
        nmwPresenter.loadingData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the superclass so the presenter sees every result for activities started
        // from this screen.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public ShowActivitySeatBuyBinding getDataBinding() {
        return binding;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        // Tags this screen as the seat-picking page for screen tracking.
        return MTLScreenTrackEnum.SHOW_PICK_SEAT;
    }
}
