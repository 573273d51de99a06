/*
 * Binds one MessageEn into a message_item row. It sets the title, content and time text, gives
 * each cell accessibility labels built from the message OID, and adds a long-press handler. The
 * long press does nothing on its own: it hands the message and its bind position to the
 * LongClickCallback given at construction, which decides what happens.
 */
package com.weltavan.niumowang.message.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.viewholder.IAdvRecyclerViewHolder;
import com.weltavan.niumowang.app.entity.api.MessageEn;
import com.weltavan.niumowang.message.R;

public class MessageItemViewHolder extends IAdvRecyclerViewHolder<MessageEn> {

    TextView contentView;
    TextView titleView;
    TextView timeView;
    LongClickCallback clickCallback;

    public MessageItemViewHolder(Context context,LongClickCallback clickCallback) {
        // The row is inflated without a parent, so this call does not apply the layout params of
        // message_item's root view.
        super(LayoutInflater.from(context).inflate(R.layout.message_item,null));
        contentView = (TextView) findViewById(R.id.msg_content_tv);
        titleView = (TextView) findViewById(R.id.msg_title_tv);
        timeView = (TextView) findViewById(R.id.msg_time_tv);
        this.clickCallback = clickCallback;
    }

    @Override
    public void onBindViewData(final MessageEn en, final int position) {

        itemView.setContentDescription(String.format(
                MTLApplication.getInstance().getString(R.string.message_detail_cell),
                en.getMessageOID()));

        this.titleView.setContentDescription(String.format(
                MTLApplication.getInstance().getString(R.string.cell_title_label),
                en.getMessageOID()));
        this.contentView.setContentDescription(String.format(
                MTLApplication.getInstance().getString(R.string.cell_content_label),
                en.getMessageOID()));
        this.timeView.setContentDescription(String.format(
                MTLApplication.getInstance().getString(R.string.cell_time_label),
                en.getMessageOID()));



        this.titleView.setText(en.getMessageTitle());
        this.contentView.setText(en.getMessageContent());
        this.timeView.setText(en.getMessageTime());

        // A fresh listener is set on every bind, so it always reports the message and position
        // from the latest bind.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickCallback.onLongClick(en,position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    public int getClickPosition(){
        // position is not declared in this class; it is inherited from IAdvRecyclerViewHolder and
        // is not the position argument of onBindViewData.
        return position;
    }

    /**
     * Implemented by whoever owns the list, so this holder leaves the long-press action to that
     * owner.
     */
    public interface LongClickCallback {
        void onLongClick(MessageEn msg, int position);
    }
}
