/*
 * Runs the confirm screen for a grab-ticket order. The presenter created in createPresenter owns
 * the order state: the activity forwards the launch intent, clicks and activity results to it. The
 * presenter then calls back through the EnsureBuyGrabView methods, which only fill text and switch
 * blocks between VISIBLE and GONE. Several blocks are mutually exclusive, so the last call wins:
 * speed packages vs ratio, express vs no-express delivery, and empty vs filled address. The
 * agreement checkbox state lives in shared preferences via SpUtils. The agreement text is rebuilt
 * whenever the presenter's pre-order LiveData emits.
 */
package com.weltavan.niumowang.order.view.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.network.HtmlV2Url;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.module.view.custom.TipsRecyclerView;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.PriceDetailEn;
import com.weltavan.niumowang.app.entity.api.UserAudienceEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.app.util.SpannableStringUtil;
import com.weltavan.niumowang.app.util.uitest.UiTest;
import com.weltavan.niumowang.app.widgets.CellphoneClickSpan;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.api.AssistServicePackEn;
import com.weltavan.niumowang.order.entity.api.GrapPreOrderEnDp;
import com.weltavan.niumowang.order.entity.api.GrapSupportDeliveryEn;
import com.weltavan.niumowang.order.entity.api.GrapTicketInfoEn;
import com.weltavan.niumowang.order.presenter.EnsureBuyGrabPresenter;
import com.weltavan.niumowang.order.presenter.adapter.EnsureBuyGrabSpeedPackageAdapter;
import com.weltavan.niumowang.order.presenter.adapter.OrderServiceFeeAdapter;
import com.weltavan.niumowang.order.presenter.adapter.SelectedAudienceAdapter;
import com.weltavan.niumowang.order.view.EnsureBuyGrabView;
import com.weltavan.niumowang.order.view.dialog.NounExplanationFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@Route(value = {"snapup_order_confirm"})
public class EnsureBuyGrapTicketActivity extends NMWActivity<EnsureBuyGrabPresenter> implements EnsureBuyGrabView {
    // Header of the show being ordered, filled by setShowInfos.
    private TextView showNameTv;
    private TextView showTimeTv;
    private TextView venueNameTv;
    private TextView seatTicketTv;
    private SimpleDraweeView posterView;
    // Assist service pack row: a click on the frame asks the presenter to toggle the pack, a click
    // on the text opens its dialog, and the image shows the checked state.
    private FrameLayout assistServicePackLayout;
    private TextView assistServicePackTv;
    private ImageView assistServicePackIv;

    /** 退票说明 **/
    private TipsRecyclerView ticketRefundDesRv;
    // Receives the same tip list as ticketRefundDesRv in setPreOrderTips, but setDpRushTime hides
    // it again when a dpRushTime block is present.
    private TipsRecyclerView accelerateRefundDesRv;

    // Service fee container and list, assigned in initServiceFeeList and shown only when
    // setServiceLayoutStatus finds an entry flagged for display.
    private RecyclerView serviceFeeRv;
    private OrderServiceFeeAdapter serviceFeeAdapter;
    private LinearLayout serviceLayout;
    // Pick-ticket phone input, prefilled from NMWAppManager and read back by the presenter through
    // getUserCellphone.
    private EditText cellphoneEt;

    //观演人模块
    private RecyclerView audienceListRv;
    // Adapter for the chosen audiences; an item click removes that audience through the presenter.
    private SelectedAudienceAdapter selectedAudienceAdapter;
    private LinearLayout selectAudienceLayout;
    private TextView audienceDescTv;
    // Agreement checkbox whose selected state is persisted in preferences, so it survives between
    // launches of this screen.
    private ImageView agreementIv;
    private TextView agreementTv;

    //OEBG
    private View oebgHintLayout;
    private View oebgDetailView;
    private TextView oebgTitleTv;
    private TipsRecyclerView oebgTipsRv;
    private View virtualGrabTitleView;

    // Speed package grid, ratio row and allowance row: setSpeedPackageAdapter hides the ratio row,
    // while setGrapRatio and setAllowancePrice both hide the speed package root.
    private RecyclerView speedPackageRv;
    private View allowanceInfoLayout;
    private TextView allowanceTv;
    private View allowanceSplitLine;

    private View oneRatioLayout;
    private TextView oneRatioTv;
    private View speedPackageRootLayout;

    //底部支付模块
    private TextView conditionRefundTv;
    private TextView totalPriceTv;
    private TextView totalPriceTitleTv;
    // Enabled by the presenter through setCommitEnable; a click hands the order to confirmCommit.
    private View nextBtn;

    private TextView addressTv;

    //观演人模块
    View audienceInfosLayout;
    LinearLayout audienceListLayout;

    //递送模块
    private TextView deliveryMoreTv,deliveryNameTv,deliveryDescTv;
    private View deliveryExpressLayout, noExpressLayout,noExpressNotifyLayout;
    private TextView noExpressTakeTicketTimeTv, noExpressTakeTicketAddressTv, noExpressTakeTicketNoticeTv;
    private View toSelectAddressView,selectedAddressView,defaultAddressFlagView;
    private TextView receiverTv,cellphoneTv;

    @Override
    protected EnsureBuyGrabPresenter createPresenter() {
        return new EnsureBuyGrabPresenter(this);
    }

    @Override
    public void init() {
        nmwPresenter.initIntent(getIntent());
    }

    @Override
    public void initData() {
        // Starts the presenter's load; results arrive through the view callbacks and
        // preOrderEnLiveData.
        nmwPresenter.loadingData();
    }

    @Override
    public void initView() {
        UiTest.setTitleContentDescription(this, toolbar, R.string.navigation_title_label);
        cellphoneEt = findViewById(R.id.cellphone_et);
        // Prefills the phone the user last used for picking up tickets, as stored by
        // NMWAppManager.
        cellphoneEt.setText(NMWAppManager.get().getPickTicketCellPhone());
        showNameTv = findViewById(R.id.showName);
        showTimeTv = findViewById(R.id.showTime);
        venueNameTv = findViewById(R.id.venueName);
        seatTicketTv = findViewById(R.id.seatTicket);

        posterView = findViewById(R.id.poster);
        allowanceInfoLayout = findViewById(R.id.allowance_info_layout);
        allowanceTv = findViewById(R.id.allowance_tv);
        allowanceSplitLine = findViewById(R.id.allowance_split_line);

        oneRatioLayout = findViewById(R.id.one_ratio_layout);
        oneRatioTv = findViewById(R.id.one_ratio_tv);
        speedPackageRootLayout = findViewById(R.id.speed_package_root_layout);

        deliveryMoreTv = findViewById(R.id.tvDeliveryMore);
        deliveryNameTv = findViewById(R.id.tvDeliveryName);
        deliveryDescTv = findViewById(R.id.tvDeliveryDesc);
        deliveryExpressLayout = findViewById(R.id.layout_delivery_express);
        noExpressLayout = findViewById(R.id.no_express_layout);

        noExpressNotifyLayout = findViewById(R.id.no_express_notify_layout);
        noExpressTakeTicketTimeTv = findViewById(R.id.no_express_take_ticket_time);
        noExpressTakeTicketAddressTv = findViewById(R.id.no_express_take_ticket_address);
        noExpressTakeTicketNoticeTv = findViewById(R.id.no_express_take_ticket_notice);

        toSelectAddressView = findViewById(R.id.toSelectAddress);
        selectedAddressView = findViewById(R.id.selectedAddress);
        defaultAddressFlagView = findViewById(R.id.default_address_flag);
        receiverTv = findViewById(R.id.receiver);
        cellphoneTv = findViewById(R.id.cellphone);
        addressTv = findViewById(R.id.address);

        ticketRefundDesRv = findViewById(R.id.rvTicketRefundDes);
        accelerateRefundDesRv = findViewById(R.id.rvAccelerateTicketRefundDes);
        audienceListRv = findViewById(R.id.audience_list_rv);
        audienceListRv.setLayoutManager(new LinearLayoutManager(this));
        selectedAudienceAdapter = new SelectedAudienceAdapter();
        audienceListRv.setAdapter(selectedAudienceAdapter);
        selectedAudienceAdapter.setOnItemClickListener((view, audienceEn) -> onAudienceRemoved(view, audienceEn));
        assistServicePackLayout = findViewById(R.id.assistServicePackFl);
        assistServicePackTv = findViewById(R.id.assistServicePackTv);
        assistServicePackIv = findViewById(R.id.assistServicePackIv);
        selectAudienceLayout = findViewById(R.id.select_audience_layout);
        audienceDescTv = findViewById(R.id.audience_desc_tv);
        selectAudienceLayout.setOnClickListener((view -> onSelectAudienceClick(view)));
        agreementIv = findViewById(R.id.agreementIv);
        // Restores the checkbox from preferences, defaulting to unchecked when nothing is stored.
        agreementIv.setSelected(SpUtils.getAgreementBoolean(this, false));
        agreementIv.setOnClickListener(view -> onAgreementClick(view));
        agreementTv = findViewById(R.id.agreementText);
        // Starts with the single-link agreement text; handleGrabInfo switches to the DAIPAI
        // variant once the pre-order data arrives.
        setAgreementText(false);
        oebgHintLayout = findViewById(R.id.oebg_hint_layout);
        oebgDetailView = findViewById(R.id.oebg_detail);
        oebgTitleTv = findViewById(R.id.oebg_title);
        oebgTipsRv = findViewById(R.id.oebgTips);
        virtualGrabTitleView = findViewById(R.id.virtualGrabTitle);

        assistServicePackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                nmwPresenter.assistServicePackChange();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        assistServicePackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                nmwPresenter.showAssistServiceDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        speedPackageRv = findViewById(R.id.speedPackageRv);
        // The empty prompt and the filled address view both open the same address picker, so the
        // user can change an address already chosen.
        toSelectAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                nmwPresenter.toSelectAddress();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        selectedAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                nmwPresenter.toSelectAddress();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Opens the presenter's delivery method chooser; the chosen mode comes back through one of
        // the show*Mode methods.
        deliveryMoreTv.setOnClickListener(view -> onDeliveryMoreClick(view));

        audienceInfosLayout = findViewById(R.id.audience_infos_layout);
        audienceListLayout = findViewById(R.id.audience_list_layout);
        totalPriceTitleTv = findViewById(R.id.totalPriceTitle);
        totalPriceTv = findViewById(R.id.totalPrice);
        conditionRefundTv = findViewById(R.id.tvConditionRefund);
        nextBtn = findViewById(R.id.next);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                nmwPresenter.confirmCommit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // setupServiceTelLink, syncOriginalInfo, initServiceFeeList and observePreOrder run in
        // this order. setServiceLayoutStatus reads serviceLayout and serviceFeeAdapter, which only
        // initServiceFeeList assigns, and the observer goes in last, after agreementTv has been
        // built.
        setupServiceTelLink();
        nmwPresenter.syncOriginalInfo();
        initServiceFeeList();
        UiTest.setTitleContentDescription(MTLApplication.getInstance(), toolbar, R.string.navigation_title_label);
        observePreOrder();
    }

    // Turns the whole customer service number into one tappable span. CellphoneClickSpan gets the
    // number and the ORDER_CONFIRM screen URL, and LinkMovementMethod is required for taps on a
    // ClickableSpan to reach it.
    private void setupServiceTelLink() {
        TextView textView = findViewById(R.id.no_express_take_service_tel);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString customerPhone = new SpannableString(NMWAppManager.get().getPropertiesEn().getCustomerPhone());
        customerPhone.setSpan(new CellphoneClickSpan(EnsureBuyGrapTicketActivity.this, NMWAppManager.get().getPropertiesEn().getCustomerPhone(), MTLScreenTrackEnum.ORDER_CONFIRM.getScreenUrl()), 0, customerPhone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(customerPhone);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Bound to this activity's lifecycle, so emissions arrive only while the screen is active and
    // stop once it is destroyed; each value goes to handleGrabInfo.
    private void observePreOrder() {
        nmwPresenter.preOrderEnLiveData.observe(this, grapTicketInfoEn -> handleGrabInfo(grapTicketInfoEn));
    }

    // Builds the fee list with a vertical LinearLayoutManager. Tapping a fee records its value
    // through the presenter and opens a NounExplanationFragment for that fee's name.
    private void initServiceFeeList() {
        serviceLayout = findViewById(R.id.serviceLL);
        serviceFeeRv = findViewById(R.id.serviceFeeRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        serviceFeeRv.setLayoutManager(layoutManager);
        serviceFeeAdapter = new OrderServiceFeeAdapter(1);
        serviceFeeRv.setAdapter(serviceFeeAdapter);
        serviceFeeAdapter.setOnItemClickListen(new OrderServiceFeeAdapter.ServiceFeeClickListener() {
            @Override
            public void onClick(View view, PriceDetailEn en) {
                nmwPresenter.trackClickServiceFee(en.getPriceItemVal());
                NounExplanationFragment.newInstance(en.getPriceItemName(), 0).show(getSupportFragmentManager());
            }
        });
    }

    // Truncates toward zero to two decimals without scaling the input, then appends a full-width
    // percent sign. For example, 3.456 becomes 345, then 3.45 and "3.45％"; 5.0 gives "5.0％";
    // -0.129 gives "-0.12％".
    private String formatPercent(float lift) {
        int value = (int) (lift * 100.0f);
        float valueFormat = (float) value / 100;
        return valueFormat + "％";
    }

    // Null emissions are ignored. A source equal to "DAIPAI" picks the two-link agreement, and any
    // other value, including null, picks the single link because equals is called on the literal.
    private void handleGrabInfo(GrapTicketInfoEn grapTicketInfoEn) {
        if (grapTicketInfoEn == null)
            return;
        setAgreementText("DAIPAI".equals(grapTicketInfoEn.getGrabTicketSource()));
    }

    @Override
    public void displayConditionRefund(boolean supportConditionRefund) {
        if (supportConditionRefund) {
            conditionRefundTv.setVisibility(View.VISIBLE);
        } else {
            conditionRefundTv.setVisibility(View.GONE);
        }
    }

    @Override
    public LinearLayout getAudienceListLayout() {
        return audienceListLayout;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SNAPUP_ORDER_CONFIRM;
    }

    @Override
    public String getUserCellphone() {
        return cellphoneEt.getText().toString();
    }

    @Override
    public String getUserReceiver() {
        EditText receiverEt = findViewById(R.id.user_name_et);
        return receiverEt.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_ensure_buy_grap_ticket);
    }

    @Override
    public void setAllowancePrice(int allowancePrice) {
        allowanceTv.setText("-" + allowancePrice + "元");
        allowanceInfoLayout.setVisibility(allowancePrice > 0 ? View.VISIBLE : View.GONE);
        allowanceSplitLine.setVisibility(allowancePrice > 0 ? View.VISIBLE : View.GONE);
        speedPackageRootLayout.setVisibility(View.GONE);
    }

    @Override
    public void setAssistServicePackLayoutVisible(boolean isVisible, boolean isSelect, AssistServicePackEn assistServicePack) {
        if (assistServicePack == null) {
            assistServicePackLayout.setVisibility(View.GONE);
            return;
        }
        assistServicePackLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        setSelectAssistService(isSelect);
        assistServicePackTv.setText(String.format(getResources().getString(R.string.order_ensure_grab_assist_service_tips), assistServicePack.getAvailableAssistServicePack()));
    }

    @Override
    public void setAudiencesNum(int selectedSize, int limitNum) {
        audienceInfosLayout.setVisibility(View.VISIBLE);
        audienceDescTv.setText("已选" + selectedSize + "/" + limitNum + "位，入场携带对应证件");
    }

    @Override
    public void setCommitEnable(boolean enable) {
        nextBtn.setEnabled(enable);
    }

    @Override
    public void setDpRushTime(GrapTicketInfoEn grapTicketInfoEn) {
        GrapPreOrderEnDp grapPreOrderEnDp = grapTicketInfoEn.dpRushTime;
        if (grapPreOrderEnDp == null) {
            oebgHintLayout.setVisibility(View.GONE);
            return;
        }
        oebgHintLayout.setVisibility(View.VISIBLE);
        virtualGrabTitleView.setVisibility(View.GONE);
        accelerateRefundDesRv.setVisibility(View.GONE);
        if (TextUtils.isEmpty(grapPreOrderEnDp.getRushTime())) {
            oebgTitleTv.setText(grapPreOrderEnDp.getRushName());
        } else {
            oebgTitleTv.setText(String.format("%s：%s", grapPreOrderEnDp.getRushName(), grapPreOrderEnDp.getRushTime()));
        }
        oebgTipsRv.setNewData(grapPreOrderEnDp.getRushTimeTips());
        // The listener captures this call's dpRushTime; a later call replaces it with the newer
        // value.
        oebgDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                nmwPresenter.showDpDetailDialog(grapPreOrderEnDp);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void setGrapRatio(float lift) {
        oneRatioTv.setText(formatPercent(lift));
        oneRatioLayout.setVisibility(View.VISIBLE);
        speedPackageRootLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPreOrderTips(List<String> preOrderTips) {
        if (preOrderTips == null || preOrderTips.isEmpty()) {
            ticketRefundDesRv.setVisibility(View.GONE);
            accelerateRefundDesRv.setVisibility(View.GONE);
            return;
        }
        ticketRefundDesRv.setVisibility(View.VISIBLE);
        ticketRefundDesRv.setNewData(preOrderTips);
        accelerateRefundDesRv.setVisibility(View.VISIBLE);
        accelerateRefundDesRv.setNewData(preOrderTips);
    }

    @Override
    public void setSeatTicket(SpannableStringBuilder seatTicketDesc, SpannableStringBuilder seatTicketNum) {
        TextView seatTicketDescTv = findViewById(R.id.tvSeatTicketDesc);
        seatTicketDescTv.setText(seatTicketDesc);
        TextView seatTicketNumTv = findViewById(R.id.tvSeatTicketNum);
        seatTicketNumTv.setText(seatTicketNum);
    }

    @Override
    public void setSelectAddress(String receiver, String cellphone, String address, boolean isDefaultFlag) {
        if (!TextUtils.isEmpty(receiver) && !TextUtils.isEmpty(address)) {
            defaultAddressFlagView.setVisibility(isDefaultFlag ? View.VISIBLE : View.GONE);
            receiverTv.setText(receiver);
            cellphoneTv.setText(cellphone);
            addressTv.setText(address);
            selectedAddressView.setVisibility(View.VISIBLE);
            toSelectAddressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelectAssistService(boolean isSelect) {
        assistServicePackIv.setImageResource(isSelect ? R.drawable.app_select_checked_small : R.drawable.app_select_normal_small);
    }

    @Override
    public void setSelectedAudienceList(List<UserAudienceEn> selectedAudienceList) {
        selectedAudienceAdapter.setData(selectedAudienceList);
    }

    @Override
    public void setServiceLayoutStatus(List<PriceDetailEn> priceDetailList) {
        if (ArrayUtils.isEmpty(priceDetailList)) {
            serviceLayout.setVisibility(View.GONE);
        } else {
            boolean displayFlag = false;
            for (PriceDetailEn priceDetailEn : priceDetailList) {
                if (priceDetailEn.isDisplayType()) {
                    displayFlag = true;
                    break;
                }
            }
            if (displayFlag) {
                serviceLayout.setVisibility(View.VISIBLE);
                serviceFeeAdapter.setListData(priceDetailList);
            } else
                serviceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setShowInfos(String showName, String showTime, String seatTicket, String venueName, Uri poster, boolean isSupportCOD) {
        showNameTv.setText(showName);
        showTimeTv.setText(showTime);
        if (TextUtils.isEmpty(venueName)) {
            venueNameTv.setVisibility(View.GONE);
        } else {
            venueNameTv.setVisibility(View.VISIBLE);
            venueNameTv.setText(venueName);
        }

        if (StringUtils.isNotEmpty(seatTicket)) {
            if (isSupportCOD) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(seatTicket);
                spannableStringBuilder = SpannableStringUtil.spannableAppendImageEnd(this, spannableStringBuilder, R.drawable.order_seat_connected);
                seatTicketTv.setText(spannableStringBuilder);
            } else {
                seatTicketTv.setText(seatTicket);
            }
            seatTicketTv.setVisibility(View.VISIBLE);
        } else {
            seatTicketTv.setVisibility(View.GONE);
        }
        posterView.setImageURI(poster);
    }

    @Override
    public void setSpeedPackageAdapter(EnsureBuyGrabSpeedPackageAdapter adapter, int gridCount) {
        if (adapter != null && gridCount >= 1) {
            oneRatioLayout.setVisibility(View.GONE);
            speedPackageRootLayout.setVisibility(View.VISIBLE);
            speedPackageRv.setVisibility(View.VISIBLE);
            speedPackageRv.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(speedPackageRv.getContext(), gridCount, RecyclerView.VERTICAL, false);
            layoutManager.setAutoMeasureEnabled(true);
            speedPackageRv.setLayoutManager(layoutManager);
            speedPackageRv.setAdapter(adapter);
        }
    }

    @Override
    public void setSupportGotTicketMode(GrapTicketInfoEn grapTicketInfoEn) {
        if (grapTicketInfoEn.isSupportETicket()) {
            nmwPresenter.onETicketModeSelected(grapTicketInfoEn.getETicket());
        } else if (grapTicketInfoEn.isSupportExpress()) {
            nmwPresenter.onExpressModeSelected(grapTicketInfoEn.getExpress());
        } else if (grapTicketInfoEn.isSupportOnsite()) {
            nmwPresenter.onOnSiteModeSelected(grapTicketInfoEn.getOnsite());
        } else if (grapTicketInfoEn.isSupportVisit()) {
            nmwPresenter.onVisitModeSelected(grapTicketInfoEn.getVisit());
        } else {
            //默认快递
            nmwPresenter.onExpressModeSelected(grapTicketInfoEn.getExpress());
        }
    }

    @Override
    public void setTicketSeekInfo(int quantity, int price, CharSequence seekTicketRule) {
        findViewById(R.id.llQuote).setVisibility(View.VISIBLE);
        findViewById(R.id.lineSeek).setVisibility(View.VISIBLE);
        TextView seekTicketRuleTv = findViewById(R.id.tvSeekTicketRule);
        seekTicketRuleTv.setVisibility(View.VISIBLE);
        seekTicketRuleTv.setText(seekTicketRule);
        seekTicketRuleTv.setMovementMethod(LinkMovementMethod.getInstance());
        TextView quoteDescTv = findViewById(R.id.tvQuoteDesc);
        quoteDescTv.setText(String.format(getString(R.string.d_yuanUnit), price));
        TextView quotePriceTv = findViewById(R.id.tvQuotePrice);
        quotePriceTv.setText(String.valueOf(price * quantity));
    }

    @Override
    public void setTotalPrice(int totalPrice) {
        totalPriceTv.setTextColor(getResources().getColor(R.color.AppMainColor));
        totalPriceTv.setText(totalPrice + "");
    }

    @Override
    public void showETicketMode(GrapSupportDeliveryEn e) {
        showDeliveryMethod(e);
        deliveryExpressLayout.setVisibility(View.GONE);
        noExpressLayout.setVisibility(View.VISIBLE);
        noExpressNotifyLayout.setVisibility(View.VISIBLE);

        noExpressTakeTicketTimeTv.setText(getString(R.string.order_take_now_ticket_time_value));
        noExpressTakeTicketAddressTv.setText(getString(R.string.order_take_now_ticket_address_value));
        findViewById(R.id.no_express_take_ticket_time_layout).setVisibility(View.GONE);
        findViewById(R.id.no_express_take_ticket_address_layout).setVisibility(View.GONE);
        noExpressTakeTicketNoticeTv.setText("支付成功后，请凭电子票短信中的提示入场（实际入场方式以现场为准）。");
    }

    @Override
    public void showExpressMode(GrapSupportDeliveryEn e) {
        showDeliveryMethod(e);
        deliveryExpressLayout.setVisibility(View.VISIBLE);
        noExpressLayout.setVisibility(View.GONE);
        noExpressNotifyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showOnSiteMode(GrapSupportDeliveryEn e) {
        showDeliveryMethod(e);
        deliveryExpressLayout.setVisibility(View.GONE);
        noExpressLayout.setVisibility(View.VISIBLE);
        noExpressNotifyLayout.setVisibility(View.VISIBLE);

        noExpressTakeTicketTimeTv.setText(getString(R.string.order_take_now_ticket_time_value));
        noExpressTakeTicketAddressTv.setText(getString(R.string.order_take_now_ticket_address_value));
        findViewById(R.id.no_express_take_ticket_time_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.no_express_take_ticket_address_layout).setVisibility(View.VISIBLE);
        noExpressTakeTicketNoticeTv.setText(getString(R.string.order_take_ticket_comment_value));
    }

    @Override
    public void showPriceDetailNotify() {
        totalPriceTitleTv.setVisibility(View.VISIBLE);
        totalPriceTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                nmwPresenter.showPriceDetailDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void showVisitMode(GrapSupportDeliveryEn e) {
        showDeliveryMethod(e);
        deliveryExpressLayout.setVisibility(View.GONE);
        noExpressLayout.setVisibility(View.VISIBLE);
        noExpressNotifyLayout.setVisibility(View.VISIBLE);

        findViewById(R.id.no_express_take_ticket_time_layout).setVisibility(View.GONE);
        findViewById(R.id.no_express_take_ticket_address_layout).setVisibility(View.GONE);
        noExpressTakeTicketNoticeTv.setText(getString(R.string.order_take_ticket_comment_value));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    // The clicked view is ignored; only the audience entry is passed on for removal.
    private void onAudienceRemoved(View view, UserAudienceEn userAudienceEn) {
        nmwPresenter.removeAudience(userAudienceEn);
    }

    @SensorsDataInstrumented
    private void onSelectAudienceClick(View v) {
        nmwPresenter.toSelectAudience();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAgreementClick(View v) {
        this.agreementIv.setSelected(!this.agreementIv.isSelected());
        SpUtils.setAgreementBoolean(EnsureBuyGrapTicketActivity.this, agreementIv.isSelected());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDeliveryMoreClick(View v) {
        nmwPresenter.showDeliveryMethodDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Each call builds a new SpanUtils, so the previous text is fully replaced. The DAIPAI variant
    // links the grab service agreement and the personal information authorization, while the other
    // variant links only the pre-order rules; each link is an AgreementLinkSpan.
    private void setAgreementText(boolean daipaiFlag) {
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpanUtils spanUtils = new SpanUtils();
        if (daipaiFlag) {
            spanUtils.append("我已阅读并同意");
            spanUtils.append("《星河委托抢票服务协议》").setClickSpan(new AgreementLinkSpan(HtmlV2Url.INSTANCE.getGrabServiceAgreement()));
            spanUtils.append("以及接受并授权");
            spanUtils.append("《个人信息授权书》").setClickSpan(new AgreementLinkSpan(HtmlV2Url.INSTANCE.getPersonalInfoAuthAgreement()));
            agreementTv.setText(spanUtils.create());
        } else {
            spanUtils.append("我已阅读并同意");
            spanUtils.append("《星河演出票预定协议》").setClickSpan(new AgreementLinkSpan(HtmlV2Url.INSTANCE.getPreOrderRules()));
            agreementTv.setText(spanUtils.create());
        }
    }

    // getDeliverMethod must return non-null, since its displayName is read directly. A null or
    // empty description hides the description row.
    private void showDeliveryMethod(@NonNull GrapSupportDeliveryEn grapSupportDeliveryEn) {
        deliveryNameTv.setText(grapSupportDeliveryEn.getDeliverMethod().displayName);

        String deliveryDesc = grapSupportDeliveryEn.getDeliverMethodDesc();
        if (deliveryDesc == null || deliveryDesc.isEmpty()) {
            deliveryDescTv.setVisibility(View.GONE);
        } else {
            deliveryDescTv.setVisibility(View.VISIBLE);
            deliveryDescTv.setText(grapSupportDeliveryEn.getDeliverMethodDesc());
        }
    }

    // Link span for the agreement texts: a tap routes to "home_web" with the URL and sharing
    // turned off, and it draws in the main color without an underline.
    private class AgreementLinkSpan extends ClickableSpan {
        private final String url;

        AgreementLinkSpan(String url) {
            super();
            this.url = url;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            Router.build("home_web").with("data:url", url)
                    .with("data:supportshare", Boolean.FALSE)
                    .go(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(getContext(), R.color.AppMainColor));
            ds.setUnderlineText(false);
        }
    }
}
