/*
 * RecyclerView adapter that lists the option Types of one TransferInfoEn inside ExpandView. Every
 * row uses the same view type: an editable input when the entity is marked as input, otherwise a
 * tappable text choice. Tapping a text row makes it the only selected Type, refreshes the list and
 * reports the Type. An input row writes the trimmed typed text into its Type's desc and code, and
 * reports the Type on the keyboard's Next action. The rows edit the same Type objects the entity
 * holds, so the owner sees these changes without copying anything back.
 */
package com.weltavan.niumowang.transfer.widgets.expand;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.transfer.databinding.ItemRecycleTransferInnerInputBinding;
import com.weltavan.niumowang.transfer.databinding.ItemRecycleTransferInnerTextBinding;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;

import java.util.ArrayList;
import java.util.List;

public class TransferInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_INPUT = 1;

    /**
     * Placeholder tag used by getEditTextTag when a description is null or empty.
     */
    private static final String DEFAULT_EDIT_TEXT_TAG = "  ";

    /**
     * Holds the entity's own Type references, not copies, so setSelect, setDesc and setCode write
     * through to the entity.
     */
    private final List<TransferInfoEn.Type> mDataList = new ArrayList<>();
    @Nullable
    private TransferInnerAdapter.OnItemClickListener onItemClickListener;
    private TransferInfoEn transfer;

    public interface OnItemClickListener {
        void onItemClick(TransferInfoEn.Type type);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_INPUT) {
            return new InputHolder(ItemRecycleTransferInnerInputBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new TextHolder(ItemRecycleTransferInnerTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This local Type shadows the transfer field; the listeners below capture it per row.
        final TransferInfoEn.Type transfer = mDataList.get(position);

        if (holder instanceof InputHolder) {
            InputHolder vh = (InputHolder) holder;
            // The old watcher is removed before setText. Otherwise setText would fire it, and a
            // recycled holder would write the new row's text into the previous row's Type.
            if (vh.watcher != null) {
                vh.binding.etInput.removeTextChangedListener(vh.watcher);
            }
            vh.binding.etInput.setText(transfer.getCode());
            // The tag mirrors the description, and the watcher keeps it in step after each edit.
            vh.binding.etInput.setTag(getEditTextTag(transfer.getDesc()));
            vh.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    // The text is trimmed before it is stored, so "  abc " saves "abc" as both
                    // desc and code.
                    String desc = s.toString().trim();
                    transfer.setDesc(desc);
                    transfer.setCode(desc);
                    vh.binding.etInput.setTag(getEditTextTag(desc));
                }
            };
            vh.binding.etInput.addTextChangedListener(vh.watcher);
            // Replaced on each bind, so the action always refers to the Type bound last.
            vh.binding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only IME_ACTION_NEXT is consumed; any other action returns false and gets
                    // the default handling.
                    if (onItemClickListener != null && actionId == EditorInfo.IME_ACTION_NEXT) {
                        onItemClickListener.onItemClick(transfer);
                        String desc = v.getText().toString().trim();
                        transfer.setDesc(desc);
                        transfer.setCode(desc);
                        v.clearFocus();
                        return true;
                    }
                    return false;
                }
            });

        } else {
            TextHolder vh = (TextHolder) holder;
            vh.binding.getRoot().setText(transfer.getDesc());
            vh.binding.getRoot().setSelected(transfer.isSelect());
            vh.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // With no listener set, a tap changes no selection at all.
                    if (onItemClickListener != null && NMWViewUtils.clickEnable()) {
                        // Clears every other row's flag so only the tapped Type stays selected.
                        // notifyDataSetChanged then rebinds the rows so their selected state
                        // redraws.
                        for (TransferInfoEn.Type t : mDataList) {
                            t.setSelect(transfer == t);
                        }
                        notifyDataSetChanged();
                        onItemClickListener.onItemClick(transfer);
                    }
                }
            });

        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so both null and "" map to the placeholder.
     */
    public static String getEditTextTag(String desc){
        if (!TextUtils.isEmpty(desc)){
            return desc;
        }else {
            return DEFAULT_EDIT_TEXT_TAG;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Does not depend on position: a null entity or a non-input entity gives text rows
        // throughout.
        if (transfer != null && transfer.isInput()) {
            return VIEW_TYPE_INPUT;
        } else {
            return VIEW_TYPE_TEXT;
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Cleared first, so a null entity or an empty type list leaves zero rows.
     */
    public void setData(TransferInfoEn transfer) {
        mDataList.clear();
        this.transfer = transfer;
        if (transfer!=null && ArrayUtils.isNotEmpty(transfer.getTypeList())) {
            mDataList.addAll(transfer.getTypeList());
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable TransferInnerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        ItemRecycleTransferInnerTextBinding binding;

        public TextHolder(@NonNull ItemRecycleTransferInnerTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    static class InputHolder extends RecyclerView.ViewHolder {

        ItemRecycleTransferInnerInputBinding binding;
        /**
         * Kept on the holder so the next bind can detach it before reusing the EditText.
         */
        TextWatcher watcher;

        public InputHolder(@NonNull ItemRecycleTransferInnerInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
