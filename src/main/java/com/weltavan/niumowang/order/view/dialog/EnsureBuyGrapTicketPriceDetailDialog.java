/*
 * Bottom-sheet dialog that lists the price breakdown of a grab-ticket order and offers a next
 * step. Callers use show(FragmentManager, CreateGrapOrderEn, NextClickCallback), which stores the
 * order and callback in fields before the fragment is shown. When the view is created,
 * fillPriceItems copies the order's price items, appends a service-fee row when that fee is
 * positive, and appends a total row, then hands the list to GrapPriceDetailAdapter. That adapter
 * colors each value by its sign and shows a comments icon that opens a SuspendingNotifyWindow.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.PriceDetailEn;
import com.weltavan.niumowang.app.widgets.SuspendingNotifyWindow;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.CreateGrapOrderEn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class EnsureBuyGrapTicketPriceDetailDialog extends NMWDialogFragment {
    /**
     * Created with the fragment and attached to the RecyclerView in onViewCreated.
     */
    private GrapPriceDetailAdapter priceAdapter = new GrapPriceDetailAdapter();
    private CreateGrapOrderEn createOrder;
    private NextClickCallback nextCallback;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.order_dialog_grap_ticket_price_detail, container);
        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // nextCallback is called only when set. It is set only by
                // show(FragmentManager, CreateGrapOrderEn, NextClickCallback).
                if (nextCallback != null) {
                    nextCallback.clickNext();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Tapping the total price title closes the dialog the same way the close button does.
        view.findViewById(R.id.totalPriceTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.price_detail_rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(priceAdapter);
        // Rows are filled after the adapter is attached, so setNewInstance updates the visible
        // list.
        fillPriceItems();

        // The total is set only when an order was passed to show. Appending "" turns the value
        // into text.
        if (createOrder != null) {
            ((TextView) view.findViewById(R.id.totalPrice)).setText(createOrder.getUiTotalPayPrice() + "");
        }
    }

    private void fillPriceItems() {
        // With no order or no price items, nothing is added, not even the total row. For example,
        // items A and B with successRatePrice 5 give A, B, the service fee of 5, and the total;
        // with successRatePrice 0 the fee row is left out.
        if (createOrder != null && !ArrayUtils.isEmpty(createOrder.getPriceItems())) {
            // The items are copied into a new list, so the extra rows do not change the order's
            // own list.
            List<PriceDetailEn> priceDetails = new ArrayList<PriceDetailEn>(createOrder.getPriceItems());
            //添加抢票服务费显示
            final int successRatePrice = createOrder.getSuccessRatePrice();
            if (successRatePrice > 0) {
                PriceDetailEn priceDetailEn = new PriceDetailEn();
                priceDetailEn.setPriceItemName("抢票服务费");
                priceDetailEn.setPriceItemVal(successRatePrice);
                priceDetails.add(priceDetailEn);
            }

            PriceDetailEn priceDetailEn = new PriceDetailEn();
            priceDetailEn.setPriceItemName("合计");
            priceDetailEn.setPriceItemVal(createOrder.getUiTotalPayPrice());
            priceDetails.add(priceDetailEn);

            // Replaces the adapter's data with the assembled list.
            priceAdapter.setNewInstance(priceDetails);
        }
    }

    public void show(FragmentManager fragmentManager, CreateGrapOrderEn createOrder, NextClickCallback nextCallback) {
        this.createOrder = createOrder;
        this.nextCallback = nextCallback;
        // The fixed tag identifies this dialog in the FragmentManager.
        show(fragmentManager, "EnsureBuyGrapTicketPriceDetailDialog");
    }

    public interface NextClickCallback {
        public void clickNext();
    }

    private static class GrapPriceDetailAdapter extends BaseQuickAdapter<PriceDetailEn, BaseViewHolder> {
        public GrapPriceDetailAdapter() {
            // Starts with no data; rows arrive through setNewInstance.
            super(R.layout.order_price_grap_detail_item, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, PriceDetailEn priceDetailEn) {
            TextView priceDetailValueTv = baseViewHolder.getView(R.id.price_detail_value_tv);
            // Zero and positive values use the grey color, and negative values such as a discount
            // of -10 use the app's main color.
            priceDetailValueTv.setTextColor(getContext().getResources().getColor(priceDetailEn.getPriceItemVal() >= 0 ? R.color.color_95949D : R.color.AppMainColor));
            priceDetailValueTv.setText(priceDetailEn.getPriceDesc());
            ((TextView) baseViewHolder.getView(R.id.price_detail_name_tv)).setText(priceDetailEn.getPriceItemName());
            final View commentsIcon = baseViewHolder.getView(R.id.price_detail_comments_iv);
            // The icon appears only when the row has comments text.
            commentsIcon.setVisibility(TextUtils.isEmpty(priceDetailEn.getComments()) ? View.GONE : View.VISIBLE);

            commentsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    final Context context = commentsIcon.getContext();
                    // The popup needs an Activity, so with any other context the click is only
                    // tracked.
                    if (context instanceof Activity) {
                        new SuspendingNotifyWindow((Activity) context, commentsIcon).show(priceDetailEn.getComments());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


        }
    }
}
