/*
 * Lists shows on top of BaseBothEndRecyclerViewAdapter, with a header row and a footer row that is
 * turned on when ApiUrlHelper.hasMoreData reports more data for the initial list. Binding fills in
 * the price, name, date range, venue, sale status, discount mark and poster for each show. The
 * price and status steps run in a fixed order, and later steps override the visibility set by
 * earlier ones. getShow, like the binding, takes data indices.
 */
package com.weltavan.niumowang.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.common.helper.ApiUrlHelper;
import com.weltavan.niumowang.common.helper.OrderHelper;
import com.weltavan.niumowang.entity.ShowEn;
import com.weltavan.niumowang.entity.TypeEnum;

import java.util.List;

public class ShowRecyclerAdapter extends BaseBothEndRecyclerViewAdapter {
    List<ShowEn> shows;
    LayoutInflater inflater;
    OnShowItemClickListener showItemClickListener;
    String noPriceText;

    public ShowRecyclerAdapter(Context context, List<ShowEn> shows) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.shows = shows;
        this.context = context;
        this.noPriceText = context.getResources().getString(R.string.no_price);
        // The footer choice is made once, from the list passed in.
        setHasFooter(ApiUrlHelper.hasMoreData(shows));
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty.
        return shows != null ? shows.size() : 0;
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public void bindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShowEn show = shows.get(position);
        ShowViewHolder showHolder = (ShowViewHolder) holder;

        // The price text comes from the converted price: below 0.5 the no-price text is shown,
        // otherwise the converted value as text.
        if (OrderHelper.convertPrice(show.minPrice) < 0.5) {
            showHolder.priceView.setText(noPriceText);
            showHolder.priceLabelView.setVisibility(View.INVISIBLE);
        } else {
            showHolder.priceView.setText(OrderHelper.convertPrice(show.minPrice) + "");
            showHolder.priceLabelView.setVisibility(View.VISIBLE);
        }

        showHolder.nameView.setText(show.showName);
        // firstShowTime is dereferenced here, so it must be non-null; equal first and last times
        // show a single time, otherwise a range.
        if (show.firstShowTime.equals(show.lastShowTime)) {
            showHolder.timeView.setText(show.firstShowTime);
        } else {
            showHolder.timeView.setText(show.firstShowTime + "-" + show.lastShowTime);
        }
        showHolder.venueView.setText(show.venueName);
        showHolder.statusView.setText(show.showStatus.displayName);

        // This test uses the raw minPrice, not the converted one: below 0.5 the label gets one
        // fixed text and the price is hidden; otherwise it gets the other fixed text and the price
        // is shown.
        if (show.minPrice < 0.5) {
            showHolder.priceLabelView.setText("暂时缺票");
            showHolder.priceView.setVisibility(View.GONE);
        } else {
            showHolder.priceLabelView.setText("元起");
            showHolder.priceView.setVisibility(View.VISIBLE);
        }
        // Makes the label visible in every case before the status step, overriding the INVISIBLE
        // set above.
        showHolder.priceLabelView.setVisibility(View.VISIBLE);

        // Presale and on-sale shows keep the price visibility set above; any other status hides
        // both the label and the price, whatever the price steps did.
        if (show.showStatus.code == TypeEnum.SHOWSTATUS_PRESALE.getCode()) {
            showHolder.statusView.setBackgroundResource(R.drawable.bg_show_list_status_presale);
        } else if (show.showStatus.code == TypeEnum.SHOWSTATUS_SALE.getCode()) {
            showHolder.statusView.setBackgroundResource(R.drawable.bg_show_list_status_hot);
        } else {
            showHolder.statusView.setBackgroundResource(R.drawable.bg_show_list_status_end);
            showHolder.priceLabelView.setVisibility(View.GONE);
            showHolder.priceView.setVisibility(View.GONE);
        }

        // Set in both branches because holders are reused across shows.
        if (show.showdiscount) {
            showHolder.discountView.setVisibility(View.VISIBLE);
        } else {
            showHolder.discountView.setVisibility(View.GONE);
        }
        // The poster ratio is fixed at 1.33 before the image is loaded.
        showHolder.posterView.setAspectRatio(1.33f);
        showHolder.posterView.setImageURI(show.getPosterURI());
    }

    public void setOnShowItemClickListener(OnShowItemClickListener listener) {
        this.showItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; RecyclerView attaches the view once the holder is returned.
        View view = inflater.inflate(R.layout.frg_show_list_item, null);
        ShowViewHolder holder = new ShowViewHolder(this, view);
        return holder;
    }

    /**
     * Takes a data index; because of the header row, adapter position 1 maps to index 0.
     */
    public ShowEn getShow(int position) {
        return shows.get(position);
    }
}
