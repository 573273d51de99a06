/*
 * Renders one show as a list row: poster, name with an optional city prefix, time, venue and
 * distance, price, discount, rating, a quoted advertise line and a row of coloured status labels.
 * The View constructor finds every child once; the other two constructors only inflate
 * show_list_item and delegate to it. onBindViewData then fills those views and rebuilds the status
 * labels from scratch through refreshStatusLabels, hiding the label container when it ends up
 * empty. Price and discount visibility both depend on the status code and the minimum price, and a
 * show that hides its minimum price loses its price, discount and every label. Taps are wrapped so
 * the show entrance is recorded first, and long presses report the position and the show id.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.module.utils.iconfont.DinFontUtil;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.entity.ShowStatusEnum;
import com.weltavan.niumowang.app.entity.ShowStatusEn;
import com.weltavan.niumowang.app.entity.api.PromotionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.show.R;

import java.util.ArrayList;
import java.util.List;

public class ShowViewHolder extends IRecyclerViewHolder<ShowEn> {
    public static final String TAG = "ShowViewHolder";

    SimpleDraweeView posterView;
    ImageView supportVipIv;
    private FlexboxLayout venueLayout;
    private TextView venueDistance;
    private View venueLine;
    TextView showName, showTime, venueName;
    TextView tvComments;
    TextView price;
    TextView discount;
    View priceLayout;
    View commentsLayout;
    View discountLayout;
    /**
     * Taken once from the item view and reused for every label string and colour.
     */
    Resources resources;
    private AdjuestViewGroup showStatusContainer;
    RatingBar ratingBar;

    /**
     * The page name registered as the show entrance when a row is tapped; none when not set.
     */
    private String showEntrance;

    public interface OnShowLongClickListener {
        void onLongClickListener(int position, String showOid);
    }

    public ShowViewHolder(Context context) {
        this(LayoutInflater.from(context));
    }

    public ShowViewHolder(LayoutInflater inflater) {
        // Inflated with no parent, so the root has no layout params from its list until it is
        // attached there.
        this(inflater.inflate(R.layout.show_list_item, null, false));
    }

    public void setShowEntrance(String showEntrance) {
        this.showEntrance = showEntrance;
    }

    @Override
    public void setOnViewHolderClickListener(final OnViewHolderClickListener onViewHolderClickListener) {
        // The caller's listener is wrapped rather than passed on, so the entrance is registered
        // before it runs. The entrance is registered even when the caller passes null.
        super.setOnViewHolderClickListener(new OnViewHolderClickListener<ShowEn>() {
            @Override
            public void onViewHolderClick(View view, ShowEn show) {
                if (showEntrance != null) {
                    NMWAppTrackHelper.registerShowEntranceProperties(view.getContext(), showEntrance);
                }
                if (onViewHolderClickListener != null) {
                    onViewHolderClickListener.onViewHolderClick(view, show);
                }
            }
        });
    }

    /**
     * A long press hands the row's position and show id to the listener.
     */
    public void setOnLongClickListener(final OnShowLongClickListener listener) {
        // Returns true even when nothing is reported, so a long press is always consumed and no
        // click follows it.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Nothing is reported until the holder's data field has been set.
                if (listener != null && data != null) {
                    listener.onLongClickListener(position, data.getShowOID());
                }
                return true;
            }
        });
    }

    /**
     * Every view is looked up once here. onBindViewData dereferences each one without checks, so
     * each id must exist in the inflated layout.
     */
    public ShowViewHolder(View itemView) {
        super(itemView);

        venueLine = itemView.findViewById(R.id.venueLine);
        venueLayout = itemView.findViewById(R.id.venueLayout);
        posterView = itemView.findViewById(R.id.image);
        supportVipIv = itemView.findViewById(R.id.ivSupportVip);
        venueDistance = itemView.findViewById(R.id.venueDistance);
        showName = itemView.findViewById(R.id.showName);
        showTime = itemView.findViewById(R.id.showTime);
        venueName = itemView.findViewById(R.id.venueName);
        discount = itemView.findViewById(R.id.discount);
        discountLayout = itemView.findViewById(R.id.discount_layout);
        price = itemView.findViewById(R.id.price);
        priceLayout = itemView.findViewById(R.id.price_layout);
        tvComments = itemView.findViewById(R.id.tvComments);
        commentsLayout = itemView.findViewById(R.id.comments_layout);
        resources = itemView.getResources();

        showStatusContainer = itemView.findViewById(R.id.showStatusContainer);
        ratingBar = itemView.findViewById(R.id.show_rb_rate);
    }

    // 标签码 273~281 决定标签的文字颜色与背景
    private void refreshStatusLabels(ShowEn show) {
        // Old labels are removed first because a recycled holder would otherwise keep an earlier
        // show's labels. When hideMinPrice is true, the container is left empty, and
        // onBindViewData then hides it.
        showStatusContainer.removeAllViews();
        if (show.hideMinPrice()) {
            return;
        }
        // Labels are added in a fixed order: credit, seat picking, VR, at most one status label,
        // then promotion labels.
        List<ShowStatusEn> showStatusEns = new ArrayList<>();
        if (show.isSupportAlipayZhimaCredit()) {
            showStatusEns.add(new ShowStatusEn(281, resources.getString(R.string.zhima_credit)));
        }
        if (show.isSupportSeatPickgingBySupportVr()) {
            showStatusEns.add(new ShowStatusEn(278, resources.getString(R.string.app_show_item_label_support_seat)));
        }
        if (show.isSupportVr()) {
            showStatusEns.add(new ShowStatusEn(277, resources.getString(R.string.app_show_item_label_support_vr)));
        }

        // At most one status label comes from the status code. Code 1 gives the pending text and
        // code 10 the cancel text. Presale gives sold-out or presale text, and on sale gives
        // sold-out text or nothing. Any other code gives the status's own displayName.
        if (show.getShowStatusWrap().code == 1) {
            showStatusEns.add(new ShowStatusEn(273, resources.getString(R.string.app_show_status_pendding_text)));
        } else if (show.getShowStatusWrap().code == ShowStatusEnum.PRESALE.getCode()) {
            // Prices below 0.1 switch the label; for example, minPrice 0.05 in presale gets the
            // sold-out text instead of the presale text.
            if (show.minPrice < 0.1f) {
                showStatusEns.add(new ShowStatusEn(275, resources.getString(R.string.app_show_status_soltout_text)));
            } else {
                showStatusEns.add(new ShowStatusEn(274, resources.getString(R.string.app_show_status_pre_sale_text)));
            }
        } else if (show.getShowStatusWrap().code == ShowStatusEnum.ONSALE.getCode()) {
            if (show.minPrice < 0.1f) {
                showStatusEns.add(new ShowStatusEn(275, resources.getString(R.string.app_show_status_soltout_text)));
            }
        } else if (show.getShowStatusWrap().code == 10) {
            showStatusEns.add(new ShowStatusEn(279, resources.getString(R.string.app_show_status_cancel_text)));
        } else {
            showStatusEns.add(new ShowStatusEn(279, show.getShowStatusWrap().displayName));
        }

        if (show.getShowPromotions() != null) {//满减、立减类促销展示其规则描述
            // Each qualifying promotion adds its own label, so two qualifying promotions give two
            // labels in list order.
            for (PromotionEn promotion : show.getShowPromotions()) {
                if (promotion.isConditionReduction() || promotion.isReducation()) {
                    showStatusEns.add(new ShowStatusEn(280, promotion.ruleDesc));
                }
            }
        }
        for (ShowStatusEn statusEn : showStatusEns) {
            // A fresh TextView is inflated for each label with no parent, so it takes layout
            // params from the container only when added below.
            TextView view = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.show_status_item, null);
            view.setText(statusEn.showName);
            // Several codes share a style; for example, 275 and 279 both use grey text on the grey
            // outline, and 277 and 278 share the blue style. A code with no case keeps the look
            // defined in show_status_item.
            switch (statusEn.showStatus) {
                case 277:
                    view.setTextColor(resources.getColor(R.color.color_576BFF));
                    view.setBackgroundResource(R.drawable.app_show_support_vr_seat_bg);
                    break;
                case 278:
                    view.setTextColor(resources.getColor(R.color.color_576BFF));
                    view.setBackgroundResource(R.drawable.app_show_support_vr_seat_bg);
                    break;
                case 273:
                    view.setTextColor(resources.getColor(R.color.color_16C27A));
                    view.setBackgroundResource(R.drawable.common_shape_r2_stroke_4d16c27a);
                    break;
                case 274:
                    view.setTextColor(resources.getColor(R.color.color_FF6900));
                    view.setBackgroundResource(R.drawable.app_show_status_presale_bg);
                    break;
                case 275:
                    view.setTextColor(resources.getColor(R.color.color_68676C));
                    view.setBackgroundResource(R.drawable.common_shape_r2_stroke_4d68676c);
                    break;
                case 276:
                    view.setTextColor(resources.getColor(R.color.color_FF1D41));
                    view.setBackgroundResource(R.drawable.common_shape_r2_stroke_4dff1d41);
                    break;
                case 280:
                    view.setTextColor(resources.getColor(R.color.color_FF1D41));
                    view.setBackgroundResource(R.drawable.common_shape_r2_stroke_4dff1d41);
                    break;
                case 279:
                    view.setTextColor(resources.getColor(R.color.color_68676C));
                    view.setBackgroundResource(R.drawable.common_shape_r2_stroke_4d68676c);
                    break;
                case 281:
                    view.setTextColor(resources.getColor(R.color.color_11ABB6));
                    view.setBackgroundResource(R.drawable.app_show_zhima_bg);
                    break;
            }

            showStatusContainer.addView(view);
        }
        showStatusEns.clear();
    }

    public void onBindViewData(final ShowEn showEn, final int position) {
        // Each content description is a string resource format filled with the show id, so every
        // row carries its own id.
        itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_cell), showEn.getShowOID()));
        showName.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_name_label_item),showEn.getShowOID()));
        showTime.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_time_label_item), showEn.getShowOID()));
        venueName.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.show_venue_label_item),showEn.getShowOID()));

        venueDistance.setText(showEn.getRelativePointDistance());
        venueDistance.setVisibility(showEn.isShowDistance() ? View.VISIBLE : View.GONE);
        // The divider copies the distance's visibility, so it must be set after the line above.
        venueLine.setVisibility(venueDistance.getVisibility());
        if (TextUtils.isEmpty(showEn.getShowCityCompat())) {
            showName.setText(showEn.showName);
        } else {
            // A non-empty city goes in corner brackets before the name; city Beijing and name X
            // give 【Beijing】X.
            showName.setText(String.format("【%s】%s", showEn.getShowCityCompat(), showEn.showName));
        }
        showTime.setText(showEn.getShowTime());
        venueName.setText(showEn.getVenueName());
        price.setText("" + PriceHelper.getFormatPrice(showEn.minPrice));
        commentsLayout.setVisibility(!TextUtils.isEmpty(showEn.getAdvertise()) ? View.VISIBLE : View.GONE);
        // The text is set whatever the visibility; the layout visibility above is what hides it.
        tvComments.setText("\"" + showEn.getAdvertise() + "\"");
        ratingBar.setRating(showEn.getRatingTotal());
        // The rating bar appears only for a rating total above 0.
        ratingBar.setVisibility(showEn.getRatingTotal() > 0 ? View.VISIBLE : View.GONE);


        // The price is hidden unless the status is presale or on sale and minPrice is at least
        // 0.1. The negated comparison also hides it when minPrice is NaN. For example, on sale at
        // 0.05 hides the price, matching the sold-out label that refreshStatusLabels adds for that
        // case.
        if (showEn.getShowStatusWrap().code != ShowStatusEnum.PRESALE.getCode() && showEn.getShowStatusWrap().code != ShowStatusEnum.ONSALE.getCode() || !(showEn.minPrice >= 0.1f)) {
            price.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
        }

        refreshStatusLabels(showEn);
        // Must run after refreshStatusLabels because it reads the child count that call leaves
        // behind.
        showStatusContainer.setVisibility(showStatusContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);


        // The discount shows only for on-sale or presale shows with a non-empty discount string.
        // The displayed number is getDiscount10 written as a float string, such as 8.5.
        if ((showEn.getShowStatusWrap().code == ShowStatusEnum.ONSALE.getCode() || showEn.getShowStatusWrap().code == ShowStatusEnum.PRESALE.getCode()) && !TextUtils.isEmpty(showEn.getDiscountStr())) {
            discount.setText(Float.toString(showEn.getDiscount10()));
            DinFontUtil.INSTANCE.setRegularFont(discount);
            discountLayout.setVisibility(View.VISIBLE);
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        // An aspect ratio of 0.75 is width over height, so the poster is always drawn at 3:4
        // whatever the image size.
        posterView.setAspectRatio(0.75f);
        posterView.setImageURI(showEn.getPosterNormalUrl());
        if(showEn.isSupportVip()){
            supportVipIv.setVisibility(View.VISIBLE);
        }else{
            supportVipIv.setVisibility(View.GONE);
        }

        // Copies the price's visibility, so it must run after the price block above. hideMinPrice
        // then hides both the price layout and the discount layout, even if they were just made
        // visible.
        priceLayout.setVisibility(price.getVisibility());
        if(showEn.hideMinPrice()){
            priceLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
        }
    }


}
