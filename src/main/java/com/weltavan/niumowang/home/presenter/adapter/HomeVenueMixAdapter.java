/*
 * Shows a row of room cards, each with a coloured title header, a description and up to two show
 * posters side by side. setNewData stores the room list. onBindViewHolder sets edge margins and
 * picks a title background by position, then binds the room's text. It passes the room's first two
 * items to Holder.bindShowItem, which fills or clears each poster slot. Tapping the header or a
 * poster records tracking data through HomeTrackHelper and then routes to the room's or item's
 * navigate URL.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;

import java.util.List;

public class HomeVenueMixAdapter extends RecyclerView.Adapter<HomeVenueMixAdapter.Holder> {

    private Context context;
    //4个一组
    private List<FloorBean.RoomBean> rooms;
    /**
     * Right margin of every card except the last.
     */
    private int itemSpace;
    /**
     * Left margin of the first card and right margin of the last one.
     */
    private int edgePadding;

    public HomeVenueMixAdapter(Context context){
        this.context = context;
        this.itemSpace = (int) context.getResources().getDimension(R.dimen.home_recycle_item_space_width);
        this.edgePadding = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.MTLDiscoveryWindowPadding);
    }

    public class Holder extends RecyclerView.ViewHolder{

        private SimpleDraweeView posterView;
        private TextView titleView;
        private TextView descView;
        private View titleLayout;
        private ConstraintLayout leftPosterLayout;
        private ConstraintLayout rightPosterLayout;
        /**
         * Corner radius of the coloured background built for a text tag.
         */
        private int cornerRadius =(int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.AppCornerRadiusSmall);

        /**
         * Built once per holder in the constructor and reused on every bind.
         */
        private RoundingParams leftRounding;
        private RoundingParams rightRounding;

        public Holder(View itemView) {
            super(itemView);
            posterView = itemView.findViewById(R.id.showPosterIv);
            titleView = itemView.findViewById(R.id.venueNameTv);
            descView = itemView.findViewById(R.id.venueDescTv);
            titleLayout = itemView.findViewById(R.id.venueNameLl);
            leftPosterLayout = itemView.findViewById(R.id.showPosterLeftIv);
            rightPosterLayout = itemView.findViewById(R.id.showPosterRightIv);

            int borderWidth = (int)NMWAppHelper.getContext().getResources().getDimension(R.dimen.app_show_item_image_sounding_width);
            int borderColor = NMWAppHelper.getContext().getResources().getColor(R.color.app_show_poster_border_dark_color);
            // 6 dp is converted to pixels. Fresco's corner order is top-left, top-right,
            // bottom-right, bottom-left, so the left slot rounds its outer left corners and the
            // right slot its outer right corners. Together the two posters form one rounded pair.
            float roundRadius = 6;
            roundRadius = NMWUtils.dipToPx(context, roundRadius);
            leftRounding = RoundingParams.fromCornersRadii(roundRadius, 0, 0, roundRadius).setBorder(borderColor, borderWidth);
            rightRounding = RoundingParams.fromCornersRadii(0, roundRadius, roundRadius, 0).setBorder(borderColor, borderWidth);
        }

        /**
         * roundType 0 applies the left rounding and 1 the right; any other value leaves the
         * rounding as it is. A null item clears the slot.
         */
        private void bindShowItem(ConstraintLayout layout, FloorBean.ItemBean itemBean, int roundType){
            SimpleDraweeView showIconView = layout.findViewById(R.id.showIv);
            if(roundType==0){
                showIconView.getHierarchy().setRoundingParams(leftRounding);
            }else if(roundType==1){
                showIconView.getHierarchy().setRoundingParams(rightRounding);
            }
            // A recycled holder may still show an earlier item, so every text, image and tag is
            // cleared and the click listener is removed.
            if(itemBean == null){
                showIconView.setImageURI((String) null);
                ((TextView) layout.findViewById(R.id.showTimeTv)).setText(null);
                ((TextView) layout.findViewById(R.id.showNameTv)).setText(null);
                layout.findViewById(R.id.markTagIv).setVisibility(View.GONE);
                layout.findViewById(R.id.markTagTv).setVisibility(View.GONE);
                layout.findViewById(R.id.discountTagLl).setVisibility(View.GONE);
                layout.findViewById(R.id.markTagTextFl).setVisibility(View.GONE);
                layout.setOnClickListener(null);
                return;
            }
            TextView timeView = layout.findViewById(R.id.showTimeTv);
            TextView showNameView = layout.findViewById(R.id.showNameTv);
            SimpleDraweeView markTagIconView = layout.findViewById(R.id.markTagIv);
            TextView markTagTextView = (AppCompatTextView) layout.findViewById(R.id.markTagTv);
            LinearLayout discountLayout = layout.findViewById(R.id.discountTagLl);
            TextView discountView = layout.findViewById(R.id.discountTagTv);
            FrameLayout itemTagTextLayout = layout.findViewById(R.id.markTagTextFl);

            timeView.setText(itemBean.getDescription());
            showNameView.setText(itemBean.getTitle());
            timeView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_desc_label), itemBean.getId()));
            showNameView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_title_label), itemBean.getId()));
            // Both tag views are hidden first, so at most one of them is turned back on by the
            // label branch below.
            markTagTextView.setVisibility(View.GONE);
            markTagIconView.setVisibility(View.GONE);
            showIconView.setImageURI(itemBean.getImgNormalUrl());

            //折扣信息
            if (itemBean.isShowDiscount()) {
                discountLayout.setVisibility(View.VISIBLE);
            } else {
                discountLayout.setVisibility(View.GONE);
            }
            //折扣信息
            discountView.setText(itemBean.getDiscount());

            //标签功能
            FloorBean.LabelBean itemTag = itemBean.getLabel();
            // A tag with both a title and an image shows only the text. The icon appears only when
            // the title is empty and the image URL is not.
            if (itemTag == null || (TextUtils.isEmpty(itemTag.getTitle()) && TextUtils.isEmpty(itemTag.getImgUrl()))) {
                markTagIconView.setVisibility(View.GONE);
                markTagTextView.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(itemTag.getTitle())) {
                    markTagTextView.setVisibility(View.VISIBLE);
                    markTagTextView.setText(itemTag.getTitle());
                    // A new background is built on each bind, filled with the tag's own colour and
                    // rounded by cornerRadius.
                    GradientDrawable bgDrawable = new GradientDrawable();
                    bgDrawable.setColor(itemTag.getBgColor());
                    bgDrawable.setCornerRadius(cornerRadius);
                    markTagTextView.setBackground(bgDrawable);
                    markTagTextView.setTextColor(itemTag.getTextColor());
                } else {
                    markTagIconView.setImageURI(itemTag.getImgUrl());
                    markTagIconView.setVisibility(View.VISIBLE);
                }
            }
            layout.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.item_view), itemBean.getId()));
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entrance properties are registered with the floor and room titles before the
                    // click is tracked, and navigation follows both.
                    HomeTrackHelper.registerHomeShowEntranceProperties(itemView.getContext(),itemBean.getLocalFloorTitle(), itemBean.getLocalRoomTitle());
                    HomeTrackHelper.trackHomeItemClick(context, itemBean);
                    NavigateRouterUtil.toActivity(itemView.getContext(), itemBean.getNavigateUrl());
                }
            });

            //标签占位
            itemTagTextLayout.setVisibility(markTagTextView.getVisibility());
        }

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recycle_home_venue_mix_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses this single fixed view type.
        return 1201;
    }

    @Override
    public int getItemCount() {
        return rooms == null ? 0 : rooms.size();
    }

    /**
     * A null or empty list is ignored and the previous rooms stay. No notify call is made here, so
     * the caller must refresh the adapter.
     */
    public void setNewData(List<FloorBean.RoomBean> rooms){
        if(ArrayUtils.isNotEmpty(rooms)){
            this.rooms = rooms;
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Example with 3 rooms: position 0 gets left edgePadding and right itemSpace; position 1
        // gets 0 and itemSpace; position 2 gets 0 and edgePadding. A single room gets edgePadding
        // on both sides.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == getItemCount() - 1) {
            params.rightMargin = edgePadding;
        } else {
            params.rightMargin = itemSpace;
        }
        if (position == 0) {
            params.leftMargin = edgePadding;
        } else {
            params.leftMargin = 0;
        }



        // The title background cycles through four drawables, e.g. position 5 gives 5 % 4 = 1, the
        // blue one.
        int typePosition = position % 4;
        if (0 == typePosition) {
            holder.titleView.setBackgroundResource(R.drawable.home_recycle_venue_mix_title_pink_bg);
        } else if (1 == typePosition) {
            holder.titleView.setBackgroundResource(R.drawable.home_recycle_venue_mix_title_blue_bg);
        } else if (2 == typePosition) {
            holder.titleView.setBackgroundResource(R.drawable.home_recycle_venue_mix_title_original_bg);
        } else {
            holder.titleView.setBackgroundResource(R.drawable.home_recycle_venue_mix_title_green_bg);
        }

        final FloorBean.RoomBean room = rooms.get(position);
        holder.titleView.setText( room.getTitle());
        holder.titleView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.room_title_label), room.getUITestId()));
        String desc = room.getDescription();
        holder.descView.setText(desc);
        holder.descView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.room_desc_label), desc));
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking runs only when the room has an item, because it reads that item's floor
                // title; navigation runs in every case.
                if(room.getItem() != null) {
                    HomeTrackHelper.registerHomeShowEntranceProperties(context, room.getItem().getLocalFloorTitle(), room.getTitle());
                    HomeTrackHelper.trackHomeRoomClick(context, room);
                }
                NavigateRouterUtil.toActivity(context, room.getNavigateUrl());
            }
        });

        // With two or more items only the first two are shown. With exactly one, the right slot is
        // bound with null, which keeps its rounding but clears the content.
        if(room.getItems().size() > 1){
            holder.bindShowItem(holder.leftPosterLayout, room.getItems().get(0), 0);
            holder.bindShowItem(holder.rightPosterLayout, room.getItems().get(1), 1);
        }else if(room.getItems().size() == 1){
            holder.bindShowItem(holder.leftPosterLayout, room.getItems().get(0), 0);
            holder.bindShowItem(holder.rightPosterLayout, null, 1);
        }else{
            holder.bindShowItem(holder.leftPosterLayout, null, 0);
            holder.bindShowItem(holder.rightPosterLayout, null, 1);
        }
        // Stores the bound room on the card view as its tag.
        holder.itemView.setTag(room);
    }
}
