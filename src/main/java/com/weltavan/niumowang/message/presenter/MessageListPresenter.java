/*
 * Drives the activity message list on NMWBothRefreshPresenter: it gives the base class its filter
 * params, the model's accumulated list, the adapter and an empty-result row, and loads each page
 * through the model with the base's createResponseListener. One BaseFilterParams is kept and
 * handed to every request, so its offset decides whether a load restarts or extends the list. The
 * adapter is built over the list passed to initHandleData, while deleteMessage edits
 * getBaseListEn().data; the two must be the same list object for a deletion to show.
 */
package com.weltavan.niumowang.message.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.MessageEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.message.R;
import com.weltavan.niumowang.message.common.util.MessageIntentHelper;
import com.weltavan.niumowang.message.helper.MessageTrackHelper;
import com.weltavan.niumowang.message.model.MessageModel;
import com.weltavan.niumowang.message.model.impl.MessageModelImpl;
import com.weltavan.niumowang.message.presenter.viewholder.MessageItemViewHolder;
import com.weltavan.niumowang.message.view.MessageListView;

import java.util.List;

/**
 * Presenter of the activity message list: pages of activity messages with both-end refresh; a tap
 * opens a message and a long press offers to delete it.
 */
public class MessageListPresenter extends NMWBothRefreshPresenter<MessageListView, MessageModel, MessageEn> implements MessageItemViewHolder.LongClickCallback {

    /**
     * Null until initHandleData runs, so getBaseBothEndRecyclerViewAdapter returns null before the
     * first data arrives.
     */
    ActivityMsgAdapter adapter;
    BaseFilterParams filterParams = new BaseFilterParams();

    public MessageListPresenter(MessageListView uiView) {
        super(uiView, new MessageModelImpl(uiView.getContext()));
    }

    /**
     * The refresh indicator shows until the first page answers.
     */
    public void initViews() {
        updateRefreshingStatus(true);
    }

    /**
     * Loads the list again from its first page.
     */
    public void loadAllData() {
        // Resetting before loading makes the model start a new list instead of appending to the
        // old one.
        filterParams.resetOffset();
        loadingData();
    }

    @Override
    public BaseListEn getBaseListEn() {
        return model.getActivityMessages();
    }

    @Override
    public void loadingData() {
        model.loadingActivityMessages(filterParams, createResponseListener());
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
        return new NoResultViewHolder(LayoutInflater.from(uiView.getContext()).inflate(R.layout.message_layout_result, null));
    }

    @Override
    protected void initHandleData(BaseListEn<MessageEn> baseListEn) {
        // The adapter keeps a reference to baseListEn.data, not a copy, so rows the model appends
        // to that list are the adapter's rows too.
        adapter = new ActivityMsgAdapter(uiView.getContext(), baseListEn.data);
        setRecycleViewAdapter(adapter, true);
    }

    @Override
    public void onLongClick(final MessageEn msg, final int position) {
        // Not cancelable, so the dialog closes only through its two buttons; the positive one
        // deletes the message at the position the holder reported.
        new AlertDialog.Builder(uiView.getContext()).setCancelable(false).setMessage("是否删除该消息")
                .setPositiveButton("是", (dialog, which) -> deleteMessage(msg, position))
                .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Sends the delete request and removes the row at once. If the request fails, the row is put
     * back and the user is told.
     */
    private void deleteMessage(final MessageEn messageEn, final int position) {
        // Captured before the request so the failure handler puts the row back into this same
        // list.
        final BaseListEn baseListEn = getBaseListEn();
        model.deleteMessage(messageEn.getMessageOID(), new ResponseListener() {
            @Override
            public void onSuccess(Object data, String msg) {
            }

            @Override
            public void onFailure(int respCode, String exception, Throwable throwable) {
                // Clamped to the current size: if the list has shrunk to 3 rows and position was
                // 5, the message goes back at index 3, the end, rather than throwing.
                baseListEn.data.add(Math.min(position, baseListEn.data.size()), messageEn);
                adapter.notifyDataSetChanged();
                Toast.makeText(uiView.getContext(), "删除失败", Toast.LENGTH_SHORT).show();
            }
        });
        // The row disappears right after the request is sent, without waiting for the answer;
        // success needs no further change.
        baseListEn.data.remove(position);
        adapter.notifyDataSetChanged();
    }

    public class ActivityMsgAdapter extends BaseBothEndRecyclerViewAdapter<MessageItemViewHolder> {
        final List<MessageEn> messages;
        final Context context;

        public ActivityMsgAdapter(Context context, List<MessageEn> data) {
            super(context);
            this.context = context;
            messages = data;
        }

        @Override
        public int getItemViewType_(int position) {
            // Every row has the same view type, so one holder class serves all of them.
            return 0;
        }

        @Override
        public int getItemCount_() {
            return ArrayUtils.size(messages);
        }

        @Override
        public void onBindViewHolder_(MessageItemViewHolder holder, final int index) {
            final MessageEn en = messages.get(index);
            holder.onBindViewData(en, index);
            // The listener captures this bind's message and index, so a click reports the row as
            // it was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageIntentHelper.INSTANCE.openView(uiView.getContext(), en);
                    MessageTrackHelper.trackClickMessage(uiView.getContext(), en, index);
                }
            });
        }

        @Override
        public MessageItemViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
            // The presenter implements MessageItemViewHolder.LongClickCallback and is handed to
            // each holder, so the holder can report long presses to onLongClick.
            return new MessageItemViewHolder(context, MessageListPresenter.this);
        }
    }
}
