/*
 * A bottom-pinned dialog that lists delivery methods and reports which index the user confirmed.
 * newInstance puts the starting index and the list in the arguments bundle, and onCreate reads
 * them back. onViewCreated passes both to the adapter, which tracks the selection while the dialog
 * is open. The confirm button reads the adapter's current index, hands it to the listener
 * registered through setOnConfirmClickListener, and then dismisses. The listener is not kept in
 * the arguments, so an instance that is rebuilt from its arguments has no listener and confirm
 * only closes it.
 */
package com.weltavan.niumowang.order.view;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.presenter.adapter.GrabTicketDeliveryAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class GrabTicketDeliveryChooseDialog extends BaseDialogFragment {

    /**
     * This is the starting index and is 0 when the argument is missing. It is overwritten with the
     * adapter's index when the user confirms.
     */
    private int selectPos = 0;
    private ArrayList<TypeEn> deliveryMethods;
    private GrabTicketDeliveryAdapter adapter;
    private OnConfirmClickListener confirmListener;

    @SensorsDataInstrumented
    private void clickConfirm(View view) {
        // The adapter holds the live choice, so the index is read at the moment of confirming
        // rather than taken from the starting value.
        selectPos = adapter.getSelectPos();
        if (confirmListener != null) {
            confirmListener.onConfirmClick(selectPos);
        }
        // dismissAllowingStateLoss still closes the dialog after the host's state has been saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void clickClose(View view) {
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both values go through the arguments bundle so they are available again in onCreate. The
     * TypeEn elements must be serializable for the bundle to be saved.
     */
    public static GrabTicketDeliveryChooseDialog newInstance(int selectPos, ArrayList<TypeEn> deliveryMethodList) {
        GrabTicketDeliveryChooseDialog dialog = new GrabTicketDeliveryChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("selectPos", selectPos);
        bundle.putSerializable("deliveryMethodList", deliveryMethodList);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If either the dialog or its window is missing, the method returns early and the default
        // dialog settings stay in place.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // The window sits at the bottom of the screen, spans the full width and is as tall as its
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectPos = getArguments().getInt("selectPos", 0);
            //noinspection unchecked
            deliveryMethods = (ArrayList<TypeEn>) getArguments().getSerializable("deliveryMethodList");
        }
        // The style is set in onCreate, before the dialog is built, so that it takes effect.
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grab_ticket_delivery_choose_dialog, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops the reference to the caller's listener once the dialog is gone.
        confirmListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView rvDelivery = view.findViewById(R.id.rvDelivery);
        TextView tvConform = view.findViewById(R.id.tvConform);
        rvDelivery.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rvDelivery.setHasFixedSize(true);

        adapter = new GrabTicketDeliveryAdapter();
        // The adapter gets the list and the starting index here and keeps later changes itself,
        // which clickConfirm reads back.
        adapter.setData(deliveryMethods,selectPos);
        rvDelivery.setAdapter(adapter);
        tvConform.setOnClickListener(this::clickConfirm);

        View ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this::clickClose);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmClickListener {
        /**
         * 点击确定回调
         *
         * @param selectPos 选择的位置
         */
        void onConfirmClick(int selectPos);
    }
}
