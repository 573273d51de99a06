/*
 * Order detail screen. The presenter loads the order and pushes each section into this Activity
 * through the ITransferOrderDetailView setters, and the Activity forwards button taps, activity
 * results and pull-to-refresh back to the presenter. The layout comes from view binding inflated
 * in onCreate, so the binding has to exist before any setter runs. The scroll view stays invisible
 * until setShowInfo fills the show section. Some setters share visibility state: the operation bar
 * depends on both the cancel and submit buttons, and the ticket photo group is shown by
 * setTransferInfo but hidden by setVoucherTicketStatus, so whichever runs later decides.
 */
package com.weltavan.niumowang.transfer.transferorderdetail;

import android.content.Intent;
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

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.lux.LuxResourceKt;
import com.weltavan.module.utils.lux.LuxScreenUtil;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.common.data.entity.TransferOrderRefundDetailEn;
import com.weltavan.niumowang.transfer.common.dialog.RefundAmountDetailDialog;
import com.weltavan.niumowang.transfer.databinding.ActivityTransferOrderDetailBinding;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.entity.api.VoucherTicketEn;
import com.weltavan.niumowang.transfer.presenter.adapter.ImageAdapter;
import com.weltavan.niumowang.transfer.transferorderdetail.vm.ITransferOrderDetailView;
import com.weltavan.niumowang.transfer.transferorderdetail.vm.TransferOrderDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建订单的结果页
 * Order detail page
 */
@Route(value = "transfer_order_detail")
public class TransferOrderDetailActivity extends NMWActivity<TransferOrderDetailPresenter> implements ITransferOrderDetailView {


    /**
     * Assigned in onCreate and used by most setters. The rest look views up with findViewById on
     * the same inflated hierarchy.
     */
    private ActivityTransferOrderDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation happens after super.onCreate, and setContentView must receive this binding's
        // root so that the findViewById lookups elsewhere reach the same views.
        binding = ActivityTransferOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed to the presenter after the base handling, so the presenter sees every
        // request code.
        nmwPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected TransferOrderDetailPresenter createPresenter() {
        return new TransferOrderDetailPresenter(this);
    }

    @Override
    public void init() {

    }

    /**
     * The View argument is not used; the tap only asks the presenter to show the ticket photo.
     */
    public void lookTicketPhoto(View view) {
        nmwPresenter.lookTicketPhoto();
    }

    @Override
    public void initView() {
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // Kept INVISIBLE rather than GONE so the layout keeps its size while loading. setShowInfo
        // reveals it once order data has arrived.
        binding.scrollview.setVisibility(View.INVISIBLE);
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        // The presenter takes over the pull-to-refresh callbacks and its spinner state.
        nmwPresenter.initSwipeRefreshLayout(refreshLayout);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button reports the tap to the AppLog tracker before the presenter acts on
                // it.
                Tracker.onClick(v);
                nmwPresenter.cancel();
            }
        });
        binding.tvSubmit.setOnClickListener(v -> {
            Tracker.onClick(v);
            nmwPresenter.submit();
        });
        binding.tvReSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                nmwPresenter.recommitSubmit();
            }
        });

    }

    @Override
    public void initData() {
        // Starts the presenter's load, which later calls back into the setters below.
        nmwPresenter.loadingData();
    }

    @Override
    public void setOrderHint(Spanned spanned) {
        TextView orderHintTv = findViewById(R.id.orderHintTv);
        if (spanned != null && spanned.length() > 0) {
            // LinkMovementMethod lets clickable spans inside the hint respond to taps. A null or
            // empty hint hides the view instead.
            orderHintTv.setMovementMethod(LinkMovementMethod.getInstance());
            orderHintTv.setText(spanned);
            orderHintTv.setVisibility(View.VISIBLE);
        } else {
            orderHintTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOrderStatusText(String orderStatusText) {
        TextView tvOrderStatus = findViewById(R.id.orderStatus);
        tvOrderStatus.setText(orderStatusText);
    }

    @Override
    public void initByTransferOrderEn(TransferOrderEn transferOrderEn) {
        binding.detailExpress.initByTransferOrderEn(transferOrderEn);
    }

    @Override
    public void setExpressAndBankInfo(String expressCompany, String expressNo, String respNo) {
        // Without an express company nothing is passed on, so the express number and respNo are
        // dropped too and the section keeps its previous content.
        if (StringUtils.isEmpty(expressCompany)) return;
        binding.detailExpress.setExpressAndBankInfo(expressCompany, expressNo, respNo);
    }

    @Override
    public void setShowInfo(TransferOrderEn transferOrderEn) {
        binding.scrollview.setVisibility(View.VISIBLE);
        binding.detailShow.setShowInfo(transferOrderEn);
    }

    @Override
    public void setOrderInfo(String orderNumber, String createTime) {
        TextView orderNumberTextView = findViewById(R.id.orderNumber);
        orderNumberTextView.setText(orderNumber);
        TextView createTimeTextView = findViewById(R.id.createTime);
        createTimeTextView.setText(createTime);
    }

    @Override
    public void setPaymentType(String paymentType) {
        binding.detailExpress.setPaymentType(paymentType);
    }

    @Override
    public void setTransferInfo(TransferOrderEn transferOrderEn) {
        // Quantity and unit are joined with no separator; for example, quantity 2 with unit text
        // "U" shows as "2U".
        final String qtyStr = transferOrderEn.getQty() + transferOrderEn.getUnitStr();
        String transferType = transferOrderEn.getOrderType().displayName;
        final String remark = transferOrderEn.getComments();
        String ticketPhoto = transferOrderEn.getTicketPhotoUrl();

        final TextView tvRemark = findViewById(R.id.tvComments);
        tvRemark.setText(remark);

        TextView tvTransferType = (TextView) findViewById(R.id.tvTransferType);
        tvTransferType.setText(transferType);

        TextView tvTransferNum = (TextView) findViewById(R.id.tvTransferNum);
        tvTransferNum.setText(qtyStr);

        TextView tvTransferPrice = (TextView) findViewById(R.id.tvTransferPrice);
        //价格
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("¥ ").setForegroundColor(LuxResourceKt.res2Color(mf.common.res.R.color.color_323038)).setFontSize(12, true);
        // intValue drops any fractional part, so a total of 199.9 is shown as 199.
        spanUtils.append(transferOrderEn.getTotalPrice().intValue() + " 元").setForegroundColor(LuxResourceKt.res2Color(mf.common.res.R.color.color_333333)).setFontSize(18, true);
        //退款详情
        final TransferOrderRefundDetailEn refundAmountDetailEn = transferOrderEn.getRefundAmountDetail();
        // The space and arrow icon are added only when refund details exist, which signals that
        // tapping the price opens them.
        if (refundAmountDetailEn != null) {
            spanUtils.appendSpace(LuxScreenUtil.INSTANCE.dp2px(4.0F));
            spanUtils.appendImage(com.weltavan.niumowang.app.R.drawable.mtl_app_arrow_right_gray);
        }
        tvTransferPrice.setText(spanUtils.create());
        // A click listener is always set, but the refund dialog opens only when refund details
        // exist; otherwise the tap is just tracked.
        tvTransferPrice.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (refundAmountDetailEn != null) {
                RefundAmountDetailDialog.Companion.newInstance(refundAmountDetailEn).show(getSupportFragmentManager());
            }
        });

        // The photo group is only ever shown here, never hidden, so an empty URL leaves its
        // previous visibility unchanged.
        if (!TextUtils.isEmpty(ticketPhoto)) {
            binding.ivTicketPhoto.setImageURI(ticketPhoto);
            binding.groupTicketRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCancelVisible(boolean isEnable) {
        // Hiding cancel also hides the whole operation bar, whatever state the submit button is
        // in.
        binding.tvCancel.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        binding.operationLayout.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEditBtnVisible(String btnText) {
        binding.tvSubmit.setText(btnText);
        // The button label doubles as the visibility switch: empty text hides the button.
        binding.tvSubmit.setVisibility(!TextUtils.isEmpty(btnText) ? View.VISIBLE : View.GONE);
        // The bar is hidden only when neither button is visible. This reads the cancel button's
        // current state, so the result depends on calling this after showCancelVisible; for
        // example, showCancelVisible(false) followed by a non-empty label shows the bar again.
        boolean hiddenLayout = binding.tvSubmit.getVisibility() != View.VISIBLE && binding.tvCancel.getVisibility() != View.VISIBLE;
        binding.operationLayout.setVisibility(hiddenLayout ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setResubmitLayout(boolean isShow) {
        binding.reSubmitLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubmitEnable(boolean isEnable) {
        // Toggles only the enabled state of the cancel button; the submit button is left as it is.
        binding.tvCancel.setEnabled(isEnable);
    }

    @Override
    public void supportOnlineService(boolean isOnLineService) {
        // False leaves the entry as the layout defines it; only true attaches the click handler
        // and makes it visible.
        if (!isOnLineService) return;
        binding.onlineServiceCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                nmwPresenter.onlineService();
            }
        });
        binding.onlineServiceCenter.setVisibility(View.VISIBLE);
    }

    /**
     *  电子票凭证状态
     */
    @Override
    public void setVoucherTicketStatus(VoucherTicketEn voucherTicketEn) {
        // A null voucher hides the whole voucher block. Otherwise the block is shown and the
        // ticket photo group is hidden, which overrides any earlier setTransferInfo.
        if(voucherTicketEn == null){
            binding.voucherLayout.setVisibility(View.GONE);
        }else{
            binding.voucherLayout.setVisibility(View.VISIBLE);
            // The two texts set directly below are set again through setTextData, which also hides
            // their groups when the value is none.
            binding.groupTicketRoot.setVisibility(View.GONE);
            binding.tvOriginalOrderNo.setText(voucherTicketEn.getOriginalOrderNo());
            binding.tvSmsCode.setText(voucherTicketEn.getSmsMsg());

            //电子票类型
            setTextData(binding.groupEticketType,binding.tvETicketType,voucherTicketEn.getTicketTypeDesc());
            //原订单号
            setTextData(binding.groupOriginalOrder,binding.tvOriginalOrderNo,voucherTicketEn.getOriginalOrderNo());
            //验证码
            setTextData(binding.groupSmsText,binding.tvSmsCode,voucherTicketEn.getSmsMsg());
            //原订单预留手机号
            setTextData(binding.groupPrePhone,binding.tvPrePhoneNumber,voucherTicketEn.getOriginalOrderPhone());
            //账号
            setTextData(binding.groupAccount,binding.tvAccount,voucherTicketEn.getAccount());
            //密码
            setTextData(binding.groupPassword,binding.tvPassword,voucherTicketEn.getSecretNo());
            //原订单截图
            setRecyclerViewData(binding.groupOrder,binding.rvOrderPicture,voucherTicketEn.getOrderImgList());
            //验证短信截图
            setRecyclerViewData(binding.groupSmsCode,binding.rvSmsCodePicture,voucherTicketEn.getSmsImgList());
            //转让截图
            setRecyclerViewData(binding.groupTransfer,binding.rvTransferScreenShot,voucherTicketEn.getPresentImgList());
        }
    }

    /**
     * An empty or null list hides the group. Otherwise each call attaches a new layout manager and
     * adapter, replacing earlier ones.
     */
    private void setRecyclerViewData(@NonNull Group group, @NonNull RecyclerView recyclerView, List<String> dataList) {
        if(ArrayUtils.isEmpty(dataList)){
            group.setVisibility(View.GONE);
        }else{
            group.setVisibility(View.VISIBLE);
            GridLayoutManager provideGridLayoutManager = provideGridLayoutManager();
            // Auto-measure lets the grid size itself to its rows, which the parent scroll view
            // needs to lay it out.
            provideGridLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(provideGridLayoutManager);
            ImageAdapter imageAdapter = provideAdapter(dataList);
            recyclerView.setAdapter(imageAdapter);
        }
    }

    private void setTextData(@NonNull Group group, @NonNull TextView textView, String text) {
        // A group is shown only for a value StringUtil.isNotNone accepts; otherwise it is hidden
        // and the text view keeps whatever it had.
        if(StringUtil.isNotNone(text)){
            group.setVisibility(View.VISIBLE);
            textView.setText(text);
        }else{
            group.setVisibility(View.GONE);
        }
    }

    private GridLayoutManager provideGridLayoutManager(){
        // Four columns, laid out vertically, not reversed.
        return new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    }

    private ImageAdapter provideAdapter(List<String> imageList){
        ImageAdapter imageAdapter = new ImageAdapter();
        // Tapping an image opens the "app_view_image" route with the full list and the tapped
        // index, under the bundle keys used below.
        imageAdapter.setOnImageClickListener(new ImageAdapter.OnImageClickListener() {
            @Override
            public void onClickImage(ArrayList<String> images, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("selet", 2);
                bundle.putInt("position", position);
                bundle.putStringArrayList("imageList", images);
                Router.build("app_view_image").with(bundle).go(TransferOrderDetailActivity.this);
            }
        });
        // The listener is set before the data, so every row bound from this list has a click
        // target.
        imageAdapter.setData(imageList);
        return imageAdapter;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        // Identifies this screen to the base activity's screen tracking.
        return MTLScreenTrackEnum.TRANSFER_ORDER_DETAIL;
    }

}
