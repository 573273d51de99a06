/*
 * Builds a full-size result view for a RecyclerView from the show_result layout and wraps it in a
 * holder that extends NoResultViewHolder. Only a positive image or text resource id replaces the
 * layout's own content.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.niumowang.show.R;

public class CommonResultViewHolder extends NoResultViewHolder {

    public CommonResultViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A resource id of zero or below leaves the layout's own image or message as it is. Inflating
     * with a null parent applies no layout params, so the MATCH_PARENT RecyclerView params are set
     * explicitly before the holder is returned.
     */
    public static CommonResultViewHolder createViewHolder(Context context, @DrawableRes int imageRid, @StringRes int textRid){
        View view= LayoutInflater.from(context).inflate(R.layout.show_result,null);
        ImageView result_image = view.findViewById(R.id.result_image);
        TextView result_message = view.findViewById(R.id.result_message);
        if (textRid>0)
            result_message.setText(context.getResources().getString(textRid));
        if (imageRid>0)
            result_image.setImageResource(imageRid);
        view.setVisibility(View.VISIBLE);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        return new CommonResultViewHolder(view);
    }


}
