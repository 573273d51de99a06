/*
 * Binds one seat plan to a grid cell. The constructor inflates the item layout and caches its five
 * views. Each bind paints the colour swatch, shows or hides the sale price and its divider
 * together, and writes the face price with its price type and the comment text.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaltebex.android.baseapp.presenter.viewholder.IViewHolder;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.show.R;

/**
 * One cell of the seat-plan grid in SeatPlanDialog: the plan's colour, its sale price, and the
 * face price with its comments.
 */
public class SeatPlanViewHolder extends IViewHolder<SeatPlanEn> {
    TextView iconView;
    TextView minPriceView;
    View minPriceLine;
    TextView originalPriceView;
    TextView commentsView;

    public SeatPlanViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.show_dialog_seatplan_item, null));
        iconView = rootView.findViewById(R.id.icon);
        minPriceView = rootView.findViewById(R.id.minPrice);
        minPriceLine = rootView.findViewById(R.id.minPriceLine);
        originalPriceView = rootView.findViewById(R.id.originalPrice);
        commentsView = rootView.findViewById(R.id.originalPriceComments);
    }

    @Override
    protected void onBindViewData(SeatPlanEn seatPlan) {
        // A colour string that Color.parseColor cannot read, including null, throws here and the
        // whole bind fails.
        iconView.setBackgroundColor(Color.parseColor(seatPlan.getColorValue()));
        // A missing or non-positive price hides both the price and its divider. GONE is used
        // rather than INVISIBLE, so the row closes up. A price of 280 is written as 280 followed
        // by the 元起 suffix.
        boolean hasMinPrice = seatPlan.getSeatMinPrice() != null && seatPlan.getSeatMinPrice() > 0;
        minPriceView.setVisibility(hasMinPrice ? View.VISIBLE : View.GONE);
        minPriceLine.setVisibility(hasMinPrice ? View.VISIBLE : View.GONE);
        if (hasMinPrice) {
            minPriceView.setText(seatPlan.getSeatMinPrice() + "元起");
        }
        originalPriceView.setText(PriceHelper.getFormatPrice(seatPlan.originalPrice) + "元" + seatPlan.getPriceTypeStr());
        commentsView.setText(seatPlan.getSubValue());
    }
}
