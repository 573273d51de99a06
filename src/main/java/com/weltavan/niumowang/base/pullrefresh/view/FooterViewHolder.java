/*
 * Builds the list footer from the footer_view_holder layout, which holds a loading view and a
 * no-more-data text. A new holder starts with the loading view gone and the text shown, and hide
 * makes the whole row disappear.
 */
package com.weltavan.niumowang.base.pullrefresh.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.niumowang.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    View loadingView;
    TextView noMoreDataText;

    public static FooterViewHolder createFrom(LayoutInflater inflater) {
        // The layout is inflated with no parent, so its root size is not kept, and the constructor
        // sets width and height itself.
        View view = inflater.inflate(R.layout.footer_view_holder,null);
        return new FooterViewHolder(view);
    }

    public static FooterViewHolder create(Context context) {
        return createFrom(LayoutInflater.from(context));
    }

    public FooterViewHolder(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));//填充父组件
        loadingView = itemView.findViewById(R.id.footer_view_holder_loading);
        noMoreDataText = (TextView) itemView.findViewById(R.id.footer_view_holder_no_more_data_txt);
        showNoMoreData();
    }

    public void showNoMoreData(){
        loadingView.setVisibility(View.GONE);
        noMoreDataText.setVisibility(View.VISIBLE);
    }

    public void hide(){
        MTLogger.d("FooterViewHolder","viewGone");
        // Only the item view's visibility changes; the inner loading and text states stay as they
        // were.
        itemView.setVisibility(View.GONE);
    }
}
