/*
 * Lists RowGroupTicket rows for a session zone, each showing a price and a seat line. The seat
 * line is a spannable built from the row group name, a low-stock note, the seat plan comments and
 * tag icons. Data arrives through the constructor or setData, and clearData empties the list and
 * turns the footer off. Taps go to a ZoneItemClickListener set separately, which receives the row
 * looked up from the holder's converted position. Each row's mtlSelected flag chooses between the
 * main color and the dark or gray colors throughout binding.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.entity.AppEntityConstants;
import com.weltavan.niumowang.app.entity.api.RowGroupTicket;
import com.weltavan.niumowang.app.entity.api.TicketEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.helper.NMWAdapterHelper;
import com.weltavan.niumowang.app.util.SpannableStringUtil;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.view.widget.TriangleLabelView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * List of RowGroupTicket rows. Footer visibility follows NMWAdapterHelper.isShowFooterView for the
 * current data.
 */
public class ShowSessionZoneTicketAdapter extends BaseBothEndRecyclerViewAdapter {
    LayoutInflater inflater;
    List<RowGroupTicket> rowGroups;
    ZoneItemClickListener itemListener;
    Resources resources;
    /**
     * Resolved once in the constructor: main color for selected rows, dark for unselected seat
     * text and prices, gray for the unselected price note.
     */
    int mainColor, grayColor, darkColor;
    String emptyText;
    TicketEn selectedTicket = null;

    public ShowSessionZoneTicketAdapter(Context context, List<RowGroupTicket> rowGroupList) {
        super(context);
        // With a null context only the footer removal below runs; inflater, list, empty text and
        // colors stay unset.
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
            this.rowGroups = rowGroupList;
            this.emptyText = context.getResources().getString(R.string.show_no_ticket_for_show);
            setIsFooterViewEnabled(NMWAdapterHelper.isShowFooterView(rowGroupList));
            resources = context.getResources();
            darkColor = resources.getColor(R.color.color_323038);
            mainColor = resources.getColor(R.color.AppMainColor);
            grayColor = resources.getColor(R.color.color_95949D);
        }
        // Runs whether or not a context was given, after the footer flag has already been set.
        removeFooterView();
    }


    /**
     * Clears the list in place, which is the same list object the caller passed in, then disables
     * the footer and refreshes.
     */
    public void clearData() {
        if (rowGroups != null) {
            rowGroups.clear();
        }
        setIsFooterViewEnabled(false);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount_() {
        // Counts only the rows; this class does not override getItemCount itself.
        return null != rowGroups ? rowGroups.size() : 0;
    }

    public RowGroupTicket getItemData(int position) {
        // Bounds-checked: returns null for a null or empty list, or for a position at or past the
        // end.
        return ArrayUtils.isNotEmpty(rowGroups) && rowGroups.size() > position ? rowGroups.get(position) : null;
    }

    /**
     * Returns true as soon as any row is not a grab ticket. Rows [grab, grab] give false, [grab,
     * normal] give true, and a null or empty list gives false.
     */
    public boolean isHasVisualTicket() {
        if (ArrayUtils.isNotEmpty(rowGroups)) {
            for (RowGroupTicket rgt : rowGroups) {
                if (!rgt.isGrabTicket()) return true;
            }
        }
        return false;
    }


    @Override
    public void onBindViewHolder_(RecyclerView.ViewHolder holder, int position) {
        // The position is used directly as an index into rowGroups.
        RowGroupTicket rowGroupTicket = rowGroups.get(position);
        ZoneTicketViewHolder zoneViewHolder = (ZoneTicketViewHolder) holder;
        // Selection is applied to the row view before setBindData, which reads the same flag to
        // choose colors.
        zoneViewHolder.itemView.setSelected(rowGroupTicket.mtlSelected);
        zoneViewHolder.setBindData(rowGroupTicket);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_(ViewGroup viewGroup, int position) {
        // Inflates against the parent without attaching, so the row takes its layout params from
        // the RecyclerView.
        View view = inflater.inflate(R.layout.show_seat_session_ticket_item, viewGroup, false);
        return new ZoneTicketViewHolder(view);
    }


    public void selectedTicket(TicketEn t) {
        this.selectedTicket = t;
    }

    /**
     * Replaces the list reference, recomputes footer visibility for the new list, and refreshes.
     */
    public void setData(List<RowGroupTicket> rowGroupList) {
        rowGroups = rowGroupList;
        setIsFooterViewEnabled(NMWAdapterHelper.isShowFooterView(rowGroupList));
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ZoneItemClickListener listener) {
        itemListener = listener;
    }

    public interface ZoneItemClickListener {
        void onItem(View view, RowGroupTicket rowGroupTicket);
    }


    @Override
    public int getItemViewType_(int position) {
        return 0;
    }


    class ZoneTicketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TriangleLabelView triangleLabel;
        TextView seatInfoText;
        TextView priceText;
        FrameLayout iconContainer;
        private TextView priceDescTv;

        public ZoneTicketViewHolder(View itemView) {
            super(itemView);
            this.triangleLabel = itemView.findViewById(R.id.icon);
            this.seatInfoText = itemView.findViewById(R.id.ticket_seat_info_tv);
            this.priceText = itemView.findViewById(R.id.price);
            this.iconContainer = itemView.findViewById(R.id.iconCv);
            priceDescTv = itemView.findViewById(R.id.priceDescTv);
            // The holder is its own click listener, so every row shares one handler per holder.
            itemView.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Takes focus before reporting the tap.
            v.requestFocus();
            if (null != itemListener) {
                // The adapter position passes through getViewRealPostion before the lookup.
                // getItemData returns null when the result is outside the list, so the listener
                // can receive null.
                itemListener.onItem(v, getItemData(getViewRealPostion(getAdapterPosition())));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public void setBindData(RowGroupTicket rowGroupTicket) {
            priceText.setText(rowGroupTicket.getTicketShowPrice());
            // Unselected rows get dark text here; selected rows get the main color only after
            // setText below.
            if (!rowGroupTicket.mtlSelected) {
                seatInfoText.setTextColor(darkColor);
            }
            SpannableStringBuilder seatInfoSSB = new SpannableStringBuilder();
            seatInfoSSB.append(rowGroupTicket.getRowsGroupName());
            // The low-stock note appears only at 5 or fewer left. With 3 left it is 仅剩 followed by
            // 3 and the ticket unit; with 6 left it is empty.
            String stockStr = rowGroupTicket.getLeftStock() > 5 ? "" : "仅剩" + rowGroupTicket.getLeftStock() + rowGroupTicket.getTicketUnit();
            // After the group name, the stock note and then the seat plan comments go to
            // setVerticalCenterText, with size 11 and the selected flag.
            SpannableStringUtil.setVerticalCenterText(itemView.getContext(), seatInfoSSB, stockStr, 11, rowGroupTicket.mtlSelected);
            if (ArrayUtils.isEmpty(rowGroupTicket.getSaleTags())) {
                SpannableStringUtil.setVerticalCenterText(itemView.getContext(), seatInfoSSB, rowGroupTicket.getSeatPlanComments(), 11, rowGroupTicket.mtlSelected);
            } else {
                SpannableStringUtil.setVerticalCenterText(itemView.getContext(), seatInfoSSB, rowGroupTicket.getSeatPlanComments(), 11, rowGroupTicket.mtlSelected);
            }
            //tag
            boolean hasTag = false;
            // Each sale tag is matched by name against the known constants and passes its drawable
            // to spannableAppendImageEnd, in list order; names that match no constant add nothing.
            if (!ArrayUtils.isEmpty(rowGroupTicket.getSaleTags())) {
                for (TypeEn tagType : rowGroupTicket.getSaleTags()) {
                    if (TextUtils.equals(tagType.name, AppEntityConstants.SHOW_TAGS_STATUS_QIANG.name)) {
                        // Only the grab tag sets hasTag, and hasTag is what shows the price note
                        // below.
                        hasTag = true;
                        SpannableStringUtil.spannableAppendImageEnd(itemView.getContext(), seatInfoSSB, R.drawable.show_tag_grap);

                    } else if (TextUtils.equals(tagType.name, AppEntityConstants.SHOW_TAGS_STATUS_PREMIUM.name)) {
                        SpannableStringUtil.spannableAppendImageEnd(itemView.getContext(), seatInfoSSB, R.drawable.show_tag_premium);

                    } else if (TextUtils.equals(tagType.name, AppEntityConstants.SHOW_TAGS_STATUS_DISCOUNT.name)) {
                        SpannableStringUtil.spannableAppendImageEnd(itemView.getContext(), seatInfoSSB, R.drawable.show_tag_discount);

                    } else if (TextUtils.equals(tagType.name, AppEntityConstants.SHOW_TAGS_STATUS_ETICKET.name)) {
                        SpannableStringUtil.spannableAppendImageEnd(itemView.getContext(), seatInfoSSB, R.drawable.show_tag_eticket);

                    } else if (TextUtils.equals(tagType.name, AppEntityConstants.SHOW_TAGS_STATUS_VIP.name)) {
                        SpannableStringUtil.spannableAppendImageEnd(itemView.getContext(), seatInfoSSB, R.drawable.icon_vip_text_only);
                    }
                }
            }
            if (hasTag) {
                priceDescTv.setVisibility(View.VISIBLE);
                // The note follows selection: main color when selected, gray otherwise.
                priceDescTv.setTextColor(rowGroupTicket.mtlSelected ? mainColor : grayColor);
            } else {
                priceDescTv.setVisibility(View.GONE);
            }
            seatInfoText.setText(seatInfoSSB);
            if (rowGroupTicket.mtlSelected)
                seatInfoText.setTextColor(mainColor);

            // The icon container is hidden on every bind.
            iconContainer.setVisibility(View.GONE);
            // The price color is set for both states, so a recycled row does not keep the color
            // from its previous state.
            priceText.setTextColor(rowGroupTicket.mtlSelected ? mainColor : darkColor);
        }
    }
}
