/*
 * Binds one session time in a seat-selection list, where sessions without seat picking appear
 * disabled with a no-seat marker. The three text colors are static fields shared by every instance
 * and are loaded from resources in the constructor. onBindViewData picks among them, and the
 * no-seat case overrides selection.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.show.R;

public class SeatSessionViewHolder extends IRecyclerViewHolder<ShowSessionEn> {

    TextView sessionNameView;
    View selectedIcon;
    View noSeatView;

    /**
     * Static, so all holders share these values; any constructor call that finds normalColor at or
     * below zero reloads all three.
     */
    @ColorInt
    static int normalColor;
    @ColorInt
    static int selectedColor;
    @ColorInt
    static int disabledColor;

    private SeatSessionViewHolder(View itemView) {
        super(itemView);
        if (normalColor <= 0) {
            normalColor = getResource().getColor(R.color.color_EAEAEB);
            selectedColor = getResource().getColor(R.color.show_main_color);
            disabledColor = getResource().getColor(R.color.color_D3D3D3);
        }
        sessionNameView = itemView.findViewById(R.id.sessionName);
        selectedIcon = itemView.findViewById(R.id.selectd);
        noSeatView = itemView.findViewById(R.id.noSeat);
        // RelativeLayout params at full parent width and wrap-content height replace those lost by
        // inflating with a null parent.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public SeatSessionViewHolder(LayoutInflater inflater) {
        this(inflater.inflate(R.layout.show_seat_showsession_item, null));
    }

    @Override
    public void onBindViewData(ShowSessionEn data, int position) {
        // Shows the session time, not the session name that the other session holders display.
        sessionNameView.setText(data.getSessionTime());
        noSeatView.setVisibility(data.isSupportSeatPicking() ? View.INVISIBLE : View.VISIBLE);
        selectedIcon.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
        itemView.setEnabled(data.isSupportSeatPicking());
        // Order matters: a session that cannot pick seats is greyed even when selected, so
        // selected with no seat picking gets disabledColor.
        if (!data.isSupportSeatPicking()){
            sessionNameView.setTextColor(disabledColor);
        }else if (data.isSelected()) {
            sessionNameView.setTextColor(selectedColor);
        } else {
            sessionNameView.setTextColor(normalColor);
        }
    }
}
