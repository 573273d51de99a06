/*
 * Binds five items to five fixed tile layouts in one home list row. The constructor looks up the
 * five tiles once and builds four image rounding settings, each with one rounded corner and a
 * shared border. bindViewHolder passes item i to tile i through bindItemView, which fills the
 * texts, image, discount tag, optional label and a click handler. The click handler records
 * tracking data and then opens the item's navigate URL.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HomeOnePlusFiveHolder extends HomeMainViewHolder<List<FloorBean.ItemBean>> {

    private Context context;
    private ConstraintLayout layoutOne;
    private ConstraintLayout layoutTwo;
    private ConstraintLayout layoutThree;
    private ConstraintLayout layoutFour;
    private ConstraintLayout layoutFive;
    /**
     * Corner radius in pixels for the label text background, separate from the 6dp image corners
     * below.
     */
    private int cornerRadius;
    /**
     * Each of the four settings rounds one corner with a 6dp radius and draws the same border.
     * They are built once and shared by every bind instead of being rebuilt per item.
     */
    private RoundingParams roundingTopLeft;
    private RoundingParams roundingTopRight;
    private RoundingParams roundingBottomLeft;
    private RoundingParams roundingBottomRight;


    public HomeOnePlusFiveHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.recycle_home_one_plus_five_item);
        this.context = parent.getContext();
        layoutTwo = itemView.findViewById(R.id.clTwo);
        layoutOne = itemView.findViewById(R.id.clOne);
        layoutThree = itemView.findViewById(R.id.clThree);
        layoutFour = itemView.findViewById(R.id.clFour);
        layoutFive = itemView.findViewById(R.id.clFive);
        cornerRadius = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.AppCornerRadiusSmall);
        int strokeWidth = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.app_show_item_image_sounding_width);
        int strokeColor = NMWAppHelper.getContext().getResources().getColor(R.color.app_show_poster_border_dark_color);
        float dp6 = NMWUtils.dipToPx(context, 6);
        roundingTopLeft = RoundingParams.fromCornersRadii(dp6, 0, 0, 0).setBorder(strokeColor, strokeWidth);
        roundingTopRight = RoundingParams.fromCornersRadii(0, dp6, 0, 0).setBorder(strokeColor, strokeWidth);
        roundingBottomLeft = RoundingParams.fromCornersRadii(0, 0, 0, dp6).setBorder(strokeColor, strokeWidth);
        roundingBottomRight = RoundingParams.fromCornersRadii(0, 0, dp6, 0).setBorder(strokeColor, strokeWidth);
    }


    /**
     * Fills one tile from one item; position selects which rounded-corner setting the image gets.
     */
    private void bindItemView(ConstraintLayout layout, FloorBean.ItemBean itemBean, int position) {
        TextView showTime = layout.findViewById(R.id.showTimeTv);
        TextView showName = layout.findViewById(R.id.showNameTv);
        SimpleDraweeView image = layout.findViewById(R.id.showIv);
        SimpleDraweeView markTagIv = layout.findViewById(R.id.markTagIv);
        AppCompatTextView markTagTv = layout.findViewById(R.id.markTagTv);
        LinearLayout discountTagLl = layout.findViewById(R.id.discountTagLl);
        TextView discountTagTv = layout.findViewById(R.id.discountTagTv);
        FrameLayout markTagTextLayout = layout.findViewById(R.id.markTagTextFl);

        showTime.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_desc_label), itemBean.getId()));
        showName.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_title_label), itemBean.getId()));

        showTime.setText(itemBean.getDescription());
        showName.setText(itemBean.getTitle());

        // Both tag views start hidden so a reused tile does not keep a tag the new item lacks; the
        // label branch below turns at most one of them back on.
        markTagTv.setVisibility(View.GONE);
        markTagIv.setVisibility(View.GONE);

        GenericDraweeHierarchy hierarchy = image.getHierarchy();
        // Positions 0, 1, 2 and 4 get one rounded corner each: top-left, top-right, bottom-left
        // and bottom-right. Position 0 also sets the image focus point to the middle of its top
        // edge. Position 3 gets no rounding setting here.
        if (position == 0) {
            hierarchy.setRoundingParams(roundingTopLeft);
            hierarchy.setActualImageFocusPoint(new PointF(0.5f, 0.0f));
        } else if (position == 1) {
            hierarchy.setRoundingParams(roundingTopRight);
        } else if (position == 2) {
            hierarchy.setRoundingParams(roundingBottomLeft);
        } else if (position == 4) {
            hierarchy.setRoundingParams(roundingBottomRight);
        }
        image.setImageURI(itemBean.getImgNormalUrl());
        if (itemBean.isShowDiscount()) {
            discountTagLl.setVisibility(View.VISIBLE);
        } else {
            discountTagLl.setVisibility(View.GONE);
        }
        // The discount text is set even when the tag is hidden, so the hidden view still holds the
        // current item's text.
        discountTagTv.setText(itemBean.getDiscount());

        FloorBean.LabelBean labelBean = itemBean.getLabel();

        // A missing label, or a label with neither a title nor an image URL, hides both tag views.
        // If there is a title, the text tag is shown and the image URL is ignored. Only a label
        // with an empty title and an image URL shows the image tag.
        if (labelBean == null || (TextUtils.isEmpty(labelBean.getTitle()) && TextUtils.isEmpty(labelBean.getImgUrl()))) {
            markTagIv.setVisibility(View.GONE);
            markTagTv.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(labelBean.getTitle())) {
                markTagTv.setVisibility(View.VISIBLE);
                markTagTv.setText(labelBean.getTitle());
                // A new rounded background is built on each bind and filled with the label's
                // background colour.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(labelBean.getBgColor());
                drawable.setCornerRadius(cornerRadius);
                markTagTv.setBackground(drawable);
                markTagTv.setTextColor(labelBean.getTextColor());
            } else {
                markTagIv.setImageURI(labelBean.getImgUrl());
                markTagIv.setVisibility(View.VISIBLE);
            }
        }
        layout.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_view), itemBean.getId()));

        // itemBean is captured here, so each rebind replaces the listener with one for the new
        // item. The floor and room titles are registered before the click is tracked and
        // navigation starts.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                HomeTrackHelper.registerHomeShowEntranceProperties(v.getContext(), itemBean.getLocalFloorTitle(), itemBean.getLocalRoomTitle());
                HomeTrackHelper.trackHomeItemClick(v.getContext(), itemBean);
                NavigateRouterUtil.toActivity(v.getContext(), itemBean.getNavigateUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The frame around the text tag follows the text tag's final visibility, so it is hidden
        // whenever the image tag or no tag is shown.
        markTagTextLayout.setVisibility(markTagTv.getVisibility());
    }

    @Override
    public void bindViewHolder(List<FloorBean.ItemBean> data) {
        // The list needs at least five items, because get throws IndexOutOfBoundsException for
        // fewer; items after the fifth are not shown.
        bindItemView(layoutOne, data.get(0), 0);
        bindItemView(layoutTwo, data.get(1), 1);
        bindItemView(layoutThree, data.get(2), 2);
        bindItemView(layoutFour, data.get(3), 3);
        bindItemView(layoutFive, data.get(4), 4);

    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {
    }
}
