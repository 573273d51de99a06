/*
 * Holds a list footer with a progress area and a "no more" text. It starts by showing the text.
 */
package com.weltavan.niumowang.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltavan.niumowang.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    View progressView;
    TextView noMoreText;

    public FooterViewHolder(View itemView) {
        super(itemView);
        // Needed because the view is inflated without a parent, so the XML root's layout params
        // are not kept.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        progressView = itemView.findViewById(R.id.progressLayout);
        noMoreText = (TextView) itemView.findViewById(R.id.noMoreText);
        showNoMore();
    }

    public static FooterViewHolder create(Context context) {
        return create(LayoutInflater.from(context));
    }


    public static FooterViewHolder create(LayoutInflater inflater) {
        // Inflating with a null root returns the bare layout, so the constructor sets its
        // full-width, wrap-content params.
        View view = inflater.inflate(R.layout.item_view_footer, null);
        return new FooterViewHolder(view);
    }

    public void showNoMore() {
        progressView.setVisibility(View.GONE);
        noMoreText.setVisibility(View.VISIBLE);
    }


    /**
     * Hides the whole footer row, not just its children.
     */
    public void hide() {
        itemView.setVisibility(View.GONE);
    }
}
