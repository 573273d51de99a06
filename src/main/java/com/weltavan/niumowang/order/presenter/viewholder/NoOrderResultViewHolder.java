/*
 * Builds the empty-state view for the order list: an image, a message and tips for having no
 * orders, plus a link that routes to the main screen's shows tab. createViewHolder wraps that view
 * in a holder, and both factories return null for a null context.
 */
package com.weltavan.niumowang.order.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.niumowang.order.R;

public class NoOrderResultViewHolder extends NoResultViewHolder {
    public static View createView(final Context context) {
        if (context == null) {
            return null;
        }
        // Inflated without a parent, so the layout params are set by hand below to make the view
        // fill the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_result_no_data, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.result_image);
        TextView messageView = (TextView) view.findViewById(R.id.result_message);
        TextView tipsView = (TextView) view.findViewById(R.id.result_tips);
        TextView lookMoreView = (TextView) view.findViewById(R.id.lookMoreTv);
        tipsView.setText(context.getResources().getString(R.string.result_no_order_desc));
        messageView.setText(context.getResources().getString(R.string.result_no_order));
        imageView.setImageResource(R.drawable.app_result_order_no_data);
        lookMoreView.setVisibility(View.VISIBLE);
        lookMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes to app_main with TAB_TYPE set to shows, using the context captured when
                // the view was built.
                Router.build("app_main").with("TAB_TYPE", "shows").go(context);
            }
        });
        view.setVisibility(View.VISIBLE);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static NoOrderResultViewHolder createViewHolder(Context context) {
        if (context == null) {
            return null;
        }
        View view = createView(context);
        return new NoOrderResultViewHolder(view);
    }

    /**
     * Private, so holders are made only through createViewHolder.
     */
    private NoOrderResultViewHolder(View itemView) {
        super(itemView);
    }
}
