/*
 * Binds one show record into a discount card inside a recycler list. The first constructor
 * inflates the card, fixes its width to the module-wide item width and looks up its child views
 * once. The second constructor adds a click handler that reads the show back from the item view's
 * tag. onBindViewData fills the views and stores the show as that tag, so a click reports
 * whichever show was bound last.
 */
package com.weltavan.niumowang.home.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.show.ShowInfo;
import com.weltavan.niumowang.home.HomeModule;
import com.weltavan.niumowang.home.HomeResources;
import com.jaltebex.android.baseapp.presenter.ItemClickListener;
import com.jaltebex.android.baseapp.presenter.viewholder.IRecyclerViewHolder;

public class HomeDiscountShowViewHolder extends IRecyclerViewHolder<ShowInfo> {

    SimpleDraweeView posterImage;
    TextView showNameText;
    TextView priceText;
    TextView discountText;
    TextView showTypeText;


    public HomeDiscountShowViewHolder(LayoutInflater inflater) {
        super(inflater.inflate(HomeResources.layout.home_show_item_discount, null));
        int width = HomeModule.itemWidth;
        // Inflated without a parent, the card root gets no layout params from its XML, so width is
        // set here from HomeModule.itemWidth and height wraps the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);

        posterImage = (SimpleDraweeView) itemView.findViewById(HomeResources.id.image);
        showNameText = (TextView) itemView.findViewById(HomeResources.id.showName);
        priceText = (TextView) itemView.findViewById(HomeResources.id.price);
        discountText = (TextView) itemView.findViewById(HomeResources.id.discount);
        showTypeText = (TextView) itemView.findViewById(HomeResources.id.showType);
    }

    public HomeDiscountShowViewHolder(LayoutInflater inflater, final ItemClickListener<ShowInfo> listener){
        this(inflater);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null. The tag stays null until onBindViewData has run, so a
                // click before binding passes a null show.
                if (listener != null)
                    listener.onItemClick(view, (ShowInfo) view.getTag());
            }
        });

    }



    @Override
    public void onBindViewData(ShowInfo show, int position) {
        // The ratio is width over height, so a poster 300 px wide is drawn 400 px tall.
        posterImage.setAspectRatio(0.75f);
        posterImage.setImageURI(show.getNormalPosterUri());

        showNameText.setText(show.showName);

        // Holders are reused across rows, so both branches are needed; GONE also frees the label's
        // space when a show has no discount text.
        if (StringUtils.isNotEmpty(show.getDiscountStr())){
            discountText.setText(show.getDiscountStr());
            discountText.setVisibility(View.VISIBLE);
        }else {
            discountText.setVisibility(View.GONE);
        }


        // A show with no type hides the type label instead of keeping the text of an earlier row.
        if (show.getShowType() != null){
            showTypeText.setText(show.getShowType().displayName);
            showTypeText.setVisibility(View.VISIBLE);
        }else {
            showTypeText.setVisibility(View.GONE);
        }
        // The minimum price is turned into text by string concatenation, with no price formatting.
        priceText.setText(""+show.getMinPrice());
        // The click listener from the second constructor reads this tag.
        itemView.setTag(show);

    }
}
