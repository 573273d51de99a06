/*
 * Lets the user pick a session, seat plan and ticket count for a show, and builds a CreateOrderEn
 * that is handed to EnsureOrderActivity. setupData requests the sessions of the show from the
 * "show" extra. showSessions fills the session grid and picks a default, then hands its seat plans
 * to showSeatPlans, which picks a default plan and calls refreshPrice. goNext re-reads the
 * selections and count into createOrder, and startOrder either opens the confirmation screen or
 * detours through login.
 */
package com.weltavan.niumowang.ui.buy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltavan.niumowang.AppDataManager;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.adapter.GenericAdapter;
import com.weltavan.niumowang.entity.CreateOrderEn;
import com.weltavan.niumowang.entity.SeatPlanEn;
import com.weltavan.niumowang.entity.ShowEn;
import com.weltavan.niumowang.entity.ShowSessionEn;
import com.weltavan.niumowang.user.login.LoginActivity;
import com.weltavan.niumowang.ui.NMWSwipeBackActivity;
import com.weltavan.niumowang.util.helper.AnalyticsTracker;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.util.helper.OrderHelper;
import com.weltavan.niumowang.view.NoScrollGridView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import java.util.ArrayList;
import java.util.List;

public class BuyActivity extends NMWSwipeBackActivity
{
    TextView nextButton, countView, priceView, originalPriceView, moreSessionsButton;
    NoScrollGridView sessionGrid, seatPlanGrid;
    GenericAdapter<ShowSessionEn> sessionAdapter;
    GenericAdapter<SeatPlanEn> seatPlanAdapter;
    View sessionsView, seatPlanView, seatMapView;
    List<ShowSessionEn> sessions;
    ShowEn show;
    LayoutInflater inflater;
    /**
     * Collects the chosen show, session, seat plan and count across the flow, and is sent whole as
     * the "createOrder" extra, so every field set here reaches the next screen.
     */
    CreateOrderEn createOrder = new CreateOrderEn();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    public void prepare() {
        show = (ShowEn) getIntent().getSerializableExtra("show");

        createOrder.showEn = show;
    }

    @Override
    public void initViews() {
        seatMapView = findViewById(R.id.seatMapView);
        sessionGrid = (NoScrollGridView) findViewById(R.id.sessionListView);
        seatPlanGrid = (NoScrollGridView) findViewById(R.id.seatPlansListView);
        countView = (TextView) findViewById(R.id.countView);
        priceView = (TextView) findViewById(R.id.totalPriceView);
        originalPriceView = (TextView) findViewById(R.id.originalPriceView);
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        nextButton = (TextView) findViewById(R.id.nextButton);
        moreSessionsButton = (TextView) findViewById(R.id.moreSessionsButton);

        inflater = LayoutInflater.from(this);
        sessionsView = findViewById(R.id.sessionsView);
        seatPlanView = findViewById(R.id.seatPlansView);

        moreSessionsButton.setOnClickListener(new MoreSessionsClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        sessionsView.setOnClickListener(new SessionsViewClickListener(this));
        seatPlanView.setOnClickListener(new SeatPlanViewClickListener(this));
        sessionGrid.setOnItemClickListener(new SessionItemClickListener(this));

        seatPlanGrid.setOnItemClickListener(new SeatPlanItemClickListener(this));
    }

    @Override
    public void setupData() {
        loadSessions();
    }

    /**
     * Takes the parent's action list and appends the order-creation-success action; when
     * ArrayUtils.isEmpty reports the parent list empty, a new list is used instead.
     */
    @Override
    protected List<String> getCloseActions() {
        List<String> actions = super.getCloseActions();
        if (ArrayUtils.isEmpty(actions))
            actions = new ArrayList<>();
        actions.add("com.weltavan.niumowang.order.create.success");
        return actions;
    }

    /**
     * Recomputes the price footer from createOrder and does nothing until show, seat plan and
     * session are all set, which is why showSeatPlans calls it only after choosing a plan.
     */
    final void refreshPrice() {
        if (createOrder.showEn == null || createOrder.seatPlanEn == null || createOrder.showSessionEn == null)
            return;

        // The count shown in countView is parsed as an int; text that is not a whole number makes
        // Integer.parseInt throw NumberFormatException.
        createOrder.count = Integer.parseInt(countView.getText().toString());

        // An available session enables the next button and shows the sale total; the original
        // total appears struck through only when it is higher (sale 180 against original 200 shows
        // both), while equal totals hide it.
        if (createOrder.showSessionEn == null || createOrder.showSessionEn.isAvaliable()) {
            nextButton.setEnabled(true);
            priceView.setText("" + createOrder.getSalePrices());
            if (createOrder.getSalePrices() < createOrder.getOriginalPrices()) {
                originalPriceView.setText("" + createOrder.getOriginalPrices());
                originalPriceView.setVisibility(View.VISIBLE);
            } else
                originalPriceView.setVisibility(View.GONE);
        } else {
            // For an unavailable session the total reads 0 and the next button is disabled.
            priceView.setText("0");
            originalPriceView.setVisibility(View.GONE);
            nextButton.setEnabled(false);
        }
    }

    /**
     * Reads the final choices instead of trusting the defaults: count from countView, the selected
     * session from sessions and the selected plan from that session; with no selected session
     * nothing starts.
     */
    final void goNext() {
        createOrder.count = Integer.parseInt(countView.getText().toString());
        createOrder.showSessionEn = OrderHelper.findSelectedSession(sessions);
        if (createOrder.showSessionEn != null) {
            createOrder.seatPlanEn = OrderHelper.findSelectedSeatPlan(createOrder.showSessionEn.seatPlan);
            createOrder.showEn = show;
            startOrder();
        }
    }

    /**
     * Logged-in users go to EnsureOrderActivity with request code 257; others go to LoginActivity
     * with 260, and onActivityResult calls this method again after a successful login.
     */
    private void startOrder() {
        if (AppDataManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, EnsureOrderActivity.class);
            intent.putExtra("createOrder", createOrder);
            startActivityForResult(intent, 257);
            AnalyticsTracker.trackEvent(activity, "buy_click_next");
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), 260);
        }
    }

    /**
     * Requests the show's sessions by showOID from the v2 API, and SessionsCallback handles the
     * reply; a null show skips the request.
     */
    void loadSessions() {
        if (show != null) {
            String url = BaseApiHelper.getApiUrlV2(String.format("/prodapi/mobile/pub/show/%s/session", show.showOID));
            httpClient.get(url, new SessionsCallback(this));
        }
    }

    /**
     * Calls size() on sessions, so the list must be set first. With more than four sessions, say
     * six, the adapter's maxCount is capped at 4 and the more-sessions button shown; four or fewer
     * hide the button.
     */
    void showSessions() {
        ShowSessionEn defaultSession = OrderHelper.findSession(sessions, false);

        int totalCount = sessions.size();
        sessionAdapter = new GenericAdapter<>(BuyActivity.this, sessions);
        if (totalCount > 4) {
            moreSessionsButton.setVisibility(View.VISIBLE);
            sessionAdapter.maxCount = 4;
        }
        else
            moreSessionsButton.setVisibility(View.GONE);

        sessionGrid.setAdapter(sessionAdapter);

        // The default session from OrderHelper.findSession becomes current, and its seat plans
        // feed the second grid; a null default leaves that grid unset.
        createOrder.showSessionEn = defaultSession;
        if (createOrder.showSessionEn != null)
            showSeatPlans(createOrder.showSessionEn.seatPlan);

        // The seat map entry is clickable only when the show has a non-empty seat plan URL.
        if (createOrder.showEn == null || StringUtils.isEmpty(createOrder.showEn.getSeatPlanURL())) {
            seatMapView.setEnabled(false);
        } else {
            seatMapView.setEnabled(true);
            seatMapView.setOnClickListener(new SeatMapClickListener(this));
        }
    }

    void showSeatPlans(List<SeatPlanEn> seatPlans) {
        if(seatPlans!=null) {
            seatPlanAdapter = new GenericAdapter<>(BuyActivity.this, seatPlans);
            seatPlanGrid.setAdapter(seatPlanAdapter);

            createOrder.seatPlanEn = OrderHelper.findSeatPlan(seatPlans, false);
            refreshPrice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This override acts only on a successful result with code 260, the login started by
        // startOrder, and resumes ordering.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 260) {
                startOrder();
            }
        }
    }

}
