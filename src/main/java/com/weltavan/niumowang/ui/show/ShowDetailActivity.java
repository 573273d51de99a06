/*
 * Shows one show's name, dates, venue, price, sale status, HTML description and poster, with a
 * blurred copy of the poster as a backdrop. The show arrives either as a serialized "show" extra,
 * which bindShowData draws at once, or only as a "showOID" string. In both cases loadShowDetail
 * requests the show by id through a Volley client, and ShowDetailCallback receives the reply.
 * setBlurredPoster turns a poster bitmap into the backdrop. That bitmap belongs to this activity,
 * which recycles it on finish and on destroy. getCloseActions adds the order-created action to the
 * base list.
 */
package com.weltavan.niumowang.ui.show;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.common.util.ImageLoader;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.common.util.RefreshHelper;
import com.weltavan.niumowang.entity.ShowEn;
import com.weltavan.niumowang.entity.TypeEnum;
import com.weltavan.niumowang.ui.NMWSwipeBackActivity;
import com.weltavan.android.libnet.NetClient;
import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.niumowang.app.util.MTLBitmapUtils;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import java.util.ArrayList;
import java.util.List;

public class ShowDetailActivity extends NMWSwipeBackActivity {

    ImageView blurredPosterView;

    TextView nameView;

    TextView timeView;

    TextView venueView;

    SimpleDraweeView posterView;

    ShowEn show;

    @Override
    public void prepare() {
        show = (ShowEn) getIntent().getSerializableExtra("show");
        if (show == null) {
            // Without a show object, the id comes from the string extra and may be null if neither
            // extra was sent.
            showOid = getIntent().getStringExtra("showOID");
        } else {
            showOid = show.showOID;
        }
        // The client is tagged with the class's simple name.
        httpManager = new VolleyNetClient(this, getClass().getSimpleName());
    }

    @Override
    public void initViews() {
        blurredPosterView = (ImageView) findViewById(R.id.blurred_poster_iv);
        nameView = (TextView) findViewById(R.id.show_name_tv);
        timeView = (TextView) findViewById(R.id.show_time_tv);

        discountView = (TextView) findViewById(R.id.show_discount);
        posterView = (SimpleDraweeView) findViewById(R.id.show_poster_iv);
        venueView = (TextView) findViewById(R.id.show_venue_tv);
        statusView = (TextView) findViewById(R.id.show_status_tv);
        contentView = (TextView) findViewById(R.id.show_content_tv);
        priceView = (TextView) findViewById(R.id.show_price_tv);
        buyBar = findViewById(R.id.show_buy_layout);

        buyButton = (TextView) findViewById(R.id.show_buy_button);
        buyButton.setOnClickListener(new BuyClickListener(this));
        webView = (WebView) findViewById(R.id.wv_webview);
        setupWebView();

    }

    /**
     * Blurs only once: after blurredBitmap is set, later calls do nothing. A null poster shows the
     * default image and leaves blurredBitmap null, and so does a failed blur, so a later call can
     * try again. After a failed blur, the view is given a null bitmap.
     */
    final void setBlurredPoster(Bitmap poster) {
        if (blurredBitmap == null) {
            if (poster != null) {
                try {
                    // radius 15 at full size is 3 at the quarter size the blur works on
                    blurredBitmap = MTLBitmapUtils.grossGlassEffect16(this, poster, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                blurredPosterView.setImageBitmap(blurredBitmap);
            } else {
                blurredPosterView.setImageResource(R.drawable.dm_show);
            }
        }
    }

    ImageTask imageTask = null;

    /**
     * Asks ImageLoader for the bitmap, which is handed to PosterLoadCallback, and separately sets
     * the same URI on the drawee view. Any exception here is only printed.
     */
    private void loadPoster() {
        try {
            ImageLoader.loadImage(show.getPosterURI(), this, new PosterLoadCallback(this));
            posterView.setImageURI(show.getPosterURI());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupData() {
        // bindShowData does nothing when show is null, while loadShowDetail runs in either case,
        // so the showOID path still requests its data.
        bindShowData();
        loadShowDetail();
    }

    @Override
    public void finish() {
        // The blurred bitmap is recycled here and again in onDestroy. The view lets go of it first,
        // so the closing screen never draws a recycled bitmap.
        blurredPosterView.setImageDrawable(null);
        MTLBitmapUtils.recycleBitmap(blurredBitmap);
        super.finish();
    }

    @Override
    protected List<String> getCloseActions() {
        // When the base returns no actions, a new list is made before the order-created action is
        // added.
        List<String> actions = super.getCloseActions();
        if (ArrayUtils.isEmpty(actions)) {
            actions = new ArrayList<String>();
        }
        actions.add("com.weltavan.niumowang.order.create.success");
        return actions;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        MTLBitmapUtils.recycleBitmap(blurredBitmap);

        setContentView(R.layout.activity_show_detail);
        initToolbar();
        setTitle("");
    }

    @Override
    protected void onDestroy() {
        // Recycled again here in case the activity is destroyed without finish running.
        MTLBitmapUtils.recycleBitmap(blurredBitmap);
        super.onDestroy();
    }

    TextView priceView;

    TextView statusView;

    TextView contentView;

    TextView discountView;

    View buyBar;

    TextView buyButton;

    String showOid;

    WebView webView;

    NetClient httpManager;

    Bitmap blurredBitmap;

    final void bindShowData() {

        if (show != null) {
            nameView.setText(show.showName);
            String timespan;
            // A missing bound or equal bounds give the first time alone, so A and A give "A".
            // Different bounds give "A-B".
            if (show.firstShowTime == null || show.lastShowTime == null || show.firstShowTime.equals(show.lastShowTime)) {
                timespan = show.firstShowTime;
            } else {
                timespan = show.firstShowTime + "-" + show.lastShowTime;
            }
            timeView.setText(timespan);

            // Appending "" turns the formatted price into a String for setText. This text may be
            // replaced below.
            priceView.setText(PriceHelper.getFormatPrice(show.minPrice) + "");
            statusView.setText(show.showStatus.displayName);
            if (StringUtils.isNotEmpty(show.content)) {
                // With HTML content, the text view is hidden and the formatted HTML is drawn in
                // the WebView. The local name shadows the contentView field.
                contentView.setVisibility(View.GONE);
                WebView contentView = (WebView) findViewById(R.id.wv_webview);
                String content = RefreshHelper.formatHtml(show.content);
                contentView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }
            if (show.showdiscount) {
                discountView.setVisibility(View.VISIBLE);
            } else {
                discountView.setVisibility(View.GONE);
            }
            venueView.setText(show.venueName);
            ((TextView) findViewById(R.id.venue_address_tv)).setText(show.venueAddress);


            loadPoster();

            // a minimum price below 0.5 means no tickets are available
            if (show.minPrice < 0.5) {
                // Replaces the price text set above and hides the buy bar.
                priceView.setText("暂时缺票");
                buyBar.setVisibility(View.GONE);
            } else {
                buyBar.setVisibility(View.VISIBLE);
            }

            // Presale and on-sale shows only get their badge. Any other status disables the buy
            // button and hides the price, buy bar and discount, overriding the choices made above.
            if (show.showStatus.code == TypeEnum.SHOWSTATUS_PRESALE.getCode()) {
                statusView.setBackgroundResource(R.drawable.show_status_tv_presale);
            } else if (show.showStatus.code == TypeEnum.SHOWSTATUS_SALE.getCode()) {
                statusView.setBackgroundResource(R.drawable.show_status_tv_sale);
            } else {
                buyButton.setText("即将开售");
                buyButton.setEnabled(false);
                statusView.setBackgroundResource(R.drawable.show_status_tv_presale_over);
                priceView.setVisibility(View.GONE);
                buyBar.setVisibility(View.GONE);
                discountView.setVisibility(View.GONE);

            }
        }
    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        // Narrow columns reflow text to the view's width at a default font size of 13. A plain
        // WebViewClient keeps clicked links inside the view.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultFontSize(13);
        webView.setWebViewClient(new WebViewClient());
    }

    private void loadShowDetail() {
        String url = BaseApiHelper.getApiUrlV2(
                String.format("/prodapi/mobile/pub/show/%s", showOid));
        httpManager.get(url, new ShowDetailCallback(this));
    }


}
