/*
 * Renders one show card in a multi-type list: poster, name, time, venue with optional distance,
 * price, discount, rating, a quoted advertise line and a row of status tags. bindData fills views
 * in a fixed order because later steps read earlier results. The venue divider copies the distance
 * view's visibility, the price layout copies the price view's, and the tag container hides itself
 * when bindStatusTags added no children. A final hideMinPrice check overrides price and discount
 * visibility, and clicks go to the ShowItemClickListener given at construction.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.entity.ShowStatusEnum;
import com.weltavan.niumowang.app.entity.ShowStatusEn;
import com.weltavan.niumowang.app.entity.api.PromotionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ShowMultiViewHolder extends BaseViewHolder<ShowEn> {

    SimpleDraweeView posterView;
    ImageView vipIcon;
    TextView venueNameView;
    TextView showNameView;
    TextView showTimeView;
    TextView discountView;
    View discountLayout;
    TextView priceView;
    Resources resources;
    /**
     * Set from the constructor callback and invoked on every click without a null check, so a
     * non-null listener is required.
     */
    ShowItemClickListener clickListener;
    private AdjuestViewGroup statusContainer;
    private TextView venueDistanceView;
    TextView commentsView;
    View venueLine,commentsLayout,priceLayout;
    private FlexboxLayout venueLayout;
    /**
     * 评分
     */
    RatingBar ratingBar;

    /**
     * 搜索时的推荐展览背景
     */
    @ColorInt
    private int normalBgColor, searchBgColor;

    public ShowMultiViewHolder(LayoutInflater inflater, ViewGroup parent, ShowItemClickListener callback) {
        super(inflater, parent, R.layout.show_list_item);
        venueLine = itemView.findViewById(R.id.venueLine);
        commentsLayout = itemView.findViewById(R.id.comments_layout);
        priceLayout = itemView.findViewById(R.id.price_layout);
        venueLayout = itemView.findViewById(R.id.venueLayout);
        posterView = itemView.findViewById(R.id.image);
        vipIcon = itemView.findViewById(R.id.ivSupportVip);
        venueDistanceView = itemView.findViewById(R.id.venueDistance);
        showNameView = itemView.findViewById(R.id.showName);
        showTimeView = itemView.findViewById(R.id.showTime);
        venueNameView = itemView.findViewById(R.id.venueName);
        discountView = itemView.findViewById(R.id.discount);
        discountLayout = itemView.findViewById(R.id.discount_layout);
        priceView = itemView.findViewById(R.id.price);
        commentsView = itemView.findViewById(R.id.tvComments);
        resources = itemView.getResources();
        statusContainer = itemView.findViewById(R.id.showStatusContainer);
        ratingBar = itemView.findViewById(R.id.show_rb_rate);
        clickListener = callback;
        normalBgColor = ContextCompat.getColor(itemView.getContext(), R.color.white);
        searchBgColor = ContextCompat.getColor(itemView.getContext(), R.color.common_gray_bg);
    }

    /**
     * Builds a list of tag entries, then inflates one TextView per entry and styles it by its code
     * in the switch. Tags appear in list order: credit, seat picking, VR, status, then promotions.
     */
    private void bindStatusTags(ShowEn data) {
        // Cleared first because holders are recycled and each bind rebuilds the tags. When
        // hideMinPrice is true the container stays empty, and bindData then hides it.
        statusContainer.removeAllViews();
        if (data.hideMinPrice()) {
            return;
        }
        List<ShowStatusEn> showLabelList = new ArrayList<>();
        if (data.isSupportAlipayZhimaCredit()){
            showLabelList.add(new ShowStatusEn(281,resources.getString(com.weltavan.niumowang.app.R.string.zhima_credit)));
        }
        // Each check is independent, so a show passing both adds two tags, seat picking first.
        if (data.isSupportSeatPickgingBySupportVr()) {
            showLabelList.add(new ShowStatusEn(278, resources.getString(R.string.app_show_item_label_support_seat)));
        }
        if (data.isSupportVr()) {
            showLabelList.add(new ShowStatusEn(277, resources.getString(R.string.app_show_item_label_support_vr)));
        }
        if (data.getShowStatusWrap().code == 1) {
            //待开票
            showLabelList.add(new ShowStatusEn(273, resources.getString(R.string.app_show_status_pendding_text)));
        } else if (data.getShowStatusWrap().code == ShowStatusEnum.PRESALE.getCode()) {
            // Prices under 0.1 count as no stock: a presale show with minPrice 0.0 gets code 275,
            // while minPrice 88.0 gets 274.
            if (data.minPrice < 0.1F) {
                //已售罄
                showLabelList.add(new ShowStatusEn(275, resources.getString(R.string.app_show_status_soltout_text)));
            } else {
                //是否需要预售标识
                showLabelList.add(new ShowStatusEn(274, resources.getString(R.string.app_show_status_pre_sale_text)));
            }

        } else if (data.getShowStatusWrap().code == ShowStatusEnum.ONSALE.getCode()) {
            // An on-sale show with stock gets no status tag; only the sold-out case adds one.
            if (data.minPrice < 0.1F) {
                //已售罄
                showLabelList.add(new ShowStatusEn(275, resources.getString(R.string.app_show_status_soltout_text)));
            }
        } else if (data.getShowStatusWrap().code == 10) {
            //已取消
            showLabelList.add(new ShowStatusEn(279, resources.getString(R.string.app_show_status_cancel_text)));
        } else {
            // Any other status falls back to code 279, with the status wrapper's displayName as
            // its text.
            showLabelList.add(new ShowStatusEn(279, data.getShowStatusWrap().displayName));
        }

        if (data.getShowPromotions() != null) {
            for (PromotionEn sp : data.getShowPromotions()) {
                // Only full-reduction and reduction promotions become tags. Each adds one code-280
                // entry using its ruleDesc, so several qualifying promotions produce several tags.
                if (sp.isConditionReduction() || sp.isReducation()) {
                    showLabelList.add(new ShowStatusEn(280, sp.ruleDesc));
                }
            }
        }
        for (ShowStatusEn item : showLabelList) {
            TextView textView = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.show_status_item, null);
            textView.setText(item.showName);
            // Codes 277 and 278 share one color and background, as do 275 and 279, so those pairs
            // differ only in text.
            switch (item.showStatus) {
                case 273://"待开票";
                    textView.setTextColor(resources.getColor(R.color.app_show_status_pending));
                    textView.setBackgroundResource(R.drawable.common_shape_r2_stroke_4d16c27a);
                    break;
                case 274://预售标识
                    textView.setTextColor(resources.getColor(R.color.app_show_status_presale));
                    textView.setBackgroundResource(R.drawable.app_show_status_presale_bg);
                    break;
                case 275://"已售罄"
                    textView.setTextColor(resources.getColor(R.color.app_show_no_ticket_color));
                    textView.setBackgroundResource(R.drawable.common_shape_r2_stroke_4d68676c);
                    break;
                case 276://在售标签
                    textView.setTextColor(resources.getColor(R.color.app_show_status_sale));
                    textView.setBackgroundResource(R.drawable.common_shape_r2_stroke_4dff1d41);
                    break;
                case 277://支持vr选座
                    textView.setTextColor(resources.getColor(R.color.app_show_flag_vr_surport));
                    textView.setBackgroundResource(R.drawable.app_show_support_vr_seat_bg);
                    break;
                case 278://支持普通选座
                    textView.setTextColor(resources.getColor(R.color.app_show_flag_vr_surport));
                    textView.setBackgroundResource(R.drawable.app_show_support_vr_seat_bg);
                    break;
                case 279://暂时不可购买
                    textView.setTextColor(resources.getColor(R.color.app_show_no_ticket_color));
                    textView.setBackgroundResource(R.drawable.common_shape_r2_stroke_4d68676c);
                    break;
                case 280://订单优惠
                    textView.setTextColor(resources.getColor(R.color.app_show_flag_seat_surport));
                    textView.setBackgroundResource(R.drawable.common_shape_r2_stroke_4dff1d41);
                    break;
                case 281://芝麻信用
                    textView.setTextColor(resources.getColor(com.weltavan.niumowang.app.R.color.zhima_credit_text_color));
                    textView.setBackgroundResource(com.weltavan.niumowang.app.R.drawable.app_show_zhima_bg);
                    break;
            }
            statusContainer.addView(textView);
        }
        showLabelList.clear();
    }

    @Override
    protected void bindData(final ShowEn data) {

        // Each accessibility description embeds the show ID through its own format string.
        itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_cell), data.getShowOID()));
        showNameView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_name_label_item), data.getShowOID()));
        showTimeView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_time_label_item), data.getShowOID()));
        venueNameView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_venue_label_item), data.getShowOID()));

        venueDistanceView.setText(data.getRelativePointDistance());
        venueDistanceView.setVisibility(data.isShowDistance()?View.VISIBLE:View.GONE);

        // Reads the visibility set just above, so these lines must stay in this order for the
        // divider to follow the distance.
        venueLine.setVisibility(venueDistanceView.getVisibility());


        showNameView.setText(data.showName);
        showTimeView.setText(data.getShowTime());
        venueNameView.setText(data.getVenueName());
        priceView.setText("" + PriceHelper.getFormatPrice(data.minPrice));
        commentsLayout.setVisibility(StringUtils.isNotEmpty(data.getAdvertise())?View.VISIBLE:View.GONE);
        // The quotes are added here, not in the data. When the advertise text is empty the layout
        // above is hidden, so the quoted text is not shown.
        commentsView.setText("\""+data.getAdvertise()+"\"");
        ratingBar.setRating(data.getRatingTotal());
        ratingBar.setVisibility(data.getRatingTotal() > 0 ? View.VISIBLE : View.GONE);

        // Price shows only for presale or on-sale shows with minPrice of at least 0.1. An on-sale
        // show at 0.05, or any show in another status, hides it.
        if (data.getShowStatusWrap().code == ShowStatusEnum.PRESALE.getCode() || data.getShowStatusWrap().code == ShowStatusEnum.ONSALE.getCode()) {
            if (data.minPrice >= 0.1F) {
                priceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setVisibility(View.GONE);
            }
        } else {
            priceView.setVisibility(View.GONE);
        }
        bindStatusTags(data);
        // Must run after bindStatusTags, since it checks the number of tags just added. Zero tags,
        // as for an in-stock on-sale show with no badges or promotions, hides the container.
        statusContainer.setVisibility(statusContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        if ((data.getShowStatusWrap().code == ShowStatusEnum.ONSALE.getCode() || data.getShowStatusWrap().code == ShowStatusEnum.PRESALE.getCode()) && !TextUtils.isEmpty(data.getDiscountStr())) {
            // Shows getDiscount10 as text, so a value of 8.5 displays as "8.5"; the discount
            // string is only checked for presence.
            discountView.setText(Float.toString(data.getDiscount10()));
            discountLayout.setVisibility(View.VISIBLE);
        } else {
            discountLayout.setVisibility(View.GONE);
        }
        // A width-to-height ratio of 0.75 makes the poster taller than wide: 300 pixels wide gives
        // 400 high.
        posterView.setAspectRatio(0.75F);
        posterView.setImageURI(data.getPosterNormalUrl());

        if (data.isSupportVip()) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }

        // Copies the price view's visibility set earlier. hideMinPrice then overrides both price
        // and discount layouts last, so it wins over the status rules above.
        priceLayout.setVisibility(priceView.getVisibility());
        if(data.hideMinPrice()){
            priceLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, so a click reports the data of the current
        // bind, not that of a recycled earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                clickListener.onClickShowItem(data);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Set in both branches so a recycled holder does not keep the gray search background.
        if (data.isSearchRecommend()) {
            itemView.setBackgroundColor(searchBgColor);
        } else {
            itemView.setBackgroundColor(normalBgColor);
        }

    }

    /**
     * Passed in by the list owner; receives the bound ShowEn when the card is tapped.
     */
    public interface ShowItemClickListener {
        void onClickShowItem(ShowEn showEn);
    }
}
