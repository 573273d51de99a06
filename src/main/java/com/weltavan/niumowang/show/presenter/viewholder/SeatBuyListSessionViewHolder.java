/*
 * Binds one session row in a list-style session picker. The constructor finds the child views,
 * gives the item full-width, wrap-content LinearLayout params, and reads three colors from
 * resources. onBindViewData then writes the name, a selection icon and a presale label. It also
 * sets one seat label, whose background and text depend on whether the session supports VR or
 * plain seat picking, with VR checked first.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.weltavan.niumowang.app.base.viewholder.AbstractRecyclerViewHolder;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.show.entity.ShowSupportHelper;

public class SeatBuyListSessionViewHolder extends AbstractRecyclerViewHolder<ShowSessionEn> {

    TextView selectSeatLabel;
    TextView presellLabel;
    TextView sessionNameView;
    ImageView selectedIcon;
    /**
     * One params instance is created per holder and assigned to its own item view, so each row
     * fills the parent's width.
     */
    final LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    @ColorInt
    int defaultColor;
    @ColorInt
    int selectedColor;
    @ColorInt
    int disabledColor;

    public SeatBuyListSessionViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(itemLayoutParams);
        selectSeatLabel = (TextView) findViewById(R.id.tv_select_seat);
        presellLabel = (TextView) findViewById(R.id.tv_presell);
        sessionNameView = (TextView) findViewById(R.id.sessionName);
        selectedIcon = (ImageView) findViewById(R.id.selectd);
        defaultColor = getResource().getColor(R.color.color_EAEAEB);
        selectedColor = getResource().getColor(R.color.show_main_color);
        disabledColor = getResource().getColor(R.color.color_D3D3D3);
    }

    public SeatBuyListSessionViewHolder(LayoutInflater inflar) {
        // Inflated with a null parent, so the XML root's layout params are dropped; the view
        // constructor's setLayoutParams supplies them instead.
        this(inflar.inflate(R.layout.show_seatbuy_list_showsession_item, null));
    }

    @Override
    public void onBindViewData(ShowSessionEn data, int position) {
        sessionNameView.setText(data.getSessionName());
        // INVISIBLE rather than GONE keeps the icon's space reserved, so the row does not reflow
        // when selection changes.
        selectedIcon.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
        if (data.getShowStatus().code == AppEntityConstants.SHOWSTATUS_PRESALE.code) {
            presellLabel.setVisibility(View.VISIBLE);
        } else {
            presellLabel.setVisibility(View.GONE);
        }
        // VR takes precedence: a session that passes both checks shows only the VR background and
        // text.
        if (ShowSupportHelper.isSupportVrBySession(data)) {
            selectSeatLabel.setVisibility(View.VISIBLE);
            selectSeatLabel.setBackgroundResource(R.drawable.app_show_support_vr_seat);
            selectSeatLabel.setText(getString(R.string.app_show_item_label_support_vr));
        } else if (ShowSupportHelper.isSupportSeatPickingBySupportVr(data)) {
            selectSeatLabel.setVisibility(View.VISIBLE);
            selectSeatLabel.setBackgroundResource(R.drawable.app_show_support_common_seat);
            selectSeatLabel.setText(getString(R.string.app_show_item_label_support_seat));
        } else {
            selectSeatLabel.setVisibility(View.GONE);
        }
        itemView.setEnabled(data.isAvaliable());
        itemView.setSelected(data.isSelected());
    }
}
