/*
 * Renders a show as a list row with poster, name, time, venue and optional distance, price,
 * discount, rating, an advertising quote, a member badge and a row of status labels. The
 * constructor looks up each child view once. bindViewHolder(ShowEn) tags and pads the row, then
 * calls bindViewHolder(ShowEn, int), which sets texts and visibilities and rebuilds the labels
 * through initShowStatus. When hideMinPrice is true, the label row stays empty and, at the end of
 * binding, the price and discount blocks are hidden whatever was decided earlier. A listener set
 * with the chained setOnItemClickListener receives the bound show on click.
 */
package com.weltavan.niumowang.app.adapter.homeHolder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.app.entity.ShowStatusEn;
import com.weltavan.niumowang.app.entity.api.PromotionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.helper.PriceHelper;

import java.util.ArrayList;
import java.util.List;

public class ShowHolder extends HomeMainViewHolder<ShowEn> {

    private View venueLine;
    private ImageView ivSupportVip;//商演app展示会员标识
    private FlexboxLayout venueLayout;
    private SimpleDraweeView posterView;
    private TextView venueDistance;
    private TextView showNameTv;
    private TextView showTimeTv;
    private TextView venueNameTv;

    private TextView discountTv;
    private View discountLayout;
    private TextView priceTv;
    private View priceLayout;
    private TextView commentTv;
    private View commentLayout;

    /**
     * Cached from the item view so label strings and colors can be read on each bind without
     * reaching for a context.
     */
    private Resources resources;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Emptied and refilled by initShowStatus on every bind.
     */
    private AdjuestViewGroup showStatusContainer;
    private RatingBar starRb;

    public ShowHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.show_list_item, null));
        venueLine = itemView.findViewById(R.id.venueLine);
        ivSupportVip = (ImageView) itemView.findViewById(R.id.ivSupportVip);//商演app展示会员标识
        venueLayout = (FlexboxLayout) itemView.findViewById(R.id.venueLayout);
        posterView = (SimpleDraweeView) itemView.findViewById(R.id.image);
        venueDistance = (TextView) itemView.findViewById(R.id.venueDistance);

        showNameTv = (TextView) itemView.findViewById(R.id.showName);
        showTimeTv = (TextView) itemView.findViewById(R.id.showTime);
        venueNameTv = itemView.findViewById(R.id.venueName);

        discountTv = itemView.findViewById(R.id.discount);
        discountLayout = itemView.findViewById(R.id.discount_layout);
        priceTv = itemView.findViewById(R.id.price);
        priceLayout = itemView.findViewById(R.id.price_layout);
        commentTv = itemView.findViewById(R.id.tvComments);
        commentLayout = itemView.findViewById(R.id.comments_layout);

        resources = itemView.getResources();

        showStatusContainer = itemView.findViewById(R.id.showStatusContainer);
        starRb = itemView.findViewById(R.id.show_rb_rate);
    }

    /**
     * Rebuilds the label row from scratch. It clears old children so a recycled row never shows
     * the previous show's labels, collects ShowStatusEn entries, then inflates one TextView per
     * entry and styles it by its status code.
     */
    private void initShowStatus(ShowEn show) {
        showStatusContainer.removeAllViews();
        // When the minimum price is hidden, no label at all is shown, including credit and VR
        // ones. The container stays empty and the caller then collapses it.
        if (show.hideMinPrice()){
            return;
        }
        // Labels are added in this order: credit, seat, VR, one sale-status label, then promotion
        // labels. The status codes only choose the style in the switch below.
        List<ShowStatusEn> showStatusEns = new ArrayList<>();
        if (show.isSupportAlipayZhimaCredit()) {
            showStatusEns.add(new ShowStatusEn(ShowStatusEn.SHOW_STATUS_ZHIMA, resources.getString(R.string.zhima_credit)));
        }

        if (show.isSupportSeatPickgingBySupportVr()) {
            showStatusEns.add(new ShowStatusEn(ShowStatusEn.SHOW_STATUS_SUPPORT_SEAT, resources.getString(R.string.app_show_item_label_support_seat)));
        }
        if (show.isSupportVr()) {
            showStatusEns.add(new ShowStatusEn(ShowStatusEn.SHOW_STATUS_SUPPORT_VR, resources.getString(R.string.app_show_item_label_support_vr)));
        }
        // At most one sale-status label is added. Pending gives the pending label. Presale gives
        // sold out when minPrice is below 0.1, else presale. Sale gives sold out below 0.1 and
        // otherwise nothing. Cancel gives the cancel text. Any other status gets the close style
        // with that status's own displayName. Example: an on-sale show with minPrice 0.05 gets
        // sold out, while one at 80.0 gets no status label.
        if (show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_PENDING.code) {
            showStatusEns.add(new ShowStatusEn(ShowStatusEn.SHOW_STATUS_PENDDING, resources.getString(R.string.app_show_status_pendding_text)));
        } else if (show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_PRESALE.code) {
            if (show.minPrice < 0.1f) {
                showStatusEns.add(new ShowStatusEn(ShowStatusEn.SHOW_STATUS_SELL_OUT, resources.getString(R.string.app_show_status_soltout_text)));
            } else {
                showStatusEns.add(new ShowStatusEn(ShowStatusEn.SHOW_STATUS_PRE_SALE, resources.getString(R.string.app_show_status_pre_sale_text)));
            }
        } else if (show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_SALE.code) {
            if (show.minPrice < 0.1f) {
                showStatusEns.add(new ShowStatusEn(ShowStatusEn.SHOW_STATUS_SELL_OUT, resources.getString(R.string.app_show_status_soltout_text)));
            }
        } else if (show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_CANCEL.code) {
            showStatusEns.add(new ShowStatusEn(ShowStatusEn.SHOW_STATUS_CLOSE, resources.getString(R.string.app_show_status_cancel_text)));
        } else {
            showStatusEns.add(new ShowStatusEn(ShowStatusEn.SHOW_STATUS_CLOSE, show.getShowStatusWrap().displayName));
        }
        // A null promotion list adds nothing. Only condition-reduction and reduction promotions
        // add a label, each showing its ruleDesc.
        if (show.getShowPromotions() != null) {
            for (PromotionEn promotion : show.getShowPromotions()) {
                if (promotion.isConditionReduction() || promotion.isReducation()) {
                    showStatusEns.add(new ShowStatusEn(ShowStatusEn.SHOW_STATUS_PROMOTION, promotion.ruleDesc));
                }
            }
        }
        for (ShowStatusEn showStatusEn : showStatusEns) {
            TextView tv = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.show_status_item, null);
            tv.setText(showStatusEn.showName);
            // A code matching no case keeps the default text color and background from the
            // show_status_item layout.
            switch (showStatusEn.showStatus) {
                case ShowStatusEn.SHOW_STATUS_PENDDING:
                    tv.setTextColor(resources.getColor(R.color.app_show_status_pending));
                    tv.setBackgroundResource(R.drawable.common_shape_r2_stroke_4d16c27a);
                    break;
                case ShowStatusEn.SHOW_STATUS_PRE_SALE:
                    tv.setTextColor(resources.getColor(R.color.app_show_status_presale));
                    tv.setBackgroundResource(R.drawable.app_show_status_presale_bg);
                    break;
                case ShowStatusEn.SHOW_STATUS_SELL_OUT:
                    tv.setTextColor(resources.getColor(R.color.app_show_no_ticket_color));
                    tv.setBackgroundResource(R.drawable.common_shape_r2_stroke_4d68676c);
                    break;
                case ShowStatusEn.SHOW_STATUS_ONSALE:
                    tv.setTextColor(resources.getColor(R.color.app_show_status_sale));
                    tv.setBackgroundResource(R.drawable.common_shape_r2_stroke_4dff1d41);
                    break;
                case ShowStatusEn.SHOW_STATUS_SUPPORT_VR:
                    tv.setTextColor(resources.getColor(R.color.app_show_flag_vr_surport));
                    tv.setBackgroundResource(R.drawable.app_show_support_vr_seat_bg);
                    break;
                case ShowStatusEn.SHOW_STATUS_SUPPORT_SEAT:
                    tv.setTextColor(resources.getColor(R.color.app_show_flag_vr_surport));
                    tv.setBackgroundResource(R.drawable.app_show_support_vr_seat_bg);
                    break;
                case ShowStatusEn.SHOW_STATUS_CLOSE:
                    tv.setTextColor(resources.getColor(R.color.app_show_no_ticket_color));
                    tv.setBackgroundResource(R.drawable.common_shape_r2_stroke_4d68676c);
                    break;
                case ShowStatusEn.SHOW_STATUS_PROMOTION:
                    tv.setTextColor(resources.getColor(R.color.app_show_flag_seat_surport));
                    tv.setBackgroundResource(R.drawable.common_shape_r2_stroke_4dff1d41);
                    break;
                case ShowStatusEn.SHOW_STATUS_ZHIMA:
                    tv.setTextColor(resources.getColor(R.color.zhima_credit_text_color));
                    tv.setBackgroundResource(R.drawable.app_show_zhima_bg);
                    break;
            }
            showStatusContainer.addView(tv);
        }
        showStatusEns.clear();
    }

    public ShowHolder setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        return this;
    }

    @Override
    public void bindViewHolder(ShowEn item) {
        itemView.setTag(item);
        itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        bindViewHolder(item, 0);
    }

    public void bindViewHolder(final ShowEn show, int position) {
        // Each description is a string resource formatted with the show's OID. This gives the cell
        // and its name, time and venue views a description that differs per show.
        itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_cell), show.getShowOID()));
        showNameTv.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_name_label_item), show.getShowOID()));
        showTimeTv.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_time_label_item), show.getShowOID()));
        venueNameTv.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_venue_label_item), show.getShowOID()));

        venueDistance.setText(show.getRelativePointDistance());
        venueDistance.setVisibility(show.isShowDistance()?View.VISIBLE:View.GONE);
        // The separator follows the distance view, so it never appears without a distance.
        venueLine.setVisibility(venueDistance.getVisibility());
        showNameTv.setText(show.showName);
        showTimeTv.setText(show.getShowTime());
        venueNameTv.setText(show.getVenueName());

        priceTv.setText("" + PriceHelper.getFormatPrice(show.minPrice));
        // TextUtils.isEmpty treats null and "" alike, so the quote block is hidden in both cases.
        commentLayout.setVisibility(TextUtils.isEmpty(show.getAdvertise()) ? View.GONE : View.VISIBLE);
        // The quotes are added even for a null or empty advertise, which would read "null" or a
        // bare pair of quotes. The block hidden just above keeps this from showing.
        commentTv.setText("\"" + show.getAdvertise() + "\"");

        starRb.setRating(show.getRatingTotal());
        // A total of 0 or less hides the bar, so unrated shows do not display empty stars.
        starRb.setVisibility(show.getRatingTotal() > 0 ? View.VISIBLE : View.GONE);

        if (show.isSupportPriceVisible()) {
            priceTv.setVisibility(View.VISIBLE);
        } else {
            priceTv.setVisibility(View.GONE);
        }

        initShowStatus(show);
        // Checked after initShowStatus so an empty label list collapses the container. This
        // happens, for example, when hideMinPrice is true, or for an on-sale show above 0.1 with
        // no credit, seat, VR or promotion flags.
        showStatusContainer.setVisibility(showStatusContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        if (show.isSupportDiscountVisible()) {
            // Float.toString prints the raw value. For example, 8.5f shows as "8.5" and 8.0f as
            // "8.0".
            discountTv.setText(Float.toString(show.getDiscount10()));
            discountLayout.setVisibility(View.VISIBLE);
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        posterView.setImageURI(show.getPosterNormalUrl());

        //商演展示会员标志
        if (show.isSupportVip()) {
            ivSupportVip.setVisibility(View.VISIBLE);
        } else {
            ivSupportVip.setVisibility(View.GONE);
        }
        // Copies priceTv's visibility, set from isSupportPriceVisible, so the whole price block
        // shows or hides with it.
        priceLayout.setVisibility(priceTv.getVisibility());
        // Runs after the price and discount decisions above so that hideMinPrice overrides both.
        if(show.hideMinPrice()){
            priceLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
        }
        // Rebound on each bind so a click reports the show currently in the row. It does nothing
        // while no listener is set.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(show);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {

    }

    public interface OnItemClickListener {
        void onItemClick(ShowEn showEn);
    }
}
