/*
 * Shows the details of one ticket transfer order and passes the user's actions to a presenter.
 * createPresenter builds the presenter, initData asks it to load the order, and the presenter
 * hands the results back through the view-interface setters below. Each setter fills or hides one
 * section of the layout. initView hides the scroll view, and only setShowInfo makes it visible
 * again. The cancel, submit, resubmit and online-service buttons call the matching presenter
 * methods and report each click to the analytics helper. Activity results are also forwarded to
 * the presenter.
 */
package com.weltavan.niumowang.transfer.view.activity;

import com.weltavan.module.utils.lux.LuxResourceKt;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.annotation.Route;
import com.chenenyu.router.Router;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.OnTitleBarListener;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.module.utils.resource.DimensionUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.common.data.entity.TransferOrderRefundDetailEn;
import com.weltavan.niumowang.transfer.common.dialog.RefundAmountDetailDialog;
import com.weltavan.niumowang.transfer.databinding.ActivityTransferOrderDetailBinding;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.entity.api.VoucherTicketEn;
import com.weltavan.niumowang.transfer.transferorderdetail.vm.TransferOrderDetailPresenter;
import com.weltavan.niumowang.transfer.contract.TransferOrderDetailView;
import com.weltavan.niumowang.transfer.presenter.adapter.ImageAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Route("transfer_order_detail")
public class TransferOrderDetailActivity extends NMWActivity<TransferOrderDetailPresenter> implements TransferOrderDetailView {
    /**
     * View binding created in onCreate; every method that touches it depends on onCreate having
     * run first.
     */
    private ActivityTransferOrderDetailBinding binding;

    @Override
    public void init() {

    }

    @Override
    public void initByTransferOrderEn(TransferOrderEn transferOrderEn) {
        // A null order leaves the express section in whatever state the layout gives it.
        if (transferOrderEn == null) {
            return;
        }

        String expressCompany = transferOrderEn.getExpress();
        // The express section appears whenever a company name is present, even with no tracking
        // number; the number row and its title are revealed only when the number is non-empty too.
        if (!StringUtils.isEmpty(expressCompany)) {
            ((TextView) findViewById(R.id.express_company_tv)).setText(expressCompany);
            String expressNo = transferOrderEn.getExpressNo();
            if (!StringUtils.isEmpty(expressNo)) {
                findViewById(R.id.express_num_tv).setVisibility(View.VISIBLE);
                findViewById(R.id.express_num_title).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.express_num_tv)).setText(expressNo);
            }

            findViewById(R.id.express_info_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Starts the load; the data comes back asynchronously through the setters below rather
        // than as a return value.
        nmwPresenter.loadingData();
    }

    /**
     * Takes a View so it fits the click-handler signature; the view is ignored and the presenter
     * decides what to show.
     */
    public void lookTicketPhoto(View view) {
        nmwPresenter.lookTicketPhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the presenter so it can react to
        // screens it started.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransferOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        binding.titleBar.getTitleView().setContentDescription(getString(R.string.title_label));
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        // Kept invisible so a half-filled page isn't shown; setShowInfo is what makes it visible.
        binding.scrollview.setVisibility(View.INVISIBLE);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        // The presenter takes over the pull-to-refresh behaviour of this layout.
        nmwPresenter.initSwipeRefreshLayout(refreshLayout);

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Routed through onSubmitClick so the click is also recorded by the analytics helper.
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);

        binding.tvReSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.recommitSubmit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        nmwPresenter.submit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected TransferOrderDetailPresenter createPresenter() {
        return new TransferOrderDetailPresenter(this);
    }

    @Override
    public void setOrderInfo(String orderNumber, String orderTime) {
        ((TextView) findViewById(R.id.orderNumber)).setText(orderNumber);
        ((TextView) findViewById(R.id.createTime)).setText(orderTime);
    }

    @Override
    public void setOrderStatusText(String statusText) {
        ((TextView) findViewById(R.id.orderStatus)).setText(statusText);
    }

    @Override
    public void setSubmitEnable(boolean enable) {
        binding.tvCancel.setEnabled(enable);
    }

    @Override
    public void setShowInfo(Uri posterUrl, String showName, String showDate, String showAddress, String priceString) {
        // Reveals the content hidden in initView, so the page stays blank until this setter runs.
        binding.scrollview.setVisibility(View.VISIBLE);
        ((SimpleDraweeView) findViewById(R.id.poster)).setImageURI(posterUrl);
        ((TextView) findViewById(R.id.showName)).setText(showName);
        ((TextView) findViewById(R.id.showTime)).setText(showDate);
        ((TextView) findViewById(R.id.originalPrice)).setText(priceString);

    }

    @Override
    public void setExpressAndBankInfo(String bankCode, String bankName, String payeeName) {
        // Without a bank code the section keeps its layout default, and the payee and bank name
        // are not written either.
        if (StringUtils.isEmpty(bankCode)) {
            return;
        }
        ((TextView) findViewById(R.id.payeeName)).setText(payeeName);
        ((TextView) findViewById(R.id.bankCard)).setText(bankCode);
        ((TextView) findViewById(R.id.bankName)).setText(bankName);
        findViewById(R.id.bank_info_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void setOrderHint(Spanned orderHintSpanned) {
        TextView orderHintView = findViewById(R.id.orderHintTv);
        // Null or zero-length text hides the hint entirely.
        if (orderHintSpanned == null || orderHintSpanned.length() <= 0) {
            orderHintView.setVisibility(View.GONE);
        } else {
            // LinkMovementMethod is needed for clickable spans inside the hint to respond to taps.
            orderHintView.setMovementMethod(LinkMovementMethod.getInstance());
            orderHintView.setText(orderHintSpanned);
            orderHintView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPaymentType(String paymentType) {
        // A null type hides the row; a known key is mapped to its display name.
        if (paymentType == null) {
            findViewById(R.id.payment_type_layout).setVisibility(View.GONE);
        } else {
            String paymentTypeName = "";
            if (paymentType.equals(PaymentTypeEnum.BANK.getNameKey())) {
                paymentTypeName = PaymentTypeEnum.BANK.getDisplayName();
            } else if (paymentType.equals(PaymentTypeEnum.AWARD_POINT.getNameKey())) {
                paymentTypeName = PaymentTypeEnum.AWARD_POINT.getDisplayName();
            } else if (paymentType.equals(PaymentTypeEnum.ORIGINAL_REFUND.getNameKey())) {
                paymentTypeName = PaymentTypeEnum.ORIGINAL_REFUND.getDisplayName();
            }

            // A key matching none of the three enum entries leaves the name empty, so the row's
            // visibility is not changed at all.
            if (!TextUtils.isEmpty(paymentTypeName)) {
                ((TextView) findViewById(R.id.paymentTypeName)).setText(paymentTypeName);
                findViewById(R.id.payment_type_layout).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setTransferInfo(TransferOrderEn orderEn) {
        // Quantity and unit are joined with no separator, e.g. quantity 2 with unit string U gives
        // "2U".
        String qty = orderEn.getQty() + orderEn.getUnitStr();
        String type = orderEn.getOrderType().displayName;

        String remark = orderEn.getComments();
        String ticketUrl = orderEn.getTicketPhotoUrl();

        ((TextView) findViewById(R.id.tvComments)).setText(remark);
        ((TextView) findViewById(R.id.tvTransferType)).setText(type);
        ((TextView) findViewById(R.id.tvTransferNum)).setText(qty);

        TextView tvTransferPrice = findViewById(R.id.tvTransferPrice);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("¥ ").setForegroundColor(LuxResourceKt.res2Color(R.color.color_323038)).setFontSize(12, true);
        // intValue drops any fraction, so a total of 199.5 is shown as "199 元".
        spanUtils.append(orderEn.getTotalPrice().intValue() + " 元").setForegroundColor(LuxResourceKt.res2Color(R.color.color_333333)).setFontSize(18, true);

        TransferOrderRefundDetailEn refundDetailEn = orderEn.getRefundAmountDetail();
        // An arrow after the price hints that the refund breakdown can be opened
        if (refundDetailEn != null) {
            // Adds a 4 dp gap so the arrow image does not touch the amount.
            spanUtils.appendSpace(DimensionUtils.INSTANCE.dp2px(4.0F));
            spanUtils.appendImage(R.drawable.mtl_app_arrow_right_gray);
        }
        tvTransferPrice.setText(spanUtils.create());
        // The listener is attached even when there is no refund detail; showRefundDetail then only
        // records the click.
        tvTransferPrice.setOnClickListener(v -> showRefundDetail(refundDetailEn, v));

        // This group may be hidden again by setVoucherTicketStatus, so the final visibility
        // depends on which of the two setters runs last.
        if (!TextUtils.isEmpty(ticketUrl)) {
            binding.ivTicketPhoto.setImageURI(ticketUrl);
            binding.groupTicketRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVoucherTicketStatus(VoucherTicketEn voucherTicketEn) {
        if (voucherTicketEn == null) {
            binding.voucherLayout.setVisibility(View.GONE);
        } else {
            binding.voucherLayout.setVisibility(View.VISIBLE);
            binding.groupTicketRoot.setVisibility(View.GONE);
            // These two texts are written here even when empty; bindTextGroup below then decides
            // whether their rows are shown.
            binding.tvOriginalOrderNo.setText(voucherTicketEn.getOriginalOrderNo());
            binding.tvSmsCode.setText(voucherTicketEn.getSmsMsg());

            // Each text row is shown only when its value passes StringUtil.isNotNone, otherwise
            // the whole row group is hidden.
            bindTextGroup(binding.groupEticketType, binding.tvETicketType, voucherTicketEn.getTicketTypeDesc());
            bindTextGroup(binding.groupOriginalOrder, binding.tvOriginalOrderNo, voucherTicketEn.getOriginalOrderNo());
            bindTextGroup(binding.groupSmsText, binding.tvSmsCode, voucherTicketEn.getSmsMsg());
            bindTextGroup(binding.groupPrePhone, binding.tvPrePhoneNumber, voucherTicketEn.getOriginalOrderPhone());
            bindTextGroup(binding.groupAccount, binding.tvAccount, voucherTicketEn.getAccount());
            bindTextGroup(binding.groupPassword, binding.tvPassword, voucherTicketEn.getSecretNo());

            // Each picture row is hidden for an empty list, otherwise it gets its own grid and
            // adapter.
            bindPictureGroup(binding.groupOrder, binding.rvOrderPicture, voucherTicketEn.getOrderImgList());
            bindPictureGroup(binding.groupSmsCode, binding.rvSmsCodePicture, voucherTicketEn.getSmsImgList());
            bindPictureGroup(binding.groupTransfer, binding.rvTransferScreenShot, voucherTicketEn.getPresentImgList());
        }
    }

    private void bindTextGroup(@NonNull Group group, @NonNull TextView textView, String data) {
        // When the value is rejected, only the group is hidden; the TextView keeps any text it had
        // before.
        if (StringUtil.isNotNone(data)) {
            group.setVisibility(View.VISIBLE);
            textView.setText(data);
        } else {
            group.setVisibility(View.GONE);
        }
    }

    private void bindPictureGroup(@NonNull Group group, @NonNull RecyclerView recyclerView, List<String> data) {
        // Each non-empty call attaches a fresh 4-column layout manager and a new adapter,
        // replacing what the RecyclerView had.
        if (ArrayUtils.isEmpty(data)) {
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.VISIBLE);

            GridLayoutManager layoutManager = createGridLayoutManager();
            // Lets the grid measure its height from its items so it can size itself inside the
            // scrolling page.
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);

            ImageAdapter adapter = createImageAdapter(data);
            recyclerView.setAdapter(adapter);
        }
    }

    @SensorsDataInstrumented
    private void showRefundDetail(TransferOrderRefundDetailEn refundDetailEn, View view) {
        // With no refund detail no dialog opens, but the click is still tracked.
        if (refundDetailEn != null) {
            RefundAmountDetailDialog dialog = RefundAmountDetailDialog.Companion.newInstance(refundDetailEn);
            dialog.show(getSupportFragmentManager());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private ImageAdapter createImageAdapter(List<String> data) {
        ImageAdapter adapter = new ImageAdapter();
        adapter.setOnImageClickListener(new ImageAdapter.OnImageClickListener() {
            @Override
            public void onClickImage(ArrayList<String> imageList, int selectPos) {
                Bundle bundle = new Bundle();
                bundle.putInt("selet", 2);
                bundle.putInt("position", selectPos);
                bundle.putStringArrayList("imageList", imageList);
                Router.build("app_view_image").with(bundle).go(TransferOrderDetailActivity.this);
            }
        });
        adapter.setData(data);

        return adapter;
    }

    private GridLayoutManager createGridLayoutManager() {
        // Four columns, vertical scrolling, not reversed.
        return new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
    }

    @Override
    public void setEditBtnVisible(String btnText) {
        binding.tvSubmit.setText(btnText);
        boolean isSubmitVisible = !TextUtils.isEmpty(btnText);
        // An empty or null label hides the submit button.
        binding.tvSubmit.setVisibility(isSubmitVisible ? View.VISIBLE : View.GONE);

        // The operation bar stays visible while any of its buttons is shown
        boolean isOperationLayoutVisible = binding.tvSubmit.getVisibility() == View.VISIBLE || binding.tvCancel.getVisibility() == View.VISIBLE;
        // showCancelVisible also sets this bar, but from the cancel button alone, so the bar's
        // final state depends on which of the two methods runs last.
        binding.operationLayout.setVisibility(isOperationLayoutVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_ORDER_DETAIL;
    }

    @Override
    public void supportOnlineService(boolean supportOnlineService) {
        // When false, the entry keeps its layout default and gets no click listener.
        if (!supportOnlineService) {
            return;
        }
        binding.onlineServiceCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.onlineService();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.onlineServiceCenter.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCancelVisible(boolean isCancelVisible) {
        binding.tvCancel.setVisibility(isCancelVisible ? View.VISIBLE : View.GONE);
        // Overwrites any bar visibility set by setEditBtnVisible, ignoring whether submit is
        // showing.
        binding.operationLayout.setVisibility(isCancelVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setResubmitLayout(boolean visible) {
        binding.reSubmitLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
