/*
 * Lists shows with poster, name, time, venue, status label, price and discount, building on
 * BaseBothEndRecyclerViewAdapter, which calls the item hooks here. The constructor turns the
 * footer on or off from ShowListHelper.needsFooter for the given list. getDataCount reports the
 * number of shows, and every item has type 0. Each bind reads only the show at its position, and
 * getShow hands out entries of the same list.
 */
package com.weltavan.niumowang.model.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.base.pullrefresh.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.entity.ShowEn;
import com.weltavan.niumowang.entity.base.TypeEnum;
import com.weltavan.niumowang.util.common.PriceFormatter;
import com.weltavan.niumowang.util.common.ShowListHelper;

import java.util.List;

public class ShowRecyclerAdapter extends BaseBothEndRecyclerViewAdapter {

	String emptyPriceText;
	ShowListener listener;
	LayoutInflater inflater;
	List<ShowEn> shows;
	public ShowRecyclerAdapter(Context context, List<ShowEn> objects) {
		super(context);
		// With a null context nothing is set. Shows stays null, so getDataCount returns 0,
		// and inflater also stays null.
		if (context!=null){
			inflater = LayoutInflater.from(context);
			this.shows = objects;
			emptyPriceText = context.getResources().getString(R.string.tba);
			setFooterEnabled(ShowListHelper.needsFooter(objects));
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_show, null);
		return new ShowViewHolder(this, view);
	}

	@Override
	public int getItemType(int position) {
		return 0;
	}

	@Override
	public int getDataCount() {
		if (shows != null)
			return shows.size();
		return 0;
	}

	@Override
	public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		ShowViewHolder holder = (ShowViewHolder) viewHolder;
		// Visibility is set in stages below, and later steps override earlier ones, so the order
		// of these blocks decides what a row finally shows.
		ShowEn showEn = this.shows.get(position);
		// The rounded price decides only the price text, while the raw minPrice check further down
		// decides which views are visible.
		if (PriceFormatter.roundPrice(showEn.minPrice) < 0.5d) {
			holder.priceView.setText(R.string.tba);
			holder.priceUnitView.setVisibility(View.INVISIBLE);
		} else {
			holder.priceView.setText(PriceHelper.getFormatPrice(showEn.minPrice) + "");
			holder.priceUnitView.setVisibility(View.VISIBLE);
		}
		holder.nameView.setText(showEn.showName);
		holder.timeView.setText(showEn.getShowTime());
		holder.venueView.setText(showEn.venueName);
		holder.statusView.setText(showEn.showStatus.displayName);
		if (showEn.minPrice < 0.5) {
			holder.priceUnitView.setVisibility(View.GONE);
			holder.priceView.setVisibility(View.GONE);
			holder.noPriceView.setVisibility(View.VISIBLE);
		}else {
			holder.priceUnitView.setVisibility(View.VISIBLE);
			holder.priceView.setVisibility(View.VISIBLE);
			holder.noPriceView.setVisibility(View.GONE);
		}
		// A pending show also hides the no-price view. Its status is neither sale nor presale, so
		// the price is hidden below as well, and such a row shows neither a price nor the no-price
		// view.
		if (showEn.showStatus.code == TypeEnum.SHOWSTATUS_PENDING.getCode()){
			holder.noPriceView.setVisibility(View.GONE);
		}

		if (showEn.showStatus.code == TypeEnum.SHOWSTATUS_PRESALE.getCode()) {
			holder.statusView.setBackgroundResource(R.drawable.label_default);
		} else if (showEn.showStatus.code == TypeEnum.SHOWSTATUS_SALE.getCode()) {
			holder.statusView.setBackgroundResource(R.drawable.label_holiday);
		} else {
			holder.statusView.setBackgroundResource(R.drawable.label_sale);
			holder.priceView.setVisibility(View.GONE);
		}
		if ((showEn.getShowStatus().code == TypeEnum.SHOWSTATUS_SALE.getCode() || showEn.getShowStatus().code == TypeEnum.SHOWSTATUS_PRESALE.getCode())
			&& !TextUtils.isEmpty(showEn.getDiscountStr())) {//是在售状态或预售状态，显示优惠券号
			holder.discountView.setText(showEn.getDiscountStr());
			holder.discountView.setVisibility(View.VISIBLE);
		} else {
			holder.discountView.setVisibility(View.GONE);
		}
		// The unit follows the final price visibility and overrides the earlier settings: a sale
		// show with minPrice 120 keeps both visible, while a show with minPrice 0.3 has both gone.
		holder.priceUnitView.setVisibility(holder.priceView.getVisibility());

		holder.posterView.setAspectRatio(1.33F);

		holder.posterView.setImageURI(showEn.getPosterURI());
	}

	/**
	 * i must lie within getDataCount, or the list lookup throws.
	 */
	public ShowEn getShow(int i) {
		return shows.get(i);
	}


	public void setListener(ShowListener listener) {
		this.listener = listener;
	}


	/** The same as setListener: a tapped show row is told to the listener. */
	public void setOnItemClickListener(ShowListener listener) {
		setListener(listener);
	}
}
