/*
 * Shows a dialog anchored to the bottom of the screen that lists an order's seller phone numbers,
 * with one tappable row per number. Tapping a row records a contact-seller tracking event, passes
 * that number to NMWUtils.cellNumber and closes the dialog. The caller supplies the numbers, the
 * order and the source page through show, which stores them in fields before showing the fragment,
 * so onViewCreated can read them when it builds the rows. When the list is null or empty, one row
 * with the customer service phone from the app properties is shown instead.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.order.helper.OrderTrackHelper;

import java.util.List;

import mf.common.res.R;

public class OrderSellerCellphonesDialog extends NMWDialogFragment {

    /**
     * Set only by show; it is not put into the arguments or the saved state.
     */
    private List<String> cellphones;

    /**
     * Created once in onCreate from the fragment's context and reused for every row in
     * onViewCreated; inside onCreateView the parameter of the same name hides it.
     */
    LayoutInflater inflater;
    /**
     * Assigned in onCreateView, which runs before onViewCreated fills it with rows.
     */
    ViewGroup cellphoneContainer;
    private String fromPage;
    private OrderEn orderEn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog_CommonTheme);
        inflater = LayoutInflater.from(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.weltavan.niumowang.order.R.layout.order_seller_cellphons_dialog, container);
        View cancelBtn = view.findViewById(com.weltavan.niumowang.order.R.id.cancel_btn);
        // dismissAllowingStateLoss closes the dialog even if the host state has already been
        // saved, where plain dismiss would throw.
        cancelBtn.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismissAllowingStateLoss();
        });
        cellphoneContainer = view.findViewById(com.weltavan.niumowang.order.R.id.seller_cellphones_container);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears any rows left over from an earlier pass so a repeated onViewCreated does not add
        // them twice.
        cellphoneContainer.removeAllViews();
        // No seller numbers: fall back to the customer service phone
        if (cellphones == null || cellphones.size() == 0) {
            // Kept final so the click lambda below can capture it.
            final String newCellPhone = NMWAppManager.get().getProperties().getCustomerPhone();
            // Inflated with attachToRoot false so the container's layout params apply, but the row
            // is attached only by the addView call below.
            View itemView = inflater.inflate(com.weltavan.niumowang.order.R.layout.order_seller_cellphon_item, cellphoneContainer, false);
            TextView tvCellphone = itemView.findViewById(com.weltavan.niumowang.order.R.id.cellphone_tv);
            tvCellphone.setText(newCellPhone);
            tvCellphone.setOnClickListener(v -> {
                Tracker.onClick(v);
                OrderTrackHelper.trackClickContactSeller(getContext(), orderEn, fromPage, newCellPhone);
                NMWUtils.cellNumber(getContext(), newCellPhone);
                dismissAllowingStateLoss();
            });
            cellphoneContainer.addView(itemView);
            // Returning here skips the loop, so the fallback row is the only row.
            return;
        }

        // Builds one row per entry in list order, duplicates included, and each lambda captures
        // its own number; for ["a", "b"], tapping the second row dials "b".
        for (final String cellphone : cellphones) {
            View itemView = inflater.inflate(com.weltavan.niumowang.order.R.layout.order_seller_cellphon_item, cellphoneContainer, false);
            TextView tvCellphone = itemView.findViewById(com.weltavan.niumowang.order.R.id.cellphone_tv);
            tvCellphone.setText(cellphone);
            tvCellphone.setOnClickListener(v -> {
                Tracker.onClick(v);
                OrderTrackHelper.trackClickContactSeller(getContext(), orderEn, fromPage, cellphone);
                NMWUtils.cellNumber(getContext(), cellphone);
                dismissAllowingStateLoss();
            });
            cellphoneContainer.addView(itemView);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Widens the dialog window to full width and pins it to the bottom, over the style set in
        // onCreate.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Use this overload rather than the base show so the three fields are filled before the view
     * is built; the fragment tag is the class name.
     */
    public void show(FragmentManager fragmentManager, OrderEn orderEn, List<String> cellphones, String fromPage) {
        this.cellphones = cellphones;
        this.fromPage = fromPage;
        this.orderEn = orderEn;
        show(fragmentManager, OrderSellerCellphonesDialog.class.getName());
    }

}
