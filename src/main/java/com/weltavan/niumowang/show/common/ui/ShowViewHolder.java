/*
 * Binds one ShowEn to a show card row: title, time, venue, distance, price, slogan, rating, status
 * tags, discount, poster and VIP badge. The views are looked up once in the constructor and
 * reused. onBindViewData therefore sets every view's text and visibility on each bind, so no state
 * is carried over from the previous show. initShowStatus rebuilds the tag row from
 * ShowViewHolderHelper. Order matters: price visibility is decided first, priceLayout then copies
 * it, and hideMinPrice is applied last so it overrides the earlier price and discount checks.
 */
package com.weltavan.niumowang.show.common.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.android.libview.AdjuestViewGroup;
import com.weltavan.module.api.apiconst.ShowStatusEnum;
import com.weltavan.module.utils.iconfont.DinFontUtil;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.show.R;

import java.util.List;

public class ShowViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "ShowViewHolder";
    View discountLayout;
    TextView discoutTv;
    TextView priceTv;
    View priceLayout;
    TextView commentTv;
    View commentLayout;
    RatingBar starRb;
    TextView venueNameTv;
    TextView showTimeTv;
    SimpleDraweeView posterView;
    TextView showNameTv;
    Resources resources;
    private View venueLine;
    private TextView venueDistance;
    private FlexboxLayout venueLayout;
    private AdjuestViewGroup showStatusContainer;
    ImageView ivSupportVip;

    /**
     * Resolves each child view once per holder so binds don't search the view tree again;
     * resources are also kept from itemView.
     */
    public ShowViewHolder(View itemView) {
        super(itemView);
        venueLine = itemView.findViewById(R.id.venueLine);
        venueLayout = itemView.findViewById(R.id.venueLayout);
        posterView = itemView.findViewById(R.id.image);
        ivSupportVip = itemView.findViewById(R.id.ivSupportVip);
        venueDistance = itemView.findViewById(R.id.venueDistance);
        showNameTv = itemView.findViewById(R.id.showName);
        showTimeTv = itemView.findViewById(R.id.showTime);
        venueNameTv = itemView.findViewById(R.id.venueName);
        discoutTv = itemView.findViewById(R.id.discount);
        discountLayout = itemView.findViewById(R.id.discount_layout);
        priceTv = itemView.findViewById(R.id.price);
        priceLayout = itemView.findViewById(R.id.price_layout);
        commentTv = itemView.findViewById(R.id.tvComments);
        commentLayout = itemView.findViewById(R.id.comments_layout);
        resources = itemView.getResources();
        showStatusContainer = itemView.findViewById(R.id.showStatusContainer);
        starRb = itemView.findViewById(R.id.show_rb_rate);
    }

    public void onBindViewData(ShowEn show, int position) {
        //距离
        venueDistance.setText(show.getRelativePointDistance());
        venueDistance.setVisibility(show.isShowDistance() ? View.VISIBLE : View.GONE);
        // The separator line copies the distance's visibility, so it disappears together with the
        // distance.
        venueLine.setVisibility(venueDistance.getVisibility());
        //演出名称
        if (TextUtils.isEmpty(show.getShowCityCompat())) {
            showNameTv.setText(show.showName);
        } else {
            // A non-empty city is prefixed in brackets, e.g. city "A" and name "B" give "【A】B".
            showNameTv.setText(String.format("【%s】%s", show.getShowCityCompat(), show.showName));
        }
        //时间
        showTimeTv.setText(show.getShowTime());
        //场馆名称
        venueNameTv.setText(show.getVenueName());
        //金额
        priceTv.setText("" + PriceHelper.getFormatPrice(show.minPrice));
        //宣传语
        commentLayout.setVisibility(!TextUtils.isEmpty(show.getAdvertise()) ? View.VISIBLE : View.GONE);
        // The slogan text is set even when its layout is hidden, and is wrapped in double quotes.
        commentTv.setText("\"" + show.getAdvertise() + "\"");
        //星级评分
        starRb.setRating(show.getRatingTotal());
        // The rating is always set, but the bar only shows for a total above 0.
        starRb.setVisibility(show.getRatingTotal() > 0 ? View.VISIBLE : View.GONE);
        //演出状态
        if (((show.getShowStatusWrap().code == ShowStatusEnum.PENDING.getCode()) || (show.getShowStatusWrap().code == ShowStatusEnum.ONSALE.getCode())) && show.minPrice >= 0.1f) {
            priceTv.setVisibility(View.VISIBLE);
        } else {
            priceTv.setVisibility(View.GONE);
        }
        initShowStatus(show);
        // Must run after initShowStatus because it reads the rebuilt child count; no tags,
        // including the hideMinPrice case, hides the container.
        showStatusContainer.setVisibility(showStatusContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        //折扣
        if (((show.getShowStatusWrap().code == ShowStatusEnum.ONSALE.getCode()) || (show.getShowStatusWrap().code == ShowStatusEnum.PENDING.getCode())) && !TextUtils.isEmpty(show.getDiscountStr())) {
            // The check uses getDiscountStr, but the text shown is getDiscount10 as a float
            // string, e.g. 8.5f becomes "8.5".
            discoutTv.setText(Float.toString(show.getDiscount10()));
            DinFontUtil.INSTANCE.setRegularFont(discoutTv);
            discountLayout.setVisibility(View.VISIBLE);
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        // An aspect ratio of width over height of 0.75 gives a 3:4 portrait poster.
        posterView.setAspectRatio(0.75f);
        posterView.setImageURI(show.getPosterNormalUrl());
        if (show.isSupportVip()) {
            ivSupportVip.setVisibility(View.VISIBLE);
        } else {
            ivSupportVip.setVisibility(View.GONE);
        }
        // Copies the priceTv visibility decided above, so this line must stay after that check.
        priceLayout.setVisibility(priceTv.getVisibility());
        // Applied last so it hides price and discount whatever the status and discount checks
        // decided.
        if (show.hideMinPrice()){
            priceLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
        }
    }

    private void initShowStatus(ShowEn show) {
        // Old tags are removed first because the holder is reused for other shows.
        showStatusContainer.removeAllViews();
        if (show.hideMinPrice()) {
            return;
        }
        List<ShowViewHolderHelper.ShowTextInfo> infos = ShowViewHolderHelper.INSTANCE.buildInfoList(show);
        for (ShowViewHolderHelper.ShowTextInfo info : infos) {
            // Inflated with no parent, so the container gives each tag its own default layout
            // params when it is added.
            TextView textView = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.show_status_item, null);
            textView.setText(info.getTextName());
            textView.setTextColor(info.getTextColor());
            textView.setBackgroundResource(info.getTextBackgroundRes());
            showStatusContainer.addView(textView);
        }
        infos.clear();
    }
}
