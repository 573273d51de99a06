/*
 * Shows at most the first two coupons of a list, each row with a discount line and a
 * usage-condition line built from string resources.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.show.R;

import java.util.List;

public class ShowDetailCouponAdapter extends RecyclerView.Adapter<ShowDetailCouponAdapter.Holder> {

    private List<CouponEn> coupons;

    public ShowDetailCouponAdapter(List<CouponEn> couponEnList) {
        coupons = couponEnList;
    }

    @Override
    public int getItemCount() {
        // Null gives 0, and anything above two is capped. Example: five coupons give 2, one coupon
        // gives 1.
        return coupons == null ? 0 : coupons.size() > 2 ? 2 : coupons.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CouponEn couponEn = coupons.get(position);
        // The discount string is formatted into the resource text and parsed as HTML, so markup in
        // the resource can style the price.
        holder.priceView.setText(Html.fromHtml(holder.itemView.getContext().getResources().getString(R.string.show_detail_coupon_discount, couponEn.getDiscountStr())));
        // The coupon's limitation is formatted into the use-condition template.
        holder.countView.setText(holder.itemView.getContext().getResources().getString(R.string.show_detail_coupon_use_condition, couponEn.getLimitation()));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_show_detail_coupon, parent, false));
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView priceView;
        private TextView countView;

        public Holder(View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.couponPriceTv);
            countView = itemView.findViewById(R.id.couponCountTv);
        }
    }
}
