/*
 * Shows an order's e-ticket screenshots as a swipeable gallery, with an important-notes text, a
 * page counter and up to two action buttons. The launching intent's order id and operation code
 * are copied onto the presenter in initView, and initData asks the presenter to fetch the data.
 * showTicketScreenShot then fills the notes, binds the buttons and attaches a GalleryAdapter over
 * the returned image list. That same list is shared with the page listener for the "n/total" title
 * and is handed back to the presenter whenever a bottom button is clicked.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.strata.operate.OperateV2Enum;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.ETicketFulfillmentEn;
import com.weltavan.niumowang.app.entity.api.OperationEn;
import com.weltavan.niumowang.app.entity.api.TicketImgInfo;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.contract.view.ETicketFulfillmentView2;
import com.weltavan.niumowang.order.checkin.presenter.ETicketFulfillmentPresenter2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this screen with Router under this path so other screens can open it by name; initView
 * reads the "orderOID" and "orderOperationCode" extras from the launching intent.
 */
@Route(value = "issues_ticket_screenshot")
public class TicketScreenshotActivity extends NMWActivity<ETicketFulfillmentPresenter2> implements ETicketFulfillmentView2 {

    private ViewPager viewPager;
    private TextView tvTitle;
    private TitleBar titleBar;
    private TextView tvImportantNotes;
    private TextView tvFirstBottom;
    private TextView tvSecondBottom;
    /**
     * Starts empty and is replaced wholesale in showTicketScreenShot; it drives the title's total
     * and is passed to the presenter on every button click.
     */
    private List<TicketImgInfo> ticketImgInfoList = new ArrayList();
    /**
     * One-based index of the visible page, kept as the ViewPager's selected position plus one.
     */
    private int currentPage = 1;

    public TicketScreenshotActivity() {
    }

    /**
     * Binds at most the first two operations, in list order, and ignores any after that. A null
     * entry or a missing second entry leaves that button as the layout defines it, because only
     * bindOperationButton makes a button visible.
     */
    private void bindBottomOperations(List<OperationEn> operations) {
        if (operations != null && !operations.isEmpty()) {
            OperationEn firstOperation = operations.get(0);
            if (firstOperation != null) {
                this.bindOperationButton(firstOperation, this.tvFirstBottom);
            }

            if (operations.size() > 1) {
                OperationEn secondOperation = operations.get(1);
                if (secondOperation != null) {
                    this.bindOperationButton(secondOperation, this.tvSecondBottom);
                }
            }
        }

    }

    private void bindOperationButton(OperationEn operation, TextView button) {
        button.setText(operation.displayName);
        // Contact-seller and contact-customer-service operations get the gray style; every other
        // operation name gets the blue style.
        if (!OperateV2Enum.CONTACT_SELLER.getNameKey().equals(operation.name) && !OperateV2Enum.CONTACT_CUSTOMER_SERVICE.getNameKey().equals(operation.name)) {
            button.setTextColor(this.getResources().getColor(R.color.color_576BFF));
            button.setBackgroundResource(R.drawable.blue_edged_white_solid_bg);
        } else {
            button.setTextColor(this.getResources().getColor(R.color.color_6C6C6C));
            button.setBackgroundResource(R.drawable.gray_edged_white_solid_bg);
        }

        // The operation name stored as the tag is what onOperationClick reads back to tell the
        // presenter which action was tapped.
        button.setTag(operation.name);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener((view) -> {
            TicketScreenshotActivity.this.onOperationClick(view);
        });
    }

    @SensorsDataInstrumented
    private void onOperationClick(View view) {
        // The tag is always a String here because bindOperationButton sets it from operation.name.
        // The presenter receives it together with the current image list and decides the action.
        String orderOperationCode = (String) view.getTag();
        this.nmwPresenter.handleClickOperation(orderOperationCode, this.ticketImgInfoList);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    protected ETicketFulfillmentPresenter2 createPresenter() {
        return new ETicketFulfillmentPresenter2(this);
    }

    public void init() {
    }

    /**
     * Opens the shared image viewer at the page the user is on; for example, with currentPage 3
     * the viewer starts at index 2, because it counts from zero.
     */
    public void goToBigImageActivity(List<String> urlList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList", new ArrayList(urlList));
        bundle.putInt("position", this.currentPage - 1);
        bundle.putBoolean("isSave", false);
        Router.build("app_view_image").with(bundle).go(this);
    }

    /**
     * Starts the fetch through the presenter, which relies on the orderId and operationCode fields
     * that initView copied from the intent.
     */
    public void initData() {
        this.nmwPresenter.getETicketFulfillment();
    }

    public void initView() {
        Intent intent = this.getIntent();
        // Missing extras leave these presenter fields null.
        this.nmwPresenter.orderId = intent.getStringExtra("orderOID");
        this.nmwPresenter.operationCode = intent.getStringExtra("orderOperationCode");
        this.viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        this.tvTitle = (TextView) this.findViewById(R.id.tvTitle);
        this.titleBar = (TitleBar) this.findViewById(R.id.titleBar);
        this.tvImportantNotes = (TextView) this.findViewById(R.id.tvImportantNotes);
        this.tvFirstBottom = (TextView) this.findViewById(R.id.tvFirstBottom);
        this.tvSecondBottom = (TextView) this.findViewById(R.id.tvSecondBottom);
        this.titleBar.setLeftBackground(R.color.transparent);
        this.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            public void onLeftClick(View v) {
                TicketScreenshotActivity.this.onBackPressed();
            }

            public void onTitleClick(View v) {
            }

            public void onRightClick(View v) {
            }
        });
        // Converts 30dp to pixels so the gap between pages stays the same physical size on any
        // screen density.
        this.viewPager.setPageMargin(NMWUtils.dipToPx(this, 30.0F));
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Selecting index 2 in a list of five images shows "3/5".
            public void onPageSelected(int position) {
                TicketScreenshotActivity.this.currentPage = position + 1;
                TicketScreenshotActivity.this.tvTitle.setText(TicketScreenshotActivity.this.currentPage + "/" + TicketScreenshotActivity.this.ticketImgInfoList.size());
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ticket_screenshot);
    }

    /**
     * The notes and buttons are bound before the empty-list check, so they still appear when there
     * are no images; with no images no adapter is set and the title is not updated.
     */
    public void showTicketScreenShot(ETicketFulfillmentEn eTicketFulfillmentEn) {
        this.tvImportantNotes.setText(eTicketFulfillmentEn.getImportantNotes());
        this.bindBottomOperations(eTicketFulfillmentEn.getOrderOperationList());
        this.ticketImgInfoList = eTicketFulfillmentEn.getTicketImgInfoList();
        if (!ArrayUtils.isEmpty(this.ticketImgInfoList)) {
            // Uses currentPage as it stands, which is 1 on the first load, so the title reads
            // "1/total" until the user swipes.
            this.tvTitle.setText(this.currentPage + "/" + this.ticketImgInfoList.size());
            GalleryAdapter adapter = new GalleryAdapter(this, this.ticketImgInfoList);
            this.viewPager.setAdapter(adapter);
        }
    }

    /**
     * Lets the presenter launch an intent it builds, using this activity as the context.
     */
    public void startIssuesTicketApp(Intent intent) {
        this.startActivity(intent);
    }

    /**
     * Builds one inflated page per ticket image; the page view itself is the key object that
     * ViewPager tracks.
     */
    public class GalleryAdapter extends PagerAdapter {
        private Context context;
        private List<TicketImgInfo> ticketImgInfos;

        public GalleryAdapter(Context context, List<TicketImgInfo> ticketImgInfos) {
            this.context = context;
            this.ticketImgInfos = ticketImgInfos;
        }

        public int getCount() {
            return this.ticketImgInfos.size();
        }

        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated unattached and added to the container only at the end of this
            // method; destroyItem removes that same view.
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_ticket_screenshot, container, false);
            ImageView imgView = (ImageView) view.findViewById(R.id.imageView);
            TextView goToBindTv = (TextView) view.findViewById(R.id.go_to_bind_tv);
            final TicketImgInfo ticketImgInfo = this.ticketImgInfos.get(position);
            Glide.with(this.context).load(ticketImgInfo.getTicketImgUrl()).into(imgView);
            List<OperationEn> ticketImgOperationList = ticketImgInfo.getTicketImgOperationList();
            // The bind button appears only when the image's first operation is TO_BIND; any other
            // or later operations on the image are not shown.
            if (!ArrayUtils.isEmpty(ticketImgOperationList) && OperateV2Enum.TO_BIND.getNameKey().equals(ticketImgOperationList.get(0).name)) {
                goToBindTv.setText(ticketImgOperationList.get(0).displayName);
                goToBindTv.setVisibility(View.VISIBLE);
            } else {
                goToBindTv.setVisibility(View.GONE);
            }

            // The listener is set even when the button is hidden, so it only fires for pages where
            // the bind button is visible.
            goToBindTv.setOnClickListener((v) -> {
                this.openTicketImage(ticketImgInfo, v);
            });
            container.addView(view);
            return view;
        }

        @SensorsDataInstrumented
        private void openTicketImage(TicketImgInfo ticketImgInfo, View v) {
            // An empty resolved URL means the tap is only tracked. Otherwise an ACTION_VIEW intent
            // is started, any exception from launching it (such as no app being able to handle the
            // URI) is swallowed, and the tap is still tracked afterwards.
            if (TextUtils.isEmpty(ticketImgInfo.getResolvedUrl())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(ticketImgInfo.getResolvedUrl()));
                    TicketScreenshotActivity.this.startActivity(intent);
                } catch (Throwable ignored) {
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        }

        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Scales neighbouring pages down to minScale and moves each pivot toward the edge nearest the
     * centre page, so side pages shrink toward the page in view.
     */
    public class ZoomInPageTransformer implements ViewPager.PageTransformer {
        private float minScale = 0.85F;

        public ZoomInPageTransformer() {
        }

        public void transformPage(@NonNull View page, float position) {
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();
            // Halving with a shift centres the pivot; for example, a page 1080 wide and 1920 high
            // pivots at (540, 960).
            page.setPivotY((float) (pageHeight >> 1));
            page.setPivotX((float) (pageWidth >> 1));
            // A page more than one width off to the left stays at minimum scale, pivoted on its
            // right edge.
            if (position < -1.0F) {
                page.setScaleX(this.minScale);
                page.setScaleY(this.minScale);
                page.setPivotX((float) pageWidth);
            } else if (position <= 1.0F) {
                float scaleFactor;
                if (position < 0.0F) {
                    // At position -0.5 the scale is 0.85 + 0.15 × 0.5 = 0.925 and the pivot sits
                    // at 0.75 × width; at -1 this gives 0.85 with the pivot at the right edge,
                    // matching the branch above.
                    scaleFactor = this.minScale + (1.0F - this.minScale) * (position + 1.0F);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    page.setPivotX((float) pageWidth * (0.5F + 0.5F * -position));
                } else {
                    // At position 0 the scale is 1 with the pivot centred; at 0.5 the scale is
                    // 0.925 with the pivot at 0.25 × width; at 1 the scale is 0.85 with the pivot
                    // at the left edge, matching the branch below.
                    scaleFactor = this.minScale + (1.0F - this.minScale) * (1.0F - position);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    page.setPivotX((float) pageWidth * (0.5F * (1.0F - position)));
                }
            } else {
                page.setPivotX(0.0F);
                page.setScaleX(this.minScale);
                page.setScaleY(this.minScale);
            }

        }
    }
}
