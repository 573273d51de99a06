/*
 * Bottom dialog for choosing how many seat tickets to buy and confirming. showDialog shows the
 * dialog and stores the SeatBuyInfo and the host fragment. onCreateView wires the child views and
 * buttons to BuySeatTicketPresenter. onStart hands the seat data to the presenter. onResume fills
 * in the fixed show details, or closes the dialog when there is no data. The presenter pushes
 * count, total and button states back through the BuySeatTicketView methods, and on confirm it
 * receives the host fragment.
 */
package com.weltavan.niumowang.show.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.seat.SeatBuyInfo;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.BuySeatTicketPresenter;
import com.weltavan.niumowang.show.view.BuySeatTicketView;
import com.weltavan.niumowang.show.view.SessionZoneView;

public class BuySeatTicketDialog extends NMWDialogFragment implements BuySeatTicketView {

    public static final String TAG = BuySeatTicketDialog.class.getSimpleName();
    SeatBuyInfo seatData;

    /**
     * Filled in onCreateView. The view callbacks below dereference it, so they must run only after
     * the view exists.
     */
    BuySeatTicketViews views = null;

    /**
     * Created together with the dialog instance, so each dialog has its own presenter and count
     * state.
     */
    BuySeatTicketPresenter presenter = new BuySeatTicketPresenter(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_ShowSeatBuyTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.show_buy_seat_ticket_dialog, null);


        views = new BuySeatTicketViews();
        views.addButton = v.findViewById(R.id.add);
        views.minusButton = v.findViewById(R.id.minus);
        views.poster = (SimpleDraweeView) v.findViewById(R.id.poster);
        views.showName = (TextView) v.findViewById(R.id.showName);
        views.originalPrice = (TextView) v.findViewById(R.id.originalPrice);
        views.showSession = (TextView) v.findViewById(R.id.showSession);
        views.seatTicket = (TextView) v.findViewById(R.id.seatTicket);
        views.countView = (TextView) v.findViewById(R.id.count);
        views.totalPrice = (TextView) v.findViewById(R.id.totalPrice);
        views.limitCount = (TextView) v.findViewById(R.id.limitCount);
        views.cancelButton = v.findViewById(R.id.cancel);
        views.confirmButton = (TextView) v.findViewById(R.id.confirm);
        // These calls dereference getBackground directly, so both inner layouts and the root need
        // a background in their XML. The alpha of 0 makes each background fully transparent.
        v.findViewById(R.id.toplayout).getBackground().setAlpha(0);
        v.findViewById(R.id.showLayout).getBackground().setAlpha(0);
        v.getBackground().setAlpha(0);
        v.setFadingEdgeLength(0);

        views.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.increase();
            }
        });

        views.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.decrease();
            }
        });

        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        views.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parentFragment comes from showDialog. It is null if the dialog was shown another
                // way.
                presenter.confirm(parentFragment);
            }
        });

        Dialog dialog = getDialog();
        // getDialog can be null when the fragment is not hosted as a dialog, so the outside-touch
        // setting applies only when a dialog exists.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gives the presenter the seat data each time the dialog starts, before onResume uses the
        // same data for the labels.
        presenter.setSeatData(seatData);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the window to full width with content height and anchors it to the bottom of
        // the screen. This runs here because getDialog already exists at this point.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    Fragment parentFragment;

    public void showDialog(SessionZoneView fragment, SeatBuyInfo seatData) {
        // show commits its transaction later, so seatData and parentFragment, though assigned
        // after this call, are set before onStart and onResume run.
        super.show(fragment.getViewFragmentManager(), TAG);
        this.seatData = seatData;
        this.parentFragment = fragment.getViewFragment();
    }

    @Override
    public void updateButtons(boolean enable, boolean confirmEnable) {
        // Receives the states the presenter computes after each count change.
        views.addButton.setSelected(!enable);
        views.minusButton.setEnabled(confirmEnable);
    }

    @Override
    public void showCount(int count) {
        // Concatenating with an empty string turns the int into its decimal text, so 3 displays as
        // "3".
        views.countView.setText(count + "");
    }

    @Override
    public void showTotalPrice(int count) {
        views.totalPrice.setText(count + "");
    }

    @Override
    public void onResume() {
        super.onResume();

        // seatData is set only in showDialog and is saved in no bundle, so a dialog created any
        // other way has none and closes itself.
        if (seatData == null) {
            dismiss();
            return;
        }

        views.showName.setText(seatData.getShow().showName);
        // The price is followed by a fixed suffix label.
        views.originalPrice.setText(seatData.getTicket().getOriginalPrice() + "票面");
        views.poster.setImageURI(seatData.getPosterUrl());
        views.showSession.setText(seatData.getSession().getSessionTime());
        views.seatTicket.setText(seatData.getSeatDescription());
        // The purchase limit is turned into a string to fill the resource's format argument.
        views.limitCount.setText(getResources().getString(R.string.show_buy_session_limit, seatData.getSession().getLimitation() + ""));
    }


    /**
     * Plain holder for the dialog's child views, filled once per view creation in onCreateView.
     */
    class BuySeatTicketViews {

        SimpleDraweeView poster;
        TextView showName;
        TextView originalPrice;
        TextView showSession;
        TextView seatTicket;
        View addButton;
        View minusButton;
        TextView countView;
        TextView totalPrice;
        TextView limitCount;
        View cancelButton;
        TextView confirmButton;

    }
}
