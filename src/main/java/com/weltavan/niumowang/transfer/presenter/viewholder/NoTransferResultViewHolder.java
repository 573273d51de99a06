/*
 * Builds the empty-state row for a transfer list. It inflates the shared no-data layout, fills in
 * a transfer-specific image, title and tip text, and wraps the view in a holder sized to fill the
 * whole RecyclerView area.
 */
package com.weltavan.niumowang.transfer.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.niumowang.transfer.R;

public class NoTransferResultViewHolder extends NoResultViewHolder {
    public NoTransferResultViewHolder(View itemView) {
        super(itemView);
    }

    public static NoTransferResultViewHolder createViewHolder(Context context) {
        // The layout is inflated with no parent, so the root gets no layout params from its XML;
        // the RecyclerView params set below supply them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_result_no_data, null);
        view.setBackgroundColor(context.getResources().getColor(R.color.white));
        ImageView resultImage = view.findViewById(R.id.result_image);
        TextView resultMessage = view.findViewById(R.id.result_message);
        TextView resultTips = view.findViewById(R.id.result_tips);
        TextView lookMoreTv = view.findViewById(R.id.lookMoreTv);
        resultImage.setImageResource(R.drawable.app_result_transfer_ticket_no_data);
        resultMessage.setText(context.getResources().getString(R.string.transfer_empty));
        resultTips.setText(context.getResources().getString(R.string.transfer_empty_desc));
        view.setVisibility(View.VISIBLE);
        // MATCH_PARENT in both directions makes this single row take up the full list area, so the
        // empty message fills the screen.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT));
        return new NoTransferResultViewHolder(view);
    }
}
