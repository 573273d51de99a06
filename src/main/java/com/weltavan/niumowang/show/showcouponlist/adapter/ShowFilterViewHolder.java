/*
 * Binds one filter-row view to a ShowFilterSortEn. The constructor finds the label and check-mark
 * views and resolves both text colours once. Each bind then only switches the colour and the mark
 * from the entry's isSelect flag.
 */
package com.weltavan.niumowang.show.showcouponlist.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.weltavan.niumowang.show.R;

public class ShowFilterViewHolder {
    private ImageView selectImg;
    private TextView valueTv;
    @ColorInt
    private int normalColor;
    @ColorInt
    private int selectedColor;

    public ShowFilterViewHolder(View itemView) {
        selectImg = itemView.findViewById(R.id.select_status);
        valueTv = itemView.findViewById(R.id.value);
        Resources res = itemView.getResources();
        normalColor = res.getColor(mf.common.res.R.color.color_000000);
        selectedColor = res.getColor(mf.common.res.R.color.AppMainColor);
    }

    public void bindViewData(ShowFilterSortEn showFilterSortEn, int position) {
        valueTv.setText(showFilterSortEn.filterName);
        valueTv.setTextColor(showFilterSortEn.isSelect ? selectedColor : normalColor);
        // INVISIBLE rather than GONE keeps the mark's space, so labels stay aligned whether or not
        // a row is selected.
        selectImg.setVisibility(showFilterSortEn.isSelect ? View.VISIBLE : View.INVISIBLE);
    }
}
