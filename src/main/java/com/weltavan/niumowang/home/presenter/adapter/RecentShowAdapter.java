/*
 * Binds a horizontal row of show cards for a home-page floor. Each card shows a poster, a title,
 * an optional date line, a price, a discount tag and a text or image label, and opens a route when
 * tapped. The constructor precomputes pixel sizes and three Fresco rounding presets.
 * onBindViewHolder picks margins and a rounding preset from the position, wires the click, then
 * hands the content to Holder.bind. Holder looks up its views once and fixes the card width, and
 * items is replaced only through setNewData.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.common.font.FontDINCondensedBoldTextView;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.weltavan.niumowang.home.view.ui.HomeFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 显示适配器
 */

public class RecentShowAdapter extends BaseHomeRoomAdapter<RecentShowAdapter.Holder, FloorBean.ItemBean> {
    private Context context;
    private int itemSpacing;//左右Item之间的间隙
    private int edgeMargin;//首尾edge
    private int cornerRadius;
    private RoundingParams firstRounding, lastRounding, middleRounding;
    private List<FloorBean.ItemBean> items;

    /**
     * Every position reports the same view type, so all cards come from one layout and any
     * recycled holder can serve any position.
     */
    @Override
    public int getItemViewType(int position) {
        return 901;
    }

    /**
     * Dimensions are read as floats and truncated to whole pixels by the int cast. The three
     * rounding presets share one border. Radii go top-left, top-right, bottom-right, bottom-left,
     * so the first card rounds its two left corners, the last card rounds its two right corners,
     * and middle cards stay square, making the row look like one rounded strip.
     */
    public RecentShowAdapter(Context context, List<FloorBean.ItemBean> data) {
        this.context = context;
        edgeMargin = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.MTLDiscoveryWindowPadding);
        itemSpacing = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.home_recycle_item_space_width);
        cornerRadius = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.AppCornerRadiusSmall);
        items = data;
        int borderWidth = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.app_show_item_image_sounding_width);
        int borderColor = NMWAppHelper.getContext().getResources().getColor(R.color.app_show_poster_border_dark_color);
        // dipToPx converts 6dp to pixels, and this one value is the radius for every rounded
        // corner, not only the top-left one.
        float topLeft = NMWUtils.dipToPx(context, 6);
        firstRounding = RoundingParams.fromCornersRadii(topLeft, 0, 0, topLeft).setBorder(borderColor, borderWidth);
        lastRounding = RoundingParams.fromCornersRadii(0, topLeft, topLeft, 0).setBorder(borderColor, borderWidth);
        middleRounding = RoundingParams.fromCornersRadii(0, 0, 0, 0).setBorder(borderColor, borderWidth);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A null or empty list is ignored, so the previous cards stay on screen; a non-empty list
     * replaces the reference and triggers a full rebind.
     */
    @Override
    public void setNewData(List<FloorBean.ItemBean> data) {
        if (ArrayUtils.isNotEmpty(data)) {
            items = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {

        //重新设置首尾的边距
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Both margins are set on every bind because holders are recycled, and a view that once
        // sat at position 0 would otherwise keep its edge margin elsewhere. With three items,
        // position 0 gets an edge margin on the left and spacing on the right, position 1 gets 0
        // and spacing, and position 2 gets 0 and an edge margin. A single item gets edge margins
        // on both sides.
        if (i == getItemCount() - 1) lp.rightMargin = edgeMargin;
        else lp.rightMargin = itemSpacing;
        if (i == 0) lp.leftMargin = edgeMargin;
        else lp.leftMargin = 0;
        final FloorBean.ItemBean item = items.get(i);
        holder.itemView.setTag(item);
        holder.itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_view), item.getId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                HomeTrackHelper.trackHomeItemClick(context, item);
                // Falls back to the room navigator URL only when the item's navigate URL is null
                // or empty.
                NavigateRouterUtil.toActivity(context, TextUtils.isEmpty(item.getNavigateUrl()) ? item.getRoomNavigatorUrl() : item.getNavigateUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Rounding follows the same position rule as the margins; a lone item matches i == 0 first
        // and so gets only left-corner rounding.
        GenericDraweeHierarchy gdh = (GenericDraweeHierarchy) ((Holder) holder).showImage.getHierarchy();
        if (i == 0) gdh.setRoundingParams(firstRounding);
        else if (i == items.size() - 1) gdh.setRoundingParams(lastRounding);
        else gdh.setRoundingParams(middleRounding);

        ((Holder) holder).bind(item, i);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycle_home_recent_hot_item, viewGroup, false);
        return new Holder(itemView);
    }

    /**
     * Holds one card's views, looked up once per inflation so that bind only updates content and
     * visibility.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private ConstraintLayout containerLayout;
        private TextView showTimeText;
        private TextView showNameText;
        private SimpleDraweeView showImage;
        private SimpleDraweeView markTagImage;
        private AppCompatTextView markTagText;
        private LinearLayout discountTagLayout;
        private FontDINCondensedBoldTextView discountText;
        private TextView priceText;
        private TextView priceUnitText;
        private View markTagTextFrame;


        public Holder(View view) {
            super(view);
            containerLayout = view.findViewById(R.id.containerCl);
            // Replaces the root's layout params with a fixed width shared by the horizontal show
            // rows and a wrap-content height, so every card in the row has the same width whatever
            // its text.
            containerLayout.setLayoutParams(new RecyclerView.LayoutParams(HomeFragment.sHorizontalShowWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            showTimeText = view.findViewById(R.id.showTimeTv);
            showNameText = view.findViewById(R.id.showNameTv);
            showImage = view.findViewById(R.id.showIv);
            markTagImage = view.findViewById(R.id.markTagIv);
            markTagText = view.findViewById(R.id.markTagTv);

            discountTagLayout = view.findViewById(R.id.discountTagLl);
            discountText = view.findViewById(R.id.discountTagTv);
            priceText = view.findViewById(R.id.priceTv);
            priceUnitText = view.findViewById(R.id.priceUnitTv);
            markTagTextFrame = view.findViewById(R.id.markTagTextFl);
        }

        /**
         * Each check sets visibility on both of its branches, so a recycled holder never keeps the
         * shown or hidden state of its previous item.
         */
        private void bind(FloorBean.ItemBean item, int position) {
            if (!item.isShowPrice()) {
                priceText.setVisibility(View.GONE);
                priceUnitText.setVisibility(View.GONE);
            } else {
                priceText.setVisibility(View.VISIBLE);
                priceUnitText.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(item.getDescription())) {
                showTimeText.setVisibility(View.GONE);
            } else {
                showTimeText.setVisibility(View.VISIBLE);
                showTimeText.setText(item.getDescription());
                showTimeText.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_desc_label), item.getId()));
            }
            showNameText.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_title_label), item.getId()));
            showNameText.setVisibility(View.VISIBLE);
            showNameText.setText(item.getTitle());
            if (item.isShowDiscount()) {
                discountTagLayout.setVisibility(View.VISIBLE);
            } else {
                discountTagLayout.setVisibility(View.GONE);
            }
            // Discount and price text are written whatever the visibility flags above decided, so
            // hidden views still carry the current item's values.
            showImage.setImageURI(item.getImgNormalUrl());
            discountText.setText(item.getDiscount());
            priceText.setText(item.getPrice());

            FloorBean.LabelBean labelBean = item.getLabel();

            // A label shows only when it has a title or an image URL. When both are present the
            // title wins and becomes a text tag on a new rounded background in the label's own
            // colours; otherwise the image tag is shown.
            if (labelBean != null && (!TextUtils.isEmpty(labelBean.getTitle()) || !TextUtils.isEmpty(labelBean.getImgUrl()))) {
                if (!TextUtils.isEmpty(labelBean.getTitle())) {
                    markTagImage.setVisibility(View.GONE);
                    markTagText.setVisibility(View.VISIBLE);
                    markTagText.setText(labelBean.getTitle());
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(labelBean.getBgColor());
                    drawable.setCornerRadius(cornerRadius);
                    markTagText.setBackground(drawable);
                    markTagText.setTextColor(labelBean.getTextColor());
                } else {
                    markTagImage.setVisibility(View.VISIBLE);
                    markTagImage.setImageURI(labelBean.getImgUrl());
                    markTagText.setVisibility(View.GONE);
                }
            } else {
                markTagImage.setVisibility(View.GONE);
                markTagText.setVisibility(View.GONE);
            }

            // The frame copies the text tag's visibility, so this line must run after the label
            // branch. The frame is visible only when a text label is shown, and stays hidden for
            // an image label or no label.
            markTagTextFrame.setVisibility(markTagText.getVisibility());

        }
    }

}
