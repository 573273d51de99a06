/*
 * Runs the step-by-step transfer info form as a list of ExpandView rows over one shared list of
 * TransferInfoEn steps. Each row reports an answer or a tip tap back to the adapter, which updates
 * the visible and expand flags of the steps and forwards the event to the listener. A partial
 * update carrying the close-keyboard payload takes its own path: it answers a filled input step
 * without waiting for the Next key. Tapping a row goes through reopenStep, which collapses every
 * other step.
 */
package com.weltavan.niumowang.transfer.transferinfo.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.transfer.databinding.ItemRecycleTransferExpandViewBinding;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;
import com.weltavan.niumowang.transfer.widgets.expand.ExpandView;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of the transfer info form, one ExpandView each. Answering a step opens the next one;
 * tapping an answered step opens it again.
 */
public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.ViewHolder> {

    /**
     * An update that carries this payload runs the keyboard-close path instead of a plain rebind.
     */
    private static final String PAYLOAD_CLOSE_KEYBOARD = "closeKeyboard";

    public interface OnItemClickListener {
        /** A step was answered; position is that step's index. */
        void onItemSelectClick(TransferInfoEn en, int position);

        /** An earlier step was opened again. */
        void onItemClick(TransferInfoEn en);

        /**
         * Receives the tip URL that ExpandView reports for a step, passed through unchanged.
         */
        void onTipsClick(String tips);
    }

    /**
     * The adapter's own copy of the steps. getDataList hands out this same list, so its flags show
     * the form's current state.
     */
    private final List<TransferInfoEn> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The given list is copied, and a null list leaves the form empty.
     */
    public void setData(List<TransferInfoEn> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<TransferInfoEn> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRecycleTransferExpandViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransferInfoEn en = dataList.get(position);
        ExpandView expandView = holder.binding.getRoot();
        // The last-step flag is true only for the final index, for example index 2 of 3 steps.
        expandView.setData(position, position == dataList.size() - 1, en);
        // Holders are reused, so both listeners are set again on every bind to capture this row's
        // data.
        expandView.setOnItemClickListener(new ExpandView.OnItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                onStepAnswered(itemPosition);
            }

            @Override
            public void onTipsClick(String url) {
                if (onItemClickListener != null) {
                    onItemClickListener.onTipsClick(url);
                }
            }
        });
        expandView.setOnClickListener(v -> {
            Tracker.onClick(v);
            // The position is read at click time rather than captured at bind time, so it matches
            // the row's current index.
            reopenStep(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any other payload falls back to the full bind, which the base class routes to the
        // two-argument onBindViewHolder.
        if (!payloads.contains(PAYLOAD_CLOSE_KEYBOARD)) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // The keyboard of an input step closed: a non-empty value answers the step, as the Next
        // key does.
        TransferInfoEn en = dataList.get(position);
        List<TransferInfoEn.Type> typeList = en.getTypeList();
        // Only an input step whose first type already holds a non-empty code counts as answered;
        // otherwise nothing changes.
        if (!en.isInput() || typeList == null || typeList.isEmpty()
                || TextUtils.isEmpty(typeList.get(0).getCode())) {
            return;
        }
        typeList.get(0).setSelect(true);
        // The answered step collapses unless it is the last one, since no next step would open in
        // its place.
        en.setExpand(position == dataList.size() - 1);
        // The row is bound again so it shows the selected, collapsed state before the next step
        // opens.
        onBindViewHolder(holder, position);
        onStepAnswered(position);
    }

    private void onStepAnswered(int position) {
        // This guard stops an out-of-range position, such as RecyclerView's NO_POSITION of -1.
        if (position < 0 || position >= dataList.size()) return;
        int next = position + 1;
        // With 3 steps, answering step 0 makes step 1 visible and expanded. Answering step 2 opens
        // nothing and only notifies the listener.
        if (next < dataList.size()) {
            TransferInfoEn nextEn = dataList.get(next);
            nextEn.setVisible(true);
            nextEn.setExpand(true);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemSelectClick(dataList.get(position), position);
        }
    }

    private void reopenStep(int position) {
        if (position < 0 || position >= dataList.size()) return;
        // Exactly one step stays expanded. With 4 steps, tapping index 2 gives the flags false,
        // false, true, false.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setExpand(i == position);
        }
        // A full refresh is used because any row's expand flag may have changed.
        notifyDataSetChanged();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemRecycleTransferExpandViewBinding binding;

        ViewHolder(@NonNull ItemRecycleTransferExpandViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
