/*
 * Screen for picking tickets from a venue seat map. A WebView shows the map, alongside a session
 * selector, a grid of seat plans, a sortable ticket list in a panel, and a buy bar with the total
 * price and a next button. VenueMapPresenter drives the screen: it reads the show from the intent,
 * loads sessions, seat plans and tickets, and calls back through the VenueMapView methods to fill
 * adapters, texts and panels. SeatMapHelper opens and closes the ticket panel and shows or hides
 * the buy bar, and the back key closes the panel before leaving.
 */
package com.weltavan.niumowang.show.view.ui.buy.seat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.NMWDividerItemDecoration;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.helper.HtmlHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.VenueMapPresenter;
import com.weltavan.niumowang.show.presenter.viewholder.SeatPlanViewHolder;
import com.weltavan.niumowang.show.view.VenueMapView;
import com.weltavan.niumowang.show.view.dialog.session.SessionSelectDialog;
import com.jaltebex.android.baseapp.presenter.adapter.ViewHolderAdapter;
import com.weltavan.android.baseapp.presenter.BasePresenter;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VenueMapActivity extends NMWActivity implements VenueMapView {

    WebView webView;
    TextView selectSessionText;
    RecyclerView sessionRecycler;
    GridView seatPlanGrid;
    SessionSelectDialog sessionDialog;

    View originalPriceLayout;
    View ticketLayout;
    View operateLayout;

    LinearLayout ticketInfoLayout;
    TextView totalPriceText;
    View nextButton;

    TextView seatSortText;
    TextView priceSortText;

    SwipeRefreshLayout ticketRefreshLayout;
    RecyclerView ticketRecycler;
    TextView zoneNameText;
    TextView priceUnitText;
    ImageButton closeButton;
    /**
     * Created once in initView. onBackPressed and showTicketLayout allow it to be null, but the
     * other callers assume initView has already run.
     */
    SeatMapHelper seatMapHelper;

    ////////////////////////////////////////////////////////////////////////////////
    // 初始化方法
    ////////////////////////////////////////////////////////////////////////////////
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Looks up the buy bar, ticket panel and sort views. initView calls this first, because the
     * listeners it sets use these fields.
     */
    private void bindViews() {
        webView = (WebView) findViewById(R.id.webview);

        originalPriceLayout = findViewById(R.id.originalPriceLayout);
        ticketLayout = findViewById(R.id.ticketLayout);
        operateLayout = findViewById(R.id.buy_operate_layout);
        ticketInfoLayout = (LinearLayout) findViewById(R.id.buy_ticket_info_layout);
        totalPriceText = (TextView) findViewById(R.id.totalPrice);
        nextButton = findViewById(R.id.next);

        seatSortText = (TextView) findViewById(R.id.ticketSeatSort);
        priceSortText = (TextView) findViewById(R.id.ticketPriceSort);
        ticketRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.ticketLayoutSwipeRefreshLayout);
        ticketRecycler = (RecyclerView) findViewById(R.id.ticketRecyclerView);
        zoneNameText = (TextView) findViewById(R.id.ticketLayoutZoneName);
        priceUnitText = (TextView) findViewById(R.id.price_unit);

        closeButton = (ImageButton) findViewById(R.id.ticketLayoutClose);
        closeButton.setOnClickListener(closeClickListener);
    }

    public static Intent createIntent(Context context, ShowEn show) {
        Intent intent = new Intent(context, VenueMapActivity.class);
        // The show is carried in the show_value extra, and initData hands this intent to the
        // presenter's parseIntent.
        intent.putExtra("show_value", show);
        return intent;
    }

    protected VenueMapPresenter newPresenter() {
        return new VenueMapPresenter(this);
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_venue_map);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean done;
        // The toolbar home button calls super.onBackPressed directly, skipping this class's
        // onBackPressed, so an open ticket panel is not closed first.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            done = true;
        } else {
            done = super.onOptionsItemSelected(item);
        }
        return done;
    }

    @Override
    public void onBackPressed() {
        // The ticket panel gets the first chance at back: the default back runs only if the helper
        // is missing or closeTicketLayout returns false.
        if (seatMapHelper == null || !seatMapHelper.closeTicketLayout()) {
            super.onBackPressed();
        }
    }

    @Override
    public void initData() {
        ((VenueMapPresenter) nmwPresenter).parseIntent(getIntent());
    }

    @Override
    public void initView() {
        bindViews();
        setTitle("");

        seatPlanGrid = (GridView) findViewById(R.id.seatplans);
        selectSessionText = (TextView) findViewById(R.id.selectSession);
        sessionRecycler = (RecyclerView) findViewById(R.id.sessionsLV);
        View coverLayer = findViewById(R.id.sessionsLayout);
        // Built on the session RecyclerView and the cover layer found here. setSessionAdapter
        // later fills the same RecyclerView.
        sessionDialog = new SessionSelectDialog(this, sessionRecycler, coverLayer);

        selectSessionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionDialog.show();
            }
        });

        TextView noticeText = (TextView) findViewById(R.id.buy_notice);
        // LinkMovementMethod lets the clickable span made from the notice's tag receive taps, and
        // HtmlHelper's listener turns a tap on that tag into a call to toBuyNotice.
        noticeText.setMovementMethod(LinkMovementMethod.getInstance());
        noticeText.setText(Html.fromHtml(getString(R.string.show_buy_seat_session_ticket_notice), null, HtmlHelper.create(new HtmlHelper.OnTagClickListener() {
            @Override
            public void onTag(String src, String link) {
                ((VenueMapPresenter) nmwPresenter).toBuyNotice();
            }
        })));

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((VenueMapPresenter) nmwPresenter).onNextClick();
            }
        });

        // Each sort view gets its own listener that carries a fixed SortType, which it passes to
        // the presenter's sort.
        priceSortText.setOnClickListener(new SortClickListener(SortType.SORT_PRICE));

        seatSortText.setOnClickListener(new SortClickListener(SortType.SORT_SEAT));

        seatPlanGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((VenueMapPresenter) nmwPresenter).onSeatPlanClick();
            }
        });

        // The guard keeps the existing helper and its refresh layout when initView runs again.
        if (seatMapHelper == null) {
            seatMapHelper = new SeatMapHelper(webView, ticketLayout, operateLayout);
            seatMapHelper.setSwipeRefreshLayout(ticketRefreshLayout);
        }
    }

    @Override
    protected List<String> getFinishActions() {
        // Broadcast action on which the base activity closes this screen, here the order-created
        // event.
        return Arrays.asList(
                "com.weltavan.niumowang.order.create.success");
    }

    /**
     * The ticket list is wired to its refresh layout and RecyclerView before sessions and seat
     * plans are requested.
     */
    @Override
    public void loadingData() {
        ((VenueMapPresenter) nmwPresenter).initTicketList(ticketRefreshLayout, ticketRecycler);
        ((VenueMapPresenter) nmwPresenter).loadSessions();
        ((VenueMapPresenter) nmwPresenter).loadSeatPlans();
    }

    @Override
    public void setSessionAdapter(RecyclerView.Adapter arrayAdapter) {
        sessionRecycler.setLayoutManager(new LinearLayoutManager(this));
        NMWDividerItemDecoration divider = new NMWDividerItemDecoration(this, 1);
        sessionRecycler.addItemDecoration(divider);
        sessionRecycler.setAdapter(arrayAdapter);
        // With more than one session, the label gets a down arrow and stays clickable. With one
        // session or none, its click listener is removed, so the session dialog can no longer be
        // opened.
        if (arrayAdapter.getItemCount() > 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.show_icon_selected_down);
            selectSessionText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            selectSessionText.setOnClickListener(null);
        }
    }

    @Override
    public void setSessionName(String showSessionTime) {
        selectSessionText.setText(showSessionTime);
        // Choosing a session closes the ticket panel so that the seat map is in view.
        showSeatMap();
    }

    @Override
    public void loadSeatMapUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void showTicketLayout() {
        if (seatMapHelper != null) {
            seatMapHelper.openTicketLayout();
        }
    }

    @Override
    public void resetSeatMap(boolean isForce) {
        seatMapHelper.resetLayout();
    }

    private void showSeatMap() {
        seatMapHelper.closeTicketLayout();
    }

    private View.OnClickListener closeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            seatMapHelper.closeTicketLayout();
        }
    };


    @Override
    public void showBuyOperate(boolean isNeedRefresh) {
        // The flag only picks the action: true shows the buy bar and false hides it.
        if (isNeedRefresh) {
            seatMapHelper.showBuyOperate();
        } else {
            seatMapHelper.hideBuyOperate();
        }
    }

    /**
     * Binds one SortType to a click listener, so the price and seat sort views can share this
     * class.
     */
    class SortClickListener implements View.OnClickListener {
        SortType sortType;

        public SortClickListener(SortType sortType) {
            this.sortType = sortType;
        }

        @Override
        public void onClick(View v) {
            ((VenueMapPresenter) nmwPresenter).sort(sortType);
        }
    }

    @Override
    public void setSortType(SortType sortType) {
        // The chosen type gets the select color and the other type gets the normal one; for
        // example, SORT_PRICE colors the price text as selected and the seat text as normal. Every
        // sort change also hides the buy bar.
        int selectPrice = SortType.SORT_PRICE.equals(sortType)
                ? R.color.venue_sort_text_select_color
                : R.color.venue_sort_text_normal_color;
        int selectSeat = SortType.SORT_SEAT.equals(sortType)
                ? R.color.venue_sort_text_select_color
                : R.color.venue_sort_text_normal_color;
        priceSortText.setTextColor(getResources().getColor(selectPrice));
        seatSortText.setTextColor(getResources().getColor(selectSeat));
        showBuyOperate(false);
    }

    @Override
    public void setZoneName(String name) {
        zoneNameText.setText(name);
    }


    @Override
    public void setTotalPrice(int totalPrice, int selectSize) {
        // For example, totalPrice 580 with selectSize 2 shows "580" next to "元/2张".
        totalPriceText.setText(totalPrice + "");
        priceUnitText.setText("元/" + selectSize + "张");
    }

    @Override
    public void addBuyOperateSeatView(View view) {
        // Replaces whatever was there before.
        ticketInfoLayout.removeAllViews();
        ticketInfoLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void hideSessions() {
        sessionDialog.dismiss();
    }

    /**
     * Every result goes to the presenter, whatever the request or result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((VenueMapPresenter) nmwPresenter).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setSeatPlans(List<SeatPlanEn> seatPlanVLst) {
        // Passes a factory that makes a new SeatPlanViewHolder bound to this activity whenever the
        // adapter asks for one.
        seatPlanGrid.setAdapter(new ViewHolderAdapter<SeatPlanEn>(this, seatPlanVLst, () -> new SeatPlanViewHolder(this)));
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
