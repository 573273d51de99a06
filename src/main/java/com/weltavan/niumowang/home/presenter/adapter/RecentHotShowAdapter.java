/*
 * Lays out a block of exactly five floor items, each with an image, texts, an optional discount
 * and an optional tag. Which views show and which margins apply depend on the row's position.
 * Position 0 is a poster with a shadow and no text or tag; the other positions show a smaller
 * image, a time line and a name. The layout helper passed in places the rows, and bindItem only
 * adjusts right and bottom margins on VirtualLayoutManager layout params.
 */
package com.weltavan.niumowang.home.presenter.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.common.font.FontDINCondensedBoldTextView;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.widgets.vlayout.LayoutHelper;
import com.weltavan.niumowang.app.widgets.vlayout.VirtualLayoutManager;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeMainViewHolder;

import java.util.List;

public class RecentHotShowAdapter extends HomeRoomBaseAdapter {
    private LayoutHelper layoutHelper;
    private List<FloorBean.ItemBean> items;
    private Context context;
    /**
     * Gap applied as a right or bottom margin, depending on position.
     */
    private int itemMargin;

    public RecentHotShowAdapter(Context context, LayoutHelper layoutHelper, List<FloorBean.ItemBean> items, int itemMargin) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.items = items;
        this.itemMargin = itemMargin;
    }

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

    public Holder createHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params without attaching, because
        // RecyclerView adds the view itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.recycle_home_recent_hot_item, parent, false));
    }

    public void bindHolder(Holder holder, int position) {
        holder.bindItem(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Any size other than five, including null or empty, yields no rows; for example, four
        // items render nothing, and so do six.
        return ArrayUtils.isNotEmpty(items) && items.size() == 5 ? 5 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 301;
    }

    /**
     * An inner, non-static class, so bindItem can read itemMargin from the enclosing adapter.
     */
    public class Holder extends HomeMainViewHolder<FloorBean.ItemBean> {
        private SimpleDraweeView posterImage, showImage, markTagImage;
        private View shadowView;
        private TextView showTimeText, showNameText, lookMoreText, markTagText, priceText, priceUnitText;
        private LinearLayout discountTagLayout;
        private FontDINCondensedBoldTextView discountTagText;
        private View spaceView;

        public Holder(View itemView) {
            super(itemView);
            showTimeText = (TextView) itemView.findViewById(R.id.showTimeTv);
            showNameText = (TextView) itemView.findViewById(R.id.showNameTv);
            posterImage = (SimpleDraweeView) itemView.findViewById(R.id.posterIv);
            showImage = (SimpleDraweeView) itemView.findViewById(R.id.showIv);
            lookMoreText = (TextView) itemView.findViewById(R.id.lookMoreTv);
            markTagImage = (SimpleDraweeView) itemView.findViewById(R.id.markTagIv);
            markTagText = (TextView) itemView.findViewById(R.id.markTagTv);
            discountTagLayout = (LinearLayout) itemView.findViewById(R.id.discountTagLl);
            discountTagText = (FontDINCondensedBoldTextView) itemView.findViewById(R.id.discountTagTv);
            priceText = (TextView) itemView.findViewById(R.id.priceTv);
            priceUnitText = (TextView) itemView.findViewById(R.id.priceUnitTv);
            spaceView = itemView.findViewById(R.id.spaceV);
            shadowView = itemView.findViewById(R.id.shadowV);
            // Price views are hidden and the spacer shown only here; bindItem never changes them,
            // so they keep this state for the holder's life.
            priceText.setVisibility(View.GONE);
            priceUnitText.setVisibility(View.GONE);
            spaceView.setVisibility(View.VISIBLE);
        }

        /**
         * All binding goes through bindItem, which needs the position; this override does nothing.
         */
        @Override
        public void bind(FloorBean.ItemBean item) {
        }

        private void bindItem(FloorBean.ItemBean item, int position) {
            // The cast requires the row to be laid out by VirtualLayoutManager; any other layout
            // params type would throw ClassCastException.
            VirtualLayoutManager.LayoutParams layoutParams = (VirtualLayoutManager.LayoutParams) itemView.getLayoutParams();
            // Position 0 gets itemMargin as its right margin, as do positions 2 and 3, while 1, 4
            // and anything else get zero. For example, with itemMargin 12, position 3 gets 12 and
            // position 4 gets 0.
            if (position == 0) {
                layoutParams.rightMargin = itemMargin;
            } else if (position == 1) {
                layoutParams.rightMargin = 0;
            } else if (position == 2) {
                layoutParams.rightMargin = itemMargin;
            } else if (position == 3) {
                layoutParams.rightMargin = itemMargin;
            } else {
                layoutParams.rightMargin = 0;
            }
            // Only position 0 gets a bottom margin.
            if (position == 0) {
                layoutParams.bottomMargin = itemMargin;
            } else {
                layoutParams.bottomMargin = 0;
            }

            if (position == 0) {
                showImage.setVisibility(View.GONE);
                showTimeText.setVisibility(View.GONE);
                showNameText.setVisibility(View.GONE);
                posterImage.setVisibility(View.VISIBLE);
                shadowView.setVisibility(View.VISIBLE);
                posterImage.setImageURI(item.getImgUrl());
            } else {
                showImage.setVisibility(View.VISIBLE);
                showTimeText.setVisibility(View.VISIBLE);
                showNameText.setVisibility(View.VISIBLE);
                showTimeText.setText(item.getDescription());
                showNameText.setText(item.getTitle());
                posterImage.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
                showImage.setImageURI(item.getImgUrl());
            }
            // Both tag views are reset first, so a recycled holder never keeps a tag from its
            // previous item.
            markTagText.setVisibility(View.GONE);
            markTagImage.setVisibility(View.GONE);
            if (item.isShowDiscount()) {
                discountTagLayout.setVisibility(View.VISIBLE);
            } else {
                discountTagLayout.setVisibility(View.GONE);
            }
            lookMoreText.setVisibility(View.GONE);
            // The discount text is set even when its layout is hidden.
            discountTagText.setText(item.getDiscount());
            FloorBean.LabelBean label = item.getLabel();
            if (label != null) {
                // a label with a title is shown as text, otherwise as an image
                if (!TextUtils.isEmpty(label.getTitle()) || !TextUtils.isEmpty(label.getImgUrl())) {
                    if (!TextUtils.isEmpty(label.getTitle())) {
                        // Position 0 never shows a tag, so the reset above leaves both tag views
                        // hidden for it.
                        if (position != 0) {
                            markTagText.setVisibility(View.VISIBLE);
                            markTagText.setText(label.getTitle());
                            markTagText.setBackgroundColor(label.getBgColor());
                            markTagText.setTextColor(label.getTextColor());
                        }
                    } else {
                        if (position != 0) {
                            markTagImage.setImageURI(label.getImgUrl());
                            markTagImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        /**
         * Nothing to release, because every bind resets all the views it uses.
         */
        @Override
        public void recycle(HomeMainViewHolder holder) {

        }
    }
}
