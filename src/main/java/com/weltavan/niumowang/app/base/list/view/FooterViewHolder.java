/*
 * Shows a list footer in one of two states, a loading text or a no-data view, switched by changing
 * which child is visible. The constructor finds both children in the common footer layout and then
 * enters the loading state. Code holding only an IFooterLoadingViewHolder can switch back to
 * loading or hide the whole row, but showNoDataLayout needs the concrete type.
 */
package com.weltavan.niumowang.app.base.list.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.R;

public class FooterViewHolder extends RecyclerView.ViewHolder implements IFooterLoadingViewHolder {
    public static final String TAG = "FooterViewHolder";
    View noDataImageView;
    TextView loadingTv;

    public static FooterViewHolder newInstance(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_footer_view_common, null);
        return new FooterViewHolder(view);
    }

    public static FooterViewHolder newInstance(Context context) {
        return newInstance(LayoutInflater.from(context));

    }

    public FooterViewHolder(View view) {
        super(view);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        noDataImageView = view.findViewById(R.id.footer_result_no_data);
        loadingTv = (TextView) view.findViewById(R.id.footer_result_loading);
        // Loading is the starting state, so a new footer shows only the loading text until told
        // otherwise.
        displayLoadingLayout();
    }

    public void showNoDataLayout() {
        noDataImageView.setVisibility(View.VISIBLE);
        loadingTv.setVisibility(View.GONE);
    }

    @Override
    public void displayLoadingLayout() {
        noDataImageView.setVisibility(View.GONE);
        loadingTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void viewGone() {
        itemView.setVisibility(View.GONE);
    }
}
