/*
 * Bottom-sheet dialog that lets the user pick one delivery method and reports the chosen index.
 * newInstance puts the starting index and the method list into the fragment arguments, onCreate
 * reads them back, and onViewCreated hands both to a DeliveryAdapter. Confirm reads the adapter's
 * selection, passes it to the listener if one is set, then dismisses; the close icon only
 * dismisses. The listener is a plain field, set after creation and cleared on dismissal.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.presenter.adapter.DeliveryAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class DeliveryChooseDialog extends BaseDialogFragment {

    private static final String KEY_SELECT_POS = "selectPos";
    private static final String KEY_DELIVERY_METHOD_LIST = "deliveryMethodList";
    private OnConfirmClickListener confirmClickListener;
    private DeliveryAdapter adapter;
    private ArrayList<TypeEn> deliveryMethods;
    /**
     * Starting selection taken from the arguments and overwritten with the adapter's choice on
     * confirm; defaults to 0.
     */
    private int selectPos = 0;

    @SensorsDataInstrumented
    private void handleConfirmClick(View v) {
        // Read from the adapter, because taps update only the adapter and not this field.
        selectPos = adapter.getSelectPos();
        if (confirmClickListener != null) {
            confirmClickListener.onConfirmClick(selectPos);
        }
        // Allowing state loss keeps a confirm from throwing when it comes after the host has saved
        // its state.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void handleCloseClick(View v) {
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static DeliveryChooseDialog newInstance(int selectPos, ArrayList<TypeEn> deliveryMethods) {
        DeliveryChooseDialog fragment = new DeliveryChooseDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_SELECT_POS, selectPos);
        // The list goes in as a Serializable, so its TypeEn items must be serializable too. Unlike
        // the listener, arguments survive fragment recreation.
        args.putSerializable(KEY_DELIVERY_METHOD_LIST, deliveryMethods);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Window setup waits until the dialog exists; it anchors the dialog at the bottom, full
        // width, with its height wrapping the content.
        if (dialog == null) return;
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectPos = getArguments().getInt(KEY_SELECT_POS, 0);
            // Unchecked cast; a missing list stays null, and the adapter then shows no rows.
            deliveryMethods = (ArrayList<TypeEn>) getArguments().getSerializable(KEY_DELIVERY_METHOD_LIST);
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivery_choose_dialog, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dropping the listener on dismissal releases the caller's reference, so a dialog shown
        // again needs the listener set again.
        this.confirmClickListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rvDelivery);
        TextView confirmView = view.findViewById(R.id.tvConform);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setHasFixedSize(true);
        adapter = new DeliveryAdapter();
        adapter.setData(deliveryMethods, selectPos);
        recyclerView.setAdapter(adapter);
        confirmView.setOnClickListener(v -> handleConfirmClick(v));
        view.findViewById(R.id.ivClose).setOnClickListener(v -> handleCloseClick(v));
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmClickListener = listener;
    }

    public interface OnConfirmClickListener {

        void onConfirmClick(int position);
    }
}
