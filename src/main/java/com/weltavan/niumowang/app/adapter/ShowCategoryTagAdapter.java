/*
 * Shows a horizontal row of category tags built from a list of FloorBean.LabelBean. When that list
 * is null or empty, the row still shows one blank placeholder cell. Each bound tag gets margins
 * that depend on its place in the row, its title and an accessibility description, and it forwards
 * clicks to an optional OnClickListener. Selection highlighting is applied only after
 * setCouldSelect(true), and it uses each label's local selected flag.
 */
package com.weltavan.niumowang.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowCategoryTagAdapter extends RecyclerView.Adapter<ShowCategoryTagAdapter.Holder> {
    /**
     * View type of the single placeholder cell shown when there are no labels.
     */
    private final static int VIEW_TYPE_EMPTY = 10;
    private Context mContext;
    /**
     * mSpaceWidth is the gap after each tag, and mLHMarginLR is the outer margin before the first
     * tag and after the last one.
     */
    private int mSpaceWidth;
    private int mLHMarginLR;
    List<FloorBean.LabelBean> subItemBeans;
    private boolean isCouldSelect;
    private OnClickListener mOnClickListener;

    public ShowCategoryTagAdapter(Context context, List<FloorBean.LabelBean> labels) {
        mContext = context;
        mSpaceWidth = (int) context.getResources().getDimension(R.dimen.home_recycle_item_space_width);
        mLHMarginLR = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.MTLDiscoveryWindowPadding);
        this.subItemBeans = labels;
    }

    @Override
    public int getItemCount() {
        // Returns 1 rather than 0 for an empty list so that the placeholder is drawn;
        // getRealDataCount gives the true label count.
        return ArrayUtils.isEmpty(subItemBeans) ? 1 : subItemBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (ArrayUtils.isEmpty(subItemBeans)) {
            return VIEW_TYPE_EMPTY;
        } else {
            // All real labels share one view type, so only two layouts are ever inflated.
            return 1401;
        }
    }

    public int getRealDataCount() {
        return ArrayUtils.isEmpty(subItemBeans) ? 0 : subItemBeans.size();
    }

    /**
     * Finds the first label whose id matches. TextUtils.equals is used, so a null id matches a
     * null label id. An unmatched id falls back to 0, and an empty list returns -1 without
     * refreshing. Example: with ids [a, b, c], "b" gives 1 and "z" gives 0.
     */
    public int getSelectCategoryTagPosition(String id) {
        if (ArrayUtils.isEmpty(subItemBeans)) {
            return -1;
        }
        int selectPos = -1;
        for (int i = 0; i < subItemBeans.size(); i++) {
            if (TextUtils.equals(id, subItemBeans.get(i).getId())) {
                selectPos = i;
                break;
            }
        }
        if (selectPos == -1) {
            selectPos = 0;
        }
        // Triggers a full rebind of every tag before the position is returned.
        notifyDataSetChanged();
        return selectPos;
    }

    public void setCouldSelect(boolean couldSelect) {
        isCouldSelect = couldSelect;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        // Example with three tags: position 0 gets the outer left margin and the gap on its right,
        // 1 gets 0 left and the gap right, and 2 gets 0 left and the outer margin right. A lone
        // tag or the placeholder gets outer margins on both sides.
        if (position == getItemCount() - 1) {
            layoutParams.rightMargin = mLHMarginLR;
        } else {
            layoutParams.rightMargin = mSpaceWidth;
        }
        if (position == 0) {
            layoutParams.leftMargin = mLHMarginLR;
        } else {
            layoutParams.leftMargin = 0;
        }
        if (ArrayUtils.isEmpty(subItemBeans)) {
            // The placeholder has no label to bind, so it only gets a single space as text.
            holder.mTagTv.setText(" ");
        } else {
            holder.bindViewHolder(subItemBeans.get(position));
        }
    }

    @Override
    public ShowCategoryTagAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.show_recycle_category_tag_empty_item, parent, false));
        } else {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.show_recycle_category_tag_item, parent, false));
        }
    }


    public interface OnClickListener {
        void onClick(FloorBean.LabelBean labelBean);
    }
    public class Holder extends HomeMainViewHolder<FloorBean.LabelBean> {
        private TextView mTagTv;

        public Holder(View itemView) {
            super(itemView);
            mTagTv = itemView.findViewById(R.id.tagTv);
        }

        @Override
        public void onViewRecycled(HomeMainViewHolder holder) {

        }

        @Override
        public void bindViewHolder(FloorBean.LabelBean labelBean) {
            // The accessibility description fills the tag_view string format with the label title.
            mTagTv.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.tag_view), labelBean.getTitle()));
            // The listener is replaced on every bind because a holder may be reused for a
            // different label. mOnClickListener is read at click time, so a listener set after
            // binding still takes effect.
            mTagTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(labelBean);
                    }
                    // The click is reported to the analytics auto-track helper after the callback
                    // runs.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mTagTv.setText(labelBean.getTitle());
            if (isCouldSelect) {
                mTagTv.setSelected(labelBean.isLocalSelect());
            } else {
                mTagTv.setSelected(false);
            }
        }
    }
}
