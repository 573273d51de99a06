/*
 * Runs the system-message list on top of NMWBothRefreshPresenter. The base presenter drives
 * loading through loadingData, getBaseFilterParams and getBaseListEn, and this class answers by
 * asking MessageModel for system messages with one shared filter object. When the first data
 * arrives, initHandleData builds a SystemMsgAdapter over that data. Tapping a row opens the
 * message and records a click. Long-pressing a row asks for confirmation and then calls
 * deleteMessage, which edits the list from getBaseListEn and refreshes the adapter, so that list
 * must be the one the adapter shows.
 */
package com.weltavan.niumowang.message.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.MessageEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.message.R;
import com.weltavan.niumowang.message.model.MessageModel;
import com.weltavan.niumowang.message.model.impl.MessageModelImpl;
import com.weltavan.niumowang.message.view.MessageListView;
import com.weltavan.niumowang.message.common.util.MessageIntentHelper;
import com.weltavan.niumowang.message.helper.MessageTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SystemMessagePresenter extends NMWBothRefreshPresenter<MessageListView, MessageModel, MessageEn> {

    /**
     * This stays null until initHandleData runs. getBaseBothEndRecyclerViewAdapter and
     * deleteMessage read it, so they depend on the first load having finished.
     */
    SystemMsgAdapter adapter;
    /**
     * The same object goes to every loadingSystemMessages call and back to the base class, so any
     * change made to it carries into later loads.
     */
    BaseFilterParams filterParams = new BaseFilterParams();

    public SystemMessagePresenter(MessageListView uiView){
        super(uiView, new MessageModelImpl(uiView.getContext()));
    }

    @Override
    public BaseListEn getBaseListEn() {
        return model.getSystemMessages();
    }

    @Override
    public void loadingData() {
        // createResponseListener is inherited from the base presenter, and the model reports this
        // load's result through it.
        model.loadingSystemMessages(filterParams,createResponseListener());
    }

    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParams;
    }

    @Override
    public BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter() {
        return adapter;
    }

    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        // The view is inflated with a null parent, so this call does not apply the layout params
        // of message_layout_result's root view.
        return new NoResultViewHolder(LayoutInflater.from(uiView.getContext()).inflate(R.layout.message_layout_result, null));
    }

    @Override
    protected void initHandleData(BaseListEn<MessageEn> baseListEn) {
        // The adapter keeps a reference to baseListEn.data, not a copy, so later edits to that
        // list appear after notifyDataSetChanged.
        adapter = new SystemMsgAdapter(uiView.getContext(), baseListEn.data);
        setRecycleViewAdapter(adapter,true);
    }

    public class SystemMsgAdapter extends BaseBothEndRecyclerViewAdapter<SysMsgViewHolder> {

        final List<MessageEn> messages;
        final LayoutInflater inflater;

        public SystemMsgAdapter(Context context,List<MessageEn> data) {
            super(context);
            messages = data;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemViewType_(int position) {
            // Every row uses the same layout, so a single view type is enough.
            return 0;
        }

        @Override
        public int getItemCount_() {
            return ArrayUtils.size(messages);
        }

        @Override
        public void onBindViewHolder_(SysMsgViewHolder holder, int index) {
            // index also becomes the position that deleteMessage later removes, so it must index
            // straight into messages.
            holder.bindViewData(messages.get(index), index);
        }

        @Override
        public SysMsgViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
            return new SysMsgViewHolder(inflater,parent);
        }
    }

    public class SysMsgViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView contentView;
        TextView timeView;

        public SysMsgViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row itself; parent only
            // supplies the layout params.
            this(inflater.inflate(R.layout.system_msg_item, parent, false));
        }

        public SysMsgViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.system_msg_title_tv);
            contentView = (TextView) itemView.findViewById(R.id.system_msg_content_tv);
            timeView = (TextView) itemView.findViewById(R.id.system_msg_time_tv);
        }

        /**
         * Runs on every bind, so both listeners are replaced each time and hold the message and
         * position of the latest bind.
         */
        public void bindViewData(final MessageEn en, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onMessageClicked(en, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            itemView.setOnLongClickListener(new LongClickDeleteListener(en,position));
            // Each label formats the message OID into its string resource, so the cell and each of
            // its three text views get their own description.
            itemView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.message_detail_cell), en.getMessageOID()));

            this.titleView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_title_label), en.getMessageOID()));
            this.contentView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_content_label), en.getMessageOID()));
            this.timeView.setContentDescription(String.format(MTLApplication.getInstance().getString(R.string.cell_time_label), en.getMessageOID()));

            this.titleView.setText(en.getMessageTitle());
            this.timeView.setText(en.getMessageTime());
            this.contentView.setText(en.getMessageContent());

        }

        /**
         * Shows a yes/no dialog. Only the yes button leads to deleteMessage, which uses the
         * message and position captured when the row was bound.
         */
        class LongClickDeleteListener implements View.OnLongClickListener {

            final MessageEn en;
            final int position;

            LongClickDeleteListener(MessageEn en,int position){
                this.en = en;
                this.position = position;
            }

            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(((MessageListView)uiView).getContext());
                // A dialog that cannot be cancelled ignores the back key and touches outside it,
                // so it closes only through one of its two buttons.
                builder.setCancelable(false).setMessage("是否删除该消息")
                        .setPositiveButton("是", new ConfirmDeleteClickListener(this))
                        .setNegativeButton("否",new CancelClickListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }

            class CancelClickListener implements DialogInterface.OnClickListener {
                final LongClickDeleteListener listener;
                CancelClickListener(LongClickDeleteListener listener){
                    this.listener = listener;
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // Only closes the dialog; nothing is deleted.
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }

            class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
                final LongClickDeleteListener listener;
                ConfirmDeleteClickListener(LongClickDeleteListener listener){
                    this.listener = listener;
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // Reaches back through listener to the message and position captured at bind
                    // time.
                    deleteMessage(listener.en,listener.position);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }
        }
    }

    /**
     * Sends the delete request and removes the row locally straight away. If the request fails,
     * the row is put back and the user is told.
     */
    final void deleteMessage(final MessageEn messageEn, final int position){
        // The list is fetched before the request, so the failure callback puts the message back
        // into this same list object.
        final BaseListEn baseListEn = getBaseListEn();
        model.deleteMessage(messageEn.getMessageOID(), new ResponseListener() {
            @Override
            public void onSuccess(Object data, String msg) {

            }
            @Override
            public void onFailure(int respCode, String exception, Throwable throwable) {
                // Math.min keeps the insert in range if the list has shrunk since the delete. For
                // example, with position 4 and only 2 items left, the message goes back at index
                // 2, the end of the list.
                baseListEn.data.add(Math.min(position, baseListEn.data.size()), messageEn);
                adapter.notifyDataSetChanged();
                Toast.makeText(uiView.getContext(), "删除失败", Toast.LENGTH_SHORT).show();
            }
        });
        // position must still be a valid index here, because List.remove(int) throws
        // IndexOutOfBoundsException otherwise.
        baseListEn.data.remove(position);
        // notifyDataSetChanged rebinds every row, so each row's listeners pick up its new
        // position.
        adapter.notifyDataSetChanged();
    }

    private void onMessageClicked(MessageEn en,int itemIndex) {
        // The message is opened first, and the click is recorded afterwards with the same row
        // index.
        MessageIntentHelper.INSTANCE.openView(uiView.getContext(), en);
        MessageTrackHelper.trackClickMessage(uiView.getContext(),en,itemIndex);
    }
}
