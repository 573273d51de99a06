/*
 * Builds the placeholder row shown when there are no addresses. createViewHolder inflates the
 * shared no-result layout, swaps in the address-specific image, message and tips, gives it a white
 * background, and sizes it to fill the list.
 */
package com.weltavan.niumowang.other.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.niumowang.other.R;

public class NoOtherResultViewHolder extends NoResultViewHolder{
    public NoOtherResultViewHolder(View itemView) {
        super(itemView);
    }


    public static NoOtherResultViewHolder createViewHolder(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_result_no_data, null);
        rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
        ImageView image = (ImageView) rootView.findViewById(R.id.result_image);
        TextView massageView = (TextView) rootView.findViewById(R.id.result_message);
        TextView tipsView = (TextView) rootView.findViewById(R.id.result_tips);
        TextView lookMoreTv = (TextView) rootView.findViewById(R.id.lookMoreTv);
        image.setImageResource(R.drawable.app_result_address_no_data);
        massageView.setText(context.getResources().getString(R.string.address_empty));
        tipsView.setText(context.getResources().getString(R.string.address_empty_desc));
        // The root is made visible in case the shared layout starts hidden.
        rootView.setVisibility(View.VISIBLE);
        // RecyclerView params with MATCH_PARENT in both directions make the single placeholder
        // fill the list area instead of wrapping its content.
        rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new NoOtherResultViewHolder(rootView);
    }
}
