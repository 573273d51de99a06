/*
 * Binds one show card in the home list from a ShowEn: name, time, venue, distance, poster, price,
 * discount, rating, quoted advertise text and a row of status and promotion labels. bindData casts
 * its argument to ShowEn and runs bindShow, which fills the text, decides from the sale status and
 * minimum price which parts are visible, and then rebuilds the label row in bindStatusLabels.
 * Clicking the card passes the show to the OnShowClickListener given to the constructor. Views are
 * looked up once in the constructor and reused across binds, so every bind sets each view's
 * visibility again instead of relying on earlier state.
 */
package com.weltavan.niumowang.home.presenter.viewholder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.app.entity.ShowStatusEn;
import com.weltavan.niumowang.app.entity.api.PromotionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class HomeShowItemViewHolder extends BaseViewHolder {

    private View venueLineView;
    private FlexboxLayout venueLayout;
    SimpleDraweeView posterImage;
    private TextView venueDistanceText;
    TextView showNameText;
    TextView showTimeText;
    TextView venueNameText;
    TextView discountText;
    View discountLayout;
    TextView priceText;
    TextView commentsText;
    View commentsLayout;
    View priceLayout;
    /**
     * Held for the label strings and colors used in bindStatusLabels.
     */
    Resources resources;
    private View showStatusContainer;
    RatingBar ratingBar;
    private TextView zhimaTagText;

    OnShowClickListener clickListener;

    @Override
    protected void bindData(Object object) {
        // The cast assumes every item bound to this holder carries a ShowEn.
        bindShow((ShowEn) object);
    }

    public HomeShowItemViewHolder(LayoutInflater inflater, ViewGroup parent, OnShowClickListener clickListener) {
        super(inflater, parent, R.layout.home_main_show_item);

        venueLineView = itemView.findViewById(R.id.venueLine);

        venueLayout = (FlexboxLayout) itemView.findViewById(R.id.venueLayout);

        posterImage = (SimpleDraweeView) itemView.findViewById(R.id.image);

        venueDistanceText = (TextView) itemView.findViewById(R.id.venueDistance);
        showNameText = (TextView) itemView.findViewById(R.id.showName);
        showTimeText = (TextView) itemView.findViewById(R.id.showTime);
        venueNameText = (TextView) itemView.findViewById(R.id.venueName);

        discountText = (TextView) itemView.findViewById(R.id.discount);
        discountLayout = itemView.findViewById(R.id.discount_layout);

        priceText = (TextView) itemView.findViewById(R.id.price);
        priceLayout = itemView.findViewById(R.id.price_layout);

        commentsText = (TextView) itemView.findViewById(R.id.comments);
        commentsLayout = itemView.findViewById(R.id.comments_layout);

        resources = itemView.getResources();

        showStatusContainer = itemView.findViewById(R.id.showStatusContainer);

        ratingBar = (RatingBar) itemView.findViewById(R.id.show_rb_rate);

        zhimaTagText = (TextView) itemView.findViewById(R.id.zhimaTagTv);
        this.clickListener = clickListener;
    }

    protected void bindShow(final ShowEn show) {
        venueDistanceText.setText(show.getRelativePointDistance());
        venueDistanceText.setVisibility(show.isShowDistance() ? View.VISIBLE : View.GONE);
        // The divider line beside the distance follows the distance text, so both hide when
        // isShowDistance is false.
        venueLineView.setVisibility(venueDistanceText.getVisibility());

        showNameText.setText(show.showName);
        showTimeText.setText(show.getShowTime());
        venueNameText.setText(show.getVenueName());
        // Appending the empty string turns the formatted price into a String whatever type
        // getFormatPrice returns.
        priceText.setText(PriceHelper.getFormatPrice(show.minPrice) + "");

        // The quoted advertise line shows only when getAdvertise is non-empty; its text is still
        // set while hidden.
        commentsLayout.setVisibility(StringUtils.isNotEmpty(show.getAdvertise()) ? View.VISIBLE : View.GONE);
        commentsText.setText("\"" + show.getAdvertise() + "\"");

        ratingBar.setRating(show.getRatingTotal());
        // A rating total of 0 or less hides the bar.
        ratingBar.setVisibility(show.getRatingTotal() > 0 ? View.VISIBLE : View.GONE);

        // The price shows only while the show is on presale or sale and minPrice is at least 0.1.
        // For example, a sale show with minPrice 0.05 hides it, and bindStatusLabels then gives
        // that show the sold-out label unless hideMinPrice is true.
        if ((show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_PRESALE.code || show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_SALE.code) && show.minPrice >= 0.1f) {
            priceText.setVisibility(View.VISIBLE);
        } else {
            priceText.setVisibility(View.GONE);
        }
        bindStatusLabels(show);
        zhimaTagText.setVisibility(show.isSupportAlipayZhimaCredit() ? View.VISIBLE : View.GONE);
        // The discount badge needs presale or sale status and a non-empty discount string. The
        // text shown comes from getDiscount10, not from that string.
        if ((show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_SALE.code || show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_PRESALE.code) && !TextUtils.isEmpty(show.getDiscountStr())) {
            discountText.setText(Float.toString(show.getDiscount10()));
            discountLayout.setVisibility(View.VISIBLE);
        } else {
            discountLayout.setVisibility(View.GONE);
        }


        // 0.75 is width divided by height, so a poster 300 px wide is drawn 400 px tall.
        posterImage.setAspectRatio(0.75f);
        posterImage.setImageURI(show.getPosterNormalUrl());
        // The price block copies the visibility chosen above; hideMinPrice then overrides it and
        // the discount badge, and in that case bindStatusLabels shows no labels either.
        priceLayout.setVisibility(priceText.getVisibility());
        if (show.hideMinPrice()) {
            priceLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
        }
        // A new listener on every bind replaces the old one, so a click always reports the show
        // bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                clickListener.onShowClick(show);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Receives the show of the clicked card.
     */
    public interface OnShowClickListener {
        void onShowClick(ShowEn show);
    }


    /***
     * 演出状态、促销等标签
     * **/
    private void bindStatusLabels(ShowEn show) {
        ((ViewGroup) showStatusContainer).removeAllViews();
        // The container is emptied just before this check because the holder is reused; without
        // that, labels from earlier shows would pile up. When the price is hidden, the row stays
        // empty.
        if (show.hideMinPrice()) return;
        // Labels are added in a fixed order: seat picking, VR, one sale-status label, then
        // promotions. The number code on each label picks its color and background below.
        List<ShowStatusEn> labels = new ArrayList<>();

        if (show.isSupportSeatPickgingBySupportVr()) {
            labels.add(new ShowStatusEn(278, resources.getString(R.string.app_show_item_label_support_seat)));
        }
        if (show.isSupportVr()) {
            labels.add(new ShowStatusEn(277, resources.getString(R.string.app_show_item_label_support_vr)));
        }
        // This chain adds one status label: pending, presale (or sold out when minPrice is under
        // 0.1), sold out for a sale show under 0.1, cancel, or any other status under its own
        // displayName in the 279 style. A sale show priced at 0.1 or more gets no status label.
        if (show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_PENDING.code) {
            labels.add(new ShowStatusEn(273, resources.getString(R.string.app_show_status_pendding_text)));
        } else if (show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_PRESALE.code) {
            if (show.minPrice < 0.1f) {
                labels.add(new ShowStatusEn(275, resources.getString(R.string.app_show_status_soltout_text)));
            } else {
                labels.add(new ShowStatusEn(274, resources.getString(R.string.app_show_status_pre_sale_text)));
            }
        } else if (show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_SALE.code) {
            if (show.minPrice < 0.1f) {
                labels.add(new ShowStatusEn(275, resources.getString(R.string.app_show_status_soltout_text)));
            }
        } else if (show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_CANCEL.code) {
            labels.add(new ShowStatusEn(279, resources.getString(R.string.app_show_status_cancel_text)));
        } else {
            labels.add(new ShowStatusEn(279, show.getShowStatusWrap().displayName));
        }
        // Only full reductions and conditional reductions become labels, each showing its
        // ruleDesc; a null promotion list adds none.
        if (show.getShowPromotions() != null) {
            for (PromotionEn p : show.getShowPromotions()) {
                if (p.isConditionReduction() || p.isReducation()) {
                    labels.add(new ShowStatusEn(280, p.ruleDesc));
                }
            }
        }

        TextView label;
        for (ShowStatusEn status : labels) {
            // Inflated with a null parent, so the layout root's layout_* attributes are dropped
            // and addView gives the label the container's default layout params.
            label = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.show_status_item, null);
            label.setText(status.showName);
            // Codes 277 and 278 share the VR look, and 275 and 279 share the no-ticket look; an
            // unlisted code keeps the layout's default style.
            switch (status.showStatus) {
                case 277:
                    label.setTextColor(resources.getColor(R.color.app_show_flag_vr_surport));
                    label.setBackgroundResource(R.drawable.app_show_support_vr_seat_bg);
                    break;
                case 278:
                    label.setTextColor(resources.getColor(R.color.app_show_flag_vr_surport));
                    label.setBackgroundResource(R.drawable.app_show_support_vr_seat_bg);
                    break;
                case 273:
                    label.setTextColor(resources.getColor(R.color.app_show_status_pending));
                    label.setBackgroundResource(R.drawable.app_show_status_pending_bg);
                    break;
                case 274:
                    label.setTextColor(resources.getColor(R.color.app_show_status_presale));
                    label.setBackgroundResource(R.drawable.app_show_status_presale_bg);
                    break;
                case 276:
                    label.setTextColor(resources.getColor(R.color.app_show_status_sale));
                    label.setBackgroundResource(R.drawable.app_show_status_sale);
                    break;
                case 279:
                    label.setTextColor(resources.getColor(R.color.app_show_no_ticket_color));
                    label.setBackgroundResource(R.drawable.app_show_status_no_ticket_bg);
                    break;
                case 280:
                    label.setTextColor(resources.getColor(R.color.app_show_flag_seat_surport));
                    label.setBackgroundResource(R.drawable.app_show_status_sale);
                    break;
                case 275:
                    label.setTextColor(resources.getColor(R.color.app_show_no_ticket_color));
                    label.setBackgroundResource(R.drawable.app_show_status_no_ticket_bg);
                    break;
                default:
                    break;
            }
            ((ViewGroup) showStatusContainer).addView(label);
        }

        labels.clear();
    }

}
