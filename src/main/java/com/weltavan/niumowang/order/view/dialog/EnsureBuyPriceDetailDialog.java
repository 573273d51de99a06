/*
 * Bottom-sheet dialog that confirms an order's price details before it is submitted. show stores
 * the price list, totals, point item and submit callback in fields, then shows the dialog.
 * onCreateView inflates the layout, binds the views, shows the point row only when a point item
 * was given, and fills an OrderPriceDetailAdapter in FROM_ORDER_ENSURE_DIALOG mode.
 * onActivityCreated writes the total into both total views, and the confirm button runs the
 * callback and then dismisses.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.PriceDetailEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.presenter.adapter.OrderPriceDetailAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class EnsureBuyPriceDetailDialog extends NMWDialogFragment {
    RecyclerView detailRecyclerView;
    TextView priceTotalView;
    TextView totalPayView;
    List<PriceDetailEn> priceDetails;
    OrderPriceDetailAdapter detailAdapter;

    int totalPrice;
    private int cutPrice;
    /**
     * Optional points line. When null, the point row is hidden.
     */
    PriceDetailEn pointDetail;
    private boolean supportRefund;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // Only outside-touch cancel is set here; back-button cancel keeps the dialog's default.
        dialog.setCanceledOnTouchOutside(true);

        // onCreateView has already assigned these views, so they can be filled here. For example,
        // a totalPrice of 120 shows "¥120" in both.
        priceTotalView.setText("¥" + totalPrice);
        totalPayView.setText("¥" + totalPrice);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_dialog_price_detail, container);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The callback runs before dismissal. Without a callback, confirm only closes the
                // dialog.
                if (submitCallback != null) {
                    submitCallback.onSubmitOrder();
                }
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        priceTotalView = view.findViewById(R.id.price_total_tv);

        totalPayView = view.findViewById(R.id.totalPay);

        // With a point item, the row shows its name and its priceItemVal followed by the points
        // unit, e.g. 200 gives "200摩力值".
        if (pointDetail == null) {
            view.findViewById(R.id.pointLayout).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.pointLayout).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.pointTitleTv)).setText(pointDetail.getPriceItemName());
            ((TextView) view.findViewById(R.id.pointCountTv)).setText(pointDetail.priceItemVal + "摩力值");
        }

        detailRecyclerView = view.findViewById(R.id.price_detail_rv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        detailRecyclerView.setLayoutManager(linearLayoutManager);

        // Ensure-dialog mode leaves the adapter's tag icons untouched, so no item click listener
        // is needed.
        detailAdapter = new OrderPriceDetailAdapter(OrderPriceDetailAdapter.FROM_ORDER_ENSURE_DIALOG);
        detailRecyclerView.setAdapter(detailAdapter);
        // A null priceDetails is accepted and shows an empty list.
        detailAdapter.setListData(priceDetails);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must be used instead of the plain show, because every value the views read is set here
     * before the fragment starts its lifecycle.
     */
    public void show(FragmentManager fragmentManager, List<PriceDetailEn> priceDetails, int totalPrice, int cutPrice, boolean supportRefund, PriceDetailEn pointItem, SubmitOrderCallback callBack) {
        this.submitCallback = callBack;
        this.priceDetails = priceDetails;
        this.totalPrice = totalPrice;
        this.cutPrice = cutPrice;
        this.supportRefund = supportRefund;
        this.pointDetail = pointItem;
        show(fragmentManager, "EnsureBuyPriceNotifyDialog");
    }

    /**
     * Set only by show; confirm skips it when null.
     */
    SubmitOrderCallback submitCallback;

    public interface SubmitOrderCallback {
        public void onSubmitOrder();
    }

}
