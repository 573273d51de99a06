/*
 * RecyclerView adapter that shows tour show sessions as cards with city name, first show time and
 * an optional status tag. The caller supplies the list, a click listener and whether the current
 * site is enabled. None of these setters notifies the adapter, so the caller has to refresh it
 * after a change. Binding reads items through getDataPos and marks the default session as
 * selected. It also disables that session when the site is not enabled. Each card gets the item
 * gap as its right margin, and the last card gets the page padding instead.
 */
package com.weltavan.niumowang.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.entity.api.TourShowEn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TourShowSessionAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TourShowEn> mSessions;
    private OnClickListener onClickListener;
    /**
     * Defaults to true, so default sessions stay enabled until setCurSiteEnable(false) is called.
     */
    private boolean isCurSiteEnable = true;
    private int mLHMarginLR;//列表页的左右边距
    private int mSpaceWidth;//列表项之间的间距

    public TourShowSessionAdapter(Context context) {
        this.mContext = context;
        // getDimension returns pixels as a float and the int cast drops the fraction, e.g. 15.75
        // px becomes 15. Both values are read once, at construction.
        mLHMarginLR = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.MTLAppMainWindowPadding);
        mSpaceWidth = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.home_recycle_item_space_width);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so a single holder layout serves all items.
        return HomeViewTypeConstants.HOME_VIEW_TYPE_TOUR_SHOW_SESSION;
    }

    /**
     * 设置数据源
     */
    public void setDataList(List<TourShowEn> singleErrorMessage) {
        // Keeps the caller's list object itself, so later changes to that list appear at the next
        // bind; nothing is refreshed here.
        this.mSessions = singleErrorMessage;
    }

    public List<TourShowEn> getSessions() {
        return mSessions;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0, without calling size, whenever ArrayUtils.isEmpty reports the list empty.
        return ArrayUtils.isEmpty(mSessions)? 0:mSessions.size();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext)
                .inflate(R.layout.home_recycle_tour_show_seeesion_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof Holder) {

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Both branches set the margin because recycled holders keep the last value. With
            // three items, positions 0 and 1 get mSpaceWidth and position 2 gets mLHMarginLR.
            if (position == getItemCount() - 1) {
                layoutParams.rightMargin = mLHMarginLR;
            } else {
                layoutParams.rightMargin = mSpaceWidth;
            }


            if (holder instanceof Holder) {
                Holder viewHolder = (Holder) holder;
                // getDataPos maps the view position to a list index. It is the identity here and
                // can be overridden to offset it.
                final TourShowEn subItemBean = mSessions.get(getDataPos(position));
                // Writes the view position onto the item, so the object handed to the click
                // listener carries its position.
                subItemBean.setIndex(position);
                // The show id is formatted into the tour_cell string to give each card its own
                // content description.
                viewHolder.itemView.setContentDescription(String.format(mContext.getString(R.string.tour_cell), subItemBean.getShowId()));
                viewHolder.mTitleTv.setText(subItemBean.getCityName());
                viewHolder.mDescTv.setText(subItemBean.getFirstShowTime());

                // The tag shows only for a non-null, non-empty status name; otherwise GONE removes
                // its space from the layout.
                if (subItemBean.getStatusDisplayName() != null && !subItemBean.getStatusDisplayName().isEmpty()) {
                    viewHolder.mTagIv.setText(subItemBean.getStatusDisplayName());
                    viewHolder.mTagIv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTagIv.setVisibility(View.GONE);

                }

                //不可选样式
                if (!isCurSiteEnable && subItemBean.isDefault()) {
                    viewHolder.itemView.setEnabled(false);
                    viewHolder.mTitleTv.setEnabled(false);
                } else {
                    viewHolder.itemView.setEnabled(true);
                    viewHolder.mTitleTv.setEnabled(true);
                }

                // Selection follows isDefault on the card and its inner views, so the default
                // session is drawn in its selected state.
                viewHolder.itemView.setSelected(subItemBean.isDefault());
                viewHolder.mTitleTv.setSelected(subItemBean.isDefault());
                viewHolder.mTagIv.setSelected(subItemBean.isDefault());
                viewHolder.llTitle.setSelected(subItemBean.isDefault());

                // The listener field is read at click time, so a listener set after binding still
                // gets clicks, with the item captured when this card was bound.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            onClickListener.onClick(subItemBean);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

    }
    public int getDataPos(int viewPos) {
        return viewPos;
    }

    /**
     * Looks up the item layout's views once per holder, so binding only sets their content.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView mTitleTv;
        private TextView mDescTv;
        private TextView mTagIv;
        private LinearLayout llTitle;

        public Holder(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.tvTitle);
            mDescTv = (TextView) itemView.findViewById(R.id.tvDesc);
            mTagIv = (TextView) itemView.findViewById(R.id.statusTag);
            llTitle = (LinearLayout) itemView.findViewById(R.id.llTitle);
        }

    }

    /**
     * 表演项点击事件
     */
    public interface OnClickListener {
        void onClick(TourShowEn s);
    }

    /**
     * Takes effect at the next bind, since the adapter is not refreshed here.
     */
    public void setCurSiteEnable(boolean curSiteEnable) {
        isCurSiteEnable = curSiteEnable;
    }
}
