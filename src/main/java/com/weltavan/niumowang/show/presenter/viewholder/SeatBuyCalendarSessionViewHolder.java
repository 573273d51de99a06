/*
 * Binds one session entry of a calendar-style session picker. The session name goes into a text
 * view, and a single tag view is shown when the session supports VR or seat picking. The row's
 * selected and enabled states copy the session's flags.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltavan.niumowang.app.base.viewholder.AbstractRecyclerViewHolder;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.entity.ShowSupportHelper;

public class SeatBuyCalendarSessionViewHolder extends AbstractRecyclerViewHolder<ShowSessionEn> {

    TextView sessionNameText;
    TextView vrTag;

    public SeatBuyCalendarSessionViewHolder(View itemView) {
        super(itemView);
        sessionNameText = (TextView) findViewById(R.id.text);
        vrTag = (TextView) findViewById(R.id.overflow);
    }

    public SeatBuyCalendarSessionViewHolder(LayoutInflater inflate) {
        this(inflate.inflate(R.layout.show_seatbuy_calendar_session, null));
    }

    @Override
    public void onBindViewData(ShowSessionEn data, int position) {
        sessionNameText.setText(data.getSessionName());
        // Reset to GONE first because recycled holders keep the previous row's visibility. Either
        // helper check then makes the same tag visible again.
        vrTag.setVisibility(View.GONE);
        if (ShowSupportHelper.isSupportVrBySession(data)) {
            vrTag.setVisibility(View.VISIBLE);
        } else if (ShowSupportHelper.isSupportSeatPickingBySupportVr(data)) {
            vrTag.setVisibility(View.VISIBLE);
        }
        itemView.setSelected(data.isSelected());
        itemView.setEnabled(data.isAvaliable());
    }
}
