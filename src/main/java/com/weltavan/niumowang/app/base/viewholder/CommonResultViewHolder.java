/*
 * Wraps a shared result-state layout as a view holder, with an optional image and message filled
 * in before the view is wrapped.
 */
package com.weltavan.niumowang.app.base.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.niumowang.app.R;

public class CommonResultViewHolder extends NoResultViewHolder {


    /**
     * Wraps a view that is already prepared. createViewHolder is the path that inflates and
     * configures one.
     */
    public CommonResultViewHolder(View view) {
        super(view);
    }

    /**
     * Only positive resource ids are applied. Passing 0 for either keeps that part as the layout
     * declares it.
     */
    public static CommonResultViewHolder createViewHolder(Context context, @DrawableRes int imageId, @StringRes int messageId) {
        View view=LayoutInflater.from(context).inflate(R.layout.layout_result,null);
        ImageView imageView= (ImageView) view.findViewById(R.id.result_image);
        TextView message= (TextView) view.findViewById(R.id.result_message);
        if (messageId>0){
            message.setText(context.getResources().getString(messageId));
        }
        if (imageId>0){
            imageView.setImageResource(imageId);
        }
        // Set visible explicitly, so the holder shows whatever visibility the layout declares.
        view.setVisibility(View.VISIBLE);
        // MATCH_PARENT for both width and height. This is needed because the view was
        // inflated without a parent and has no params of its own.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.MATCH_PARENT));
        return new CommonResultViewHolder(view);
    }
}
