/*
 * Binds a list of shows, one ShowEn per row. bindHolder passes each show and its position to
 * Holder.bindShow. bindShow fills in the text, poster, rating, distance, price and discount, and
 * builds a row of status and promotion labels. It also installs a click listener that reports the
 * show to an OnShowClickListener. Price, discount and label visibility follow the show's sale
 * status and minimum price, and hideMinPrice overrides all of them.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.app.entity.ShowStatusEn;
import com.weltavan.niumowang.app.entity.api.PromotionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.app.widgets.vlayout.DelegateAdapter;
import com.weltavan.niumowang.app.widgets.vlayout.LayoutHelper;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeMainViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    /**
     * A null list is treated as empty by getItemCount.
     */
    private List<ShowEn> shows;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    public void bindHolder(Holder holder, int position) {
        // position lies in [0, getItemCount()), so get stays inside the list.
        holder.bindShow(shows.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return 1001;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return shows == null ? 0 : shows.size();
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public static class Holder extends HomeMainViewHolder<ShowEn> {
        /**
         * These initializers run after the super constructor returns, so itemView is already
         * inflated when each view is looked up.
         */
        private View venueLine = itemView.findViewById(R.id.venueLine);
        private FlexboxLayout venueLayout = (FlexboxLayout) itemView.findViewById(R.id.venueLayout);
        private SimpleDraweeView posterImage = (SimpleDraweeView) itemView.findViewById(R.id.image);
        private TextView venueDistance = (TextView) itemView.findViewById(R.id.venueDistance);
        private TextView showName = (TextView) itemView.findViewById(R.id.showName);
        private TextView showTime = (TextView) itemView.findViewById(R.id.showTime);
        private TextView venueName = (TextView) itemView.findViewById(R.id.venueName);
        private TextView discount = (TextView) itemView.findViewById(R.id.discount);
        private View discountLayout = itemView.findViewById(R.id.discount_layout);
        private TextView price = (TextView) itemView.findViewById(R.id.price);
        private View priceLayout = itemView.findViewById(R.id.price_layout);
        private TextView comments = (TextView) itemView.findViewById(R.id.comments);
        private View commentsLayout = itemView.findViewById(R.id.comments_layout);
        private Resources resources = itemView.getResources();
        private AdjuestViewGroup statusContainer = (AdjuestViewGroup) itemView.findViewById(R.id.showStatusContainer);
        private RatingBar ratingBar = (RatingBar) itemView.findViewById(R.id.show_rb_rate);
        private TextView zhimaTag = (TextView) itemView.findViewById(R.id.zhimaTagTv);
        /**
         * Read when the row is clicked, not when it is bound, so a listener set after bindShow
         * still receives clicks.
         */
        private OnShowClickListener listener;

        public Holder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater, parent, R.layout.home_main_show_item);
        }

        @Override
        public void bind(ShowEn item) {
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // Passes position 0; bindShow does not use the position for anything it binds.
            bindShow(item, 0);
        }

        public void bindShow(ShowEn show, int position) {
            venueDistance.setText(show.getRelativePointDistance());
            venueDistance.setVisibility(show.isShowDistance() ? View.VISIBLE : View.GONE);
            // The separator line mirrors the distance text, so both are shown or both are hidden.
            venueLine.setVisibility(venueDistance.getVisibility());
            showName.setText(show.showName);
            showTime.setText(show.getShowTime());
            venueName.setText(show.getVenueName());
            //价格
            price.setText("" + PriceHelper.getFormatPrice(show.minPrice));
            //评论
            commentsLayout.setVisibility(StringUtils.isNotEmpty(show.getAdvertise()) ? View.VISIBLE : View.GONE);
            // The quoted text is set even when the layout is hidden; only visibility depends on
            // whether the advertise string is empty.
            comments.setText("\"" + show.getAdvertise() + "\"");
            //星级
            ratingBar.setRating(show.getRatingTotal());
            // A rating of 0 or less hides the bar, so a show without ratings shows no stars.
            ratingBar.setVisibility(show.getRatingTotal() > 0 ? View.VISIBLE : View.GONE);
            //zhima
            zhimaTag.setVisibility(show.isSupportAlipayZhimaCredit() ? View.VISIBLE : View.GONE);
            // Price is shown only for presale or on-sale shows priced at 0.1 or more. For example,
            // an on-sale show with minPrice 0 hides the price, and addStatusLabels gives it a
            // sold-out label instead.
            if ((show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_PRESALE.code || show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_SALE.code) && show.minPrice >= 0.1f) {
                price.setVisibility(View.VISIBLE);
            } else {
                price.setVisibility(View.GONE);
            }

            addStatusLabels(show);

            // Hides the label row when addStatusLabels added nothing, which includes every show
            // where hideMinPrice is true.
            statusContainer.setVisibility(statusContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);

            // The value shown comes from getDiscount10, not getDiscountStr. 8.5f is shown as "8.5".
            if ((show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_SALE.code || show.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_PRESALE.code) && !TextUtils.isEmpty(show.getDiscountStr())) {
                this.discount.setText(Float.toString(show.getDiscount10()));
                discountLayout.setVisibility(View.VISIBLE);
            } else {
                discountLayout.setVisibility(View.GONE);
            }

            posterImage.setImageURI(show.getPosterNormalUrl());
            // The price layout follows the price visibility chosen above; then hideMinPrice hides
            // it, together with the discount, whatever the status.
            priceLayout.setVisibility(price.getVisibility());
            if (show.hideMinPrice()) {
                priceLayout.setVisibility(View.GONE);
                discountLayout.setVisibility(View.GONE);
            }
            // A new listener replaces the previous one on every bind, so a recycled row reports
            // only its current show.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onShowClick(show);
                    }
                    // The click is passed to the analytics helper after the listener runs, even
                    // when no listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Rebuilds the label row from scratch, clearing old labels first so a recycled row does
         * not stack labels from an earlier show. Labels are added in this order: seat support, VR
         * support, sale status, then each reduction promotion. The numeric kind of each label
         * picks its colours in the switch below.
         */
        private void addStatusLabels(ShowEn showEn) {
            statusContainer.removeAllViews();
            // Shows that hide their price get no labels at all, which leaves the container empty.
            if (showEn.hideMinPrice()) {
                return;
            }
            List<ShowStatusEn> showStatus = new ArrayList<>();
            if (showEn.isSupportSeatPickgingBySupportVr()) {
                showStatus.add(new ShowStatusEn(278, resources.getString(R.string.app_show_item_label_support_seat)));
            }
            if (showEn.isSupportVr()) {
                showStatus.add(new ShowStatusEn(277, resources.getString(R.string.app_show_item_label_support_vr)));
            }
            if (showEn.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_PENDING.code) {
                showStatus.add(new ShowStatusEn(273, resources.getString(R.string.app_show_status_pendding_text)));
            } else if (showEn.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_PRESALE.code) {
                // A presale show priced under 0.1 is labelled sold out instead of presale; for
                // example, minPrice 0 gets kind 275 and minPrice 50 gets 274.
                if (showEn.minPrice < 0.1f) {
                    showStatus.add(new ShowStatusEn(275, resources.getString(R.string.app_show_status_soltout_text)));
                } else {
                    showStatus.add(new ShowStatusEn(274, resources.getString(R.string.app_show_status_pre_sale_text)));
                }
            } else if (showEn.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_SALE.code) {
                // An on-sale show gets a status label only when priced under 0.1; otherwise no
                // status label is added.
                if (showEn.minPrice < 0.1f) {
                    showStatus.add(new ShowStatusEn(275, resources.getString(R.string.app_show_status_soltout_text)));
                }
            } else if (showEn.getShowStatusWrap().code == AppEntityConstants.SHOWSTATUS_CANCEL.code) {
                showStatus.add(new ShowStatusEn(279, resources.getString(R.string.app_show_status_cancel_text)));
            } else {
                // Any other status uses its own display name, with the same kind as cancelled.
                showStatus.add(new ShowStatusEn(279, showEn.getShowStatusWrap().displayName));
            }
            List<PromotionEn> showPromotions = showEn.getShowPromotions();
            // A null promotion list adds nothing. Only condition-reduction and reduction
            // promotions become labels, each showing its rule text.
            if (showPromotions != null) {
                for (PromotionEn showPromotion : showPromotions) {
                    if (showPromotion.isConditionReduction() || showPromotion.isReducation()) {
                        showStatus.add(new ShowStatusEn(280, showPromotion.ruleDesc));
                    }
                }
            }

            for (ShowStatusEn showStatusEn : showStatus) {
                // Inflated without a parent, so the label is attached only by the addView call
                // below.
                TextView textView = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.show_status_item, null);
                textView.setText(showStatusEn.showName);
                // Kinds 275 and 279 share one style, and 277 and 278 share another; a kind without
                // a case keeps the inflated layout's own colours.
                switch (showStatusEn.showStatus) {
                    case 273:
                        textView.setTextColor(resources.getColor(R.color.app_show_status_pending));
                        textView.setBackgroundResource(R.drawable.app_show_status_pending_bg);
                        break;
                    case 274:
                        textView.setTextColor(resources.getColor(R.color.app_show_status_presale));
                        textView.setBackgroundResource(R.drawable.app_show_status_presale_bg);
                        break;
                    case 275:
                        textView.setTextColor(resources.getColor(R.color.app_show_no_ticket_color));
                        textView.setBackgroundResource(R.drawable.app_show_status_no_ticket_bg);
                        break;
                    case 279:
                        textView.setTextColor(resources.getColor(R.color.app_show_no_ticket_color));
                        textView.setBackgroundResource(R.drawable.app_show_status_no_ticket_bg);
                        break;
                    case 276:
                        textView.setTextColor(resources.getColor(R.color.app_show_status_sale));
                        textView.setBackgroundResource(R.drawable.app_show_status_sale);
                        break;
                    case 278:
                        textView.setTextColor(resources.getColor(R.color.app_show_flag_vr_surport));
                        textView.setBackgroundResource(R.drawable.app_show_support_vr_seat_bg);
                        break;
                    case 277:
                        textView.setTextColor(resources.getColor(R.color.app_show_flag_vr_surport));
                        textView.setBackgroundResource(R.drawable.app_show_support_vr_seat_bg);
                        break;
                    case 280:
                        textView.setTextColor(resources.getColor(R.color.app_show_flag_seat_surport));
                        textView.setBackgroundResource(R.drawable.app_show_status_sale);
                        break;
                }

                statusContainer.addView(textView);
            }
            showStatus.clear();
        }

        /**
         * Returns the holder so the call can be chained after construction.
         */
        public Holder setListener(OnShowClickListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void recycle(HomeMainViewHolder holder) {
        }

    }

    /**
     * Receives the show that was bound when the click listener was installed.
     */
    public interface OnShowClickListener {
        void onShowClick(ShowEn show);
    }
}
