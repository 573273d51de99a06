/*
 * Binds one express tracking entry into a row of a vertical timeline. The entry's status and time
 * fill the text views. The inherited threePartItemType decides which connector lines the process
 * view draws and whether the row is highlighted.
 */
package com.weltavan.niumowang.order.presenter.viewholder;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.android.libview.NMWVerticalProcessItemView;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.order.R;
import com.weltavan.module.api.entity.ExpressDetailItemEn;

public class LookExpressViewHolder extends IRecyclerViewHolder<ExpressDetailItemEn> {
    /**
     * Field initializers run after the superclass constructor, so itemView already holds the
     * inflated layout when these lookups execute.
     */
    TextView contentText = ((TextView) this.itemView.findViewById(R.id.content));
    NMWVerticalProcessItemView processView = ((NMWVerticalProcessItemView) this.itemView.findViewById(R.id.processView));
    TextView timeText = ((TextView) this.itemView.findViewById(R.id.time));

    public LookExpressViewHolder(LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.express_layout_lookexpress_item, null));
    }

    @Override
    public void onBindViewData(ExpressDetailItemEn expressItem, int i) {
        this.contentText.setText(expressItem.getStatus());
        this.timeText.setText(expressItem.getTime());
        // 8 and 0 are View.GONE and View.VISIBLE, so an empty time collapses the time view instead
        // of leaving a blank gap.
        this.timeText.setVisibility(StringUtils.isEmpty(expressItem.getTime()) ? 8 : 0);
        int topLineType = this.threePartItemType;
        boolean selected = true;
        // Example: type 16 hides both lines and selects the row, while type 4 keeps the top line,
        // hides the bottom one and leaves the row unselected.
        this.processView.setEnableDrawTopLine(!(topLineType == 2 || topLineType == 16));
        int bottomLineType = this.threePartItemType;
        this.processView.setEnableDrawBottomLine(!(bottomLineType == 4 || bottomLineType == 16));
        NMWVerticalProcessItemView processItemView = this.processView;
        int selectType = this.threePartItemType;
        if (!(selectType == 2 || selectType == 16)) {
            selected = false;
        }
        processItemView.setSelected(selected);
        // The content text copies the process view's selected state so both render alike.
        this.contentText.setSelected(this.processView.isSelected());
        this.processView.postInvalidate();
    }
}
