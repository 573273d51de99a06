/*
 * A bottom-anchored dialog that lists seller phone numbers; tapping a number records a contact
 * event and dials it. show stores the order and the number list in fields and then shows the
 * fragment. onViewCreated reads those fields, clears the container, and adds one row per number.
 * When the list is null or empty, it shows a single row with the customer phone from the app
 * properties instead. Tapping any row tracks the click with the order, starts the call through
 * NMWUtils.cellNumber, and dismisses; the cancel button only dismisses.
 */
package com.weltavan.niumowang.user.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.helper.UserTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * <pre>
 * desc   : 卖家电话
 * </pre>
 */

public class UserSellerCellphonesDialog extends NMWDialogFragment {

    LayoutInflater inflater;
    ViewGroup sellerCellphonesContainer;
    private List<String> cellphones;
    private OrderEn order;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme);
        // This inflater, made from the fragment context, builds the number rows in onViewCreated;
        // it is separate from the inflater passed to onCreateView.
        inflater = LayoutInflater.from(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_seller_cellphons_dialog, container);
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        sellerCellphonesContainer = (ViewGroup) view.findViewById(R.id.seller_cellphones_container);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clearing first means the rows are rebuilt from scratch each time the view is created, so
        // rows from an earlier pass are not duplicated.
        sellerCellphonesContainer.removeAllViews();

        if (cellphones != null && cellphones.size() != 0) {
            for (final String cellphone : cellphones) {
                // Inflated with the container to get its layout params but left unattached, then
                // added by hand once its click listener is set.
                View cellphoneItemView = inflater.inflate(R.layout.user_seller_cellphon_item, sellerCellphonesContainer, false);
                TextView cellphoneTv = (TextView) cellphoneItemView.findViewById(R.id.cellphone_tv);
                cellphoneTv.setText(cellphone);
                cellphoneTv.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        // cellphone is the loop's final variable, so each row's listener tracks
                        // and dials its own number; tapping the second row uses the second list
                        // entry.
                        UserTrackHelper.trackClickContactSeller(getContext(), order, cellphone);
                        NMWUtils.cellNumber(getContext(), cellphone);
                        dismissAllowingStateLoss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    }
                });
                sellerCellphonesContainer.addView(cellphoneItemView);
            }
        } else {
            // Fallback when there are no seller numbers: the app-wide customer phone is shown as a
            // single row and used for both tracking and dialing.
            final String customerPhone = NMWAppManager.get().getProperties().getCustomerPhone();
            View cellphoneItemView = inflater.inflate(R.layout.user_seller_cellphon_item, sellerCellphonesContainer, false);
            TextView cellphoneTv = (TextView) cellphoneItemView.findViewById(R.id.cellphone_tv);
            cellphoneTv.setText(customerPhone);
            cellphoneTv.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    UserTrackHelper.trackClickContactSeller(getContext(), order, customerPhone);
                    NMWUtils.cellNumber(getContext(), customerPhone);
                    dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                }
            });
            sellerCellphonesContainer.addView(cellphoneItemView);
        }
    }

    public void show(FragmentManager fm, OrderEn orderEn, List<String> cellphones) {
        // A null FragmentManager makes this call do nothing and leaves the fields unchanged. The
        // fields are set before show because onViewCreated reads them when the view is built.
        if (fm == null) return;
        this.cellphones = cellphones;
        this.order = orderEn;
        show(fm, UserSellerCellphonesDialog.class.getName());
    }
}
