/*
 * Holds the header row of a message list. The header contains a result_layout area that shows an
 * empty state when there are no messages. getInstance inflates message_list_head_view and wraps
 * it. The caller then shows or hides the empty-state area with showNoResult or hideNoResult. The
 * MessageContextProvider passed in is only stored.
 */
package com.weltavan.niumowang.message.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.message.R;

public class MessageHeadViewHolder extends RecyclerView.ViewHolder {
    MessageContextProvider messageView;
    ViewGroup resultLayout ;


    public static MessageHeadViewHolder getInstance(Context context, ViewGroup viewGroup, MessageContextProvider messageView) {
        View headView = LayoutInflater.from(context).inflate(R.layout.message_list_head_view,viewGroup,false);
        return new MessageHeadViewHolder(headView,messageView);
    }

    public MessageHeadViewHolder(View itemView,MessageContextProvider messageView) {
        super(itemView);
        this.messageView = messageView;
        resultLayout = (ViewGroup) itemView.findViewById(R.id.result_layout);
    }

    public void hideNoResult() {
        resultLayout.setVisibility(View.GONE);
    }

    public void showNoResult(Context context) {
        // The image and text views are looked up inside result_layout on each call rather than
        // kept in fields.
        ImageView imageView = (ImageView) resultLayout.findViewById(R.id.result_image);
        TextView textView = (TextView) resultLayout.findViewById(R.id.result_message);

        textView.setText("没有相关消息");
        imageView.setImageResource(R.drawable.app_result_no_data);


        resultLayout.setVisibility(View.VISIBLE);
        // These params only take effect inside a vertical LinearLayout, where a height of 0 with
        // weight 1 makes result_layout fill the height left over.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1f;
        resultLayout.setLayoutParams(layoutParams);
        resultLayout.setVisibility(View.VISIBLE);
    }

    public interface MessageContextProvider {
        Context getContext();
    }
}
