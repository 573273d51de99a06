/*
 * Builds the empty-state row shown inside a RecyclerView when a list has nothing to display. The
 * single factory method inflates a shared no-data layout, fills its image, message, tips and
 * optional button to match one of the show-type constants below, and wraps the result in this
 * holder.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.niumowang.show.R;

public class NoShowResultViewHolder extends NoResultViewHolder {

    public static final int SHOW_TYPE_SHOW_LIST = 0x100;                // 演出列表 - 无结果
    public static final int SHOW_TYPE_CALENDAR_SHOW = 0x101;            // 日历演出列表 - 无结果
    public static final int SHOW_TYPE_COUPON_USABLE_LIST = 0x102;       // 可用优惠券列表 - 无结果
    public static final int SHOW_TYPE_FAVOUR = 0x103;                   // 我的收藏列表 - 无结果
    public static final int SHOW_TYPE_VENUE_DETAIL = 0x104;             // 场馆详情演出列表 - 无结果

    public NoShowResultViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns null when context is null, otherwise a new holder on each call. A showType that
     * matches no constant falls to the last branch, which shows the generic no-show message and
     * hides the tips line.
     */
    public static NoShowResultViewHolder createViewHolder(final Context context, int showType) {
        if (context == null) {
            return null;
        }
        // Inflated with no parent, so the layout's own root params are dropped; the full-size
        // RecyclerView params set near the end replace them.
        View noResultView = LayoutInflater.from(context).inflate(R.layout.layout_result_no_data, null);
        noResultView.setBackgroundColor(context.getResources().getColor(R.color.white));
        ImageView resultImageView = noResultView.findViewById(R.id.result_image);
        TextView resultMessageView = noResultView.findViewById(R.id.result_message);
        TextView resultTipsView = noResultView.findViewById(R.id.result_tips);
        TextView lookMoreView = noResultView.findViewById(R.id.lookMoreTv);

        final View bottomView = noResultView.findViewById(R.id.bottomV);
        // Hidden by default, so only the plain show-list branch, which turns it back on, shows
        // this bottom area.
        bottomView.setVisibility(View.GONE);
        if (showType == SHOW_TYPE_SHOW_LIST) {
            resultMessageView.setText(context.getResources().getString(R.string.show_result_no_result_show));
            resultTipsView.setText(context.getResources().getString(R.string.show_list_result_no_result_desc));
            resultImageView.setImageResource(R.mipmap.app_result_show_no_data);
            bottomView.setVisibility(View.VISIBLE);
        } else if (showType == SHOW_TYPE_CALENDAR_SHOW) {
            resultImageView.setImageResource(R.mipmap.app_result_show_no_data);
            resultTipsView.setText(context.getResources().getString(R.string.show_calendar_result_no_result_desc));
        } else if (showType == SHOW_TYPE_COUPON_USABLE_LIST) {
            resultImageView.setImageResource(R.mipmap.app_result_show_no_data);
            resultMessageView.setText(context.getResources().getString(R.string.show_result_no_result_show));
            resultTipsView.setVisibility(View.GONE);
        } else if (showType == SHOW_TYPE_FAVOUR) {
            resultMessageView.setText(context.getResources().getString(R.string.show_result_no_favour));
            resultTipsView.setText(context.getResources().getString(R.string.show_result_no_favour_desc));
            resultImageView.setImageResource(R.drawable.app_result_favor_artist_no_data);
            // The look-more button is made visible only here; every other type leaves it as the
            // layout defines it.
            lookMoreView.setVisibility(View.VISIBLE);
            lookMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes to the "app_main" page with TAB_TYPE set to "home", using the context
                    // captured by the factory.
                    Router.build("app_main").with("TAB_TYPE", "home").go(context);
                }
            });
        } else if (showType == SHOW_TYPE_VENUE_DETAIL) {
            resultImageView.setImageResource(R.mipmap.app_result_show_no_data);
            resultMessageView.setText(context.getResources().getString(R.string.result_venue_empty_data));
            resultTipsView.setVisibility(View.GONE);
        } else {
            resultTipsView.setVisibility(View.GONE);
            resultMessageView.setText(context.getResources().getString(R.string.show_result_no_result_show));
            resultImageView.setImageResource(R.mipmap.app_result_show_no_data);
        }
        noResultView.setVisibility(View.VISIBLE);
        // MATCH_PARENT in both directions lets the empty state fill the list instead of wrapping
        // its content.
        noResultView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new NoShowResultViewHolder(noResultView);
    }
}
