/*
 * Shows a centered dialog with three ticket stages (invoiced, allocation and delivery), built from
 * a list of UrgeTicketsDescEn entries that newInstance stores as a serialized argument.
 * onViewCreated sets each stage title from its entry and highlights every stage marked current.
 * For each current stage it calls setDescAndBottomOperation, which fills the description and shows
 * the customer service button only when that stage is overdue. Clicks on the two bottom buttons go
 * to listeners the host sets through the two setters. The customer service button also closes the
 * dialog; the reminder button leaves it open.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.order.entity.api.UrgeTicketsDescEn;

import java.util.ArrayList;
import java.util.List;

import mf.common.res.R;

public class UrgeTicketsDialog extends BaseDialogFragment {
    private static final String EXTRA_URGE_TICKETS_DESC = "UrgeTicketsDescList";

    /**
     * Read back from the arguments in onCreate. onViewCreated reads entries 0 to 2, so the list
     * must hold at least three entries.
     */
    private List<UrgeTicketsDescEn> urgeTicketsDescList;

    /**
     * Fixed positions in the list: entry 0 is the invoiced stage, 1 allocation and 2 delivery.
     */
    private static final int INVOICED_INDEX = 0;
    private static final int ALLOCATION_INDEX = 1;
    private static final int DELIVERY_INDEX = 2;

    private OnCustomerServiceClickListener customerServiceClickListener;
    private OnUrgeTicketsClickListener urgeTicketsClickListener;

    /**
     * Takes an ArrayList because putSerializable needs a Serializable value. Keeping the list in
     * the arguments lets Android hand it back when it recreates the fragment.
     */
    public static UrgeTicketsDialog newInstance(ArrayList<UrgeTicketsDescEn> urgeTicketsDescList) {
        UrgeTicketsDialog dialog = new UrgeTicketsDialog();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_URGE_TICKETS_DESC, urgeTicketsDescList);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the list stays null; newInstance always sets them.
        if (arguments != null) {
            // Unchecked cast, matching the type newInstance stored under the same key.
            urgeTicketsDescList = (ArrayList<UrgeTicketsDescEn>) arguments.getSerializable(EXTRA_URGE_TICKETS_DESC);
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog_CommonTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.weltavan.niumowang.order.R.layout.order_detail_urge_tickets_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView iv_invoiced = view.findViewById(com.weltavan.niumowang.order.R.id.iv_invoiced);
        ImageView iv_allocation = view.findViewById(com.weltavan.niumowang.order.R.id.iv_allocation);
        ImageView iv_delivery = view.findViewById(com.weltavan.niumowang.order.R.id.iv_delivery);
        TextView tv_invoiced = view.findViewById(com.weltavan.niumowang.order.R.id.tv_invoiced);
        TextView tv_allocation = view.findViewById(com.weltavan.niumowang.order.R.id.tv_allocation);
        TextView tv_delivery = view.findViewById(com.weltavan.niumowang.order.R.id.tv_delivery);
        TextView tv_desc = view.findViewById(com.weltavan.niumowang.order.R.id.tv_urge_tickets_desc);
        // Adds 20 pixels of extra space between lines and keeps the spacing multiplier at 1.
        tv_desc.setLineSpacing(20, 1);
        TextView tv_customer_service = view.findViewById(com.weltavan.niumowang.order.R.id.tv_contact_customer_service);
        TextView tv_tickets_reminder = view.findViewById(com.weltavan.niumowang.order.R.id.tv_success_ticket_reminder);
        // If several stages are current, all are highlighted and each one calls
        // setDescAndBottomOperation, so the last current stage in the order invoiced, allocation,
        // delivery sets the description. If none is current, the description, reminder text and
        // button visibility stay as the layout defines them.
        tv_invoiced.setText(urgeTicketsDescList.get(INVOICED_INDEX).getTitle());
        if (urgeTicketsDescList.get(INVOICED_INDEX).isCurrent()) {
            iv_invoiced.setSelected(true);
            tv_invoiced.setSelected(true);
            // Passing the current typeface keeps its font family and only changes the style to
            // bold.
            tv_invoiced.setTypeface(tv_invoiced.getTypeface(), Typeface.BOLD);
            setDescAndBottomOperation(INVOICED_INDEX, tv_desc, tv_customer_service, tv_tickets_reminder);
        }
        tv_allocation.setText(urgeTicketsDescList.get(ALLOCATION_INDEX).getTitle());
        if (urgeTicketsDescList.get(ALLOCATION_INDEX).isCurrent()) {
            iv_allocation.setSelected(true);
            tv_allocation.setSelected(true);
            tv_allocation.setTypeface(tv_allocation.getTypeface(), Typeface.BOLD);
            setDescAndBottomOperation(ALLOCATION_INDEX, tv_desc, tv_customer_service, tv_tickets_reminder);
        }
        tv_delivery.setText(urgeTicketsDescList.get(DELIVERY_INDEX).getTitle());
        if (urgeTicketsDescList.get(DELIVERY_INDEX).isCurrent()) {
            iv_delivery.setSelected(true);
            tv_delivery.setSelected(true);
            tv_delivery.setTypeface(tv_delivery.getTypeface(), Typeface.BOLD);
            setDescAndBottomOperation(DELIVERY_INDEX, tv_desc, tv_customer_service, tv_tickets_reminder);
        }
        tv_customer_service.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (customerServiceClickListener != null) {
                customerServiceClickListener.OnCustomerServiceClickListener();
            }
            // Closes the dialog after the listener runs, whether or not a listener was set.
            dismiss();
        });
        tv_tickets_reminder.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (urgeTicketsClickListener != null) {
                urgeTicketsClickListener.OnUrgeTicketsClickListener();
            }
        });
    }

    /**
     * Example: for index 2 with isOverDue true, the description comes from the delivery entry and
     * the customer service button becomes visible; with false it is removed from the layout.
     */
    private void setDescAndBottomOperation(int index, TextView tv_desc, TextView tv_customer_service, TextView tv_tickets_reminder) {
        tv_desc.setText(urgeTicketsDescList.get(index).getDesc());
        // The reminder text is the same string resource for every stage.
        tv_tickets_reminder.setText(getString(com.weltavan.niumowang.order.R.string.successful_ticket_reminder));
        if (urgeTicketsDescList.get(index).isOverDue()) {
            tv_customer_service.setVisibility(View.VISIBLE);
        } else {
            tv_customer_service.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // getDialog can return null, for example when the fragment is not shown as a dialog, so
        // both checks return before touching it.
        if (dialog == null) {
            return;
        }
        // Lets a tap outside the dialog or the back key close it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Both listeners may be left unset; the click handlers check for null before calling them.
     */
    public void setOnCustomerServiceClickListener(OnCustomerServiceClickListener listener) {
        customerServiceClickListener = listener;
    }

    public void setOnUrgeTicketsClickListener(OnUrgeTicketsClickListener listener) {
        urgeTicketsClickListener = listener;
    }

    public interface OnCustomerServiceClickListener {
        void OnCustomerServiceClickListener();
    }

    public interface OnUrgeTicketsClickListener {
        void OnUrgeTicketsClickListener();
    }

}
