/*
 * A collapsible row that shows a title and, below it, either the chosen option's description
 * (collapsed) or the option list (expanded). setData binds a TransferInfoEn and hands the same
 * entity to the inner adapter. When an option is picked in the adapter, the callback marks the
 * selection on that entity's type list, shows the option's description, collapses the row and
 * reports the row position to the outer listener. A tap on the title reports the tip URL that
 * setData stored in the title's tag.
 */
package com.weltavan.niumowang.transfer.widgets.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.databinding.ItemExpandViewBinding;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;

import java.util.List;

public class ExpandView extends FrameLayout {

    /**
     * One adapter per row; its pick callback is wired once in init, and setData only rebinds its
     * data.
     */
    TransferInnerAdapter adapter = new TransferInnerAdapter();
    /**
     * Stays -1 until setData runs, so an early pick reports -1.
     */
    private int position = -1;
    private boolean isLastPosition = false;
    private TransferInfoEn transfer;
    private ExpandView.OnItemClickListener onItemClickListener;
    private final ItemExpandViewBinding binding;

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onTipsClick(String url);
    }

    public ExpandView(Context context) {
        this(context, null);
    }

    public ExpandView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied;
        // FrameLayout's default params are used when the root is added.
        binding = ItemExpandViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        init();
    }

    private void init() {
        // Both parts stay hidden until setData picks the expanded or collapsed state.
        binding.tvValue.setVisibility(GONE);
        binding.recyclerView.setVisibility(GONE);

        adapter.setOnItemClickListener(type -> {
            if (transfer != null) {
                // After a pick, the entity's expand flag becomes isLastPosition, so a later rebind
                // reopens the list only for the last row.
                transfer.setExpand(isLastPosition);
                for (TransferInfoEn.Type t : transfer.getTypeList()) {
                    // Compared by reference, so exactly the tapped Type ends up selected, even if
                    // two Types have equal fields.
                    t.setSelect(type == t);
                }
            }
            binding.tvValue.setText(type.getDesc());
            collapse();

            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });

        // The tag read here is set in setData; a missing listener or a non-String tag ends the
        // tap.
        binding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (onItemClickListener == null) return;
                Object o = v.getTag();
                if (!(o instanceof String)) return;
                String s = (String) o;
                if (StringUtil.isNotNone(s) && NMWViewUtils.clickEnable()) {
                    onItemClickListener.onTipsClick(s);
                }
            }
        });
    }

    private void collapse() {
        binding.tvValue.setVisibility(VISIBLE);
        binding.recyclerView.setVisibility(GONE);
    }

    void expand() {
        binding.tvValue.setVisibility(GONE);
        binding.recyclerView.setVisibility(VISIBLE);
    }

    public void setData(int position, boolean isLastPosition, @NonNull TransferInfoEn transfer) {
        this.position = position;
        this.transfer = transfer;
        this.isLastPosition = isLastPosition;

        // Set only on the first bind, so rebinding a recycled row keeps the existing layout
        // manager.
        if (binding.recyclerView.getLayoutManager() == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        adapter.setData(transfer);
        binding.tvName.setText(transfer.getTitle());
        String tipUrl = transfer.getTipUrl();
        if (StringUtil.isNotNone(tipUrl)){
            binding.tvName.setTag(tipUrl);
            binding.tvName.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_transfer_info_tips, 0);
        }else {
            binding.tvName.setTag("");
            binding.tvName.setCompoundDrawablesWithIntrinsicBounds(0,0,0, 0);
        }
        binding.recyclerView.setAdapter(adapter);
        // Hides only the inflated content; the ExpandView frame itself stays in the parent's
        // layout.
        binding.getRoot().setVisibility(transfer.isVisible() ? VISIBLE : GONE);

        if (transfer.isExpand()) {
            expand();
        } else {
            collapse();
        }

        // Shows the first selected type, or the only type when the list has one entry. Example:
        // [A, B(selected)] shows B; [A] with nothing selected shows A. If nothing matches, the
        // text from the previous bind is left in place.
        List<TransferInfoEn.Type> typeList = transfer.getTypeList();
        if (ArrayUtils.isNotEmpty(typeList)) {
            for (TransferInfoEn.Type type : typeList) {
                if (type.isSelect()  || typeList.size()==1) {
                    binding.tvValue.setText(type.getDesc());
                    break;
                }
            }
        }
    }

    public void setOnItemClickListener(ExpandView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Redirected to the inner root, so the ExpandView frame itself never gets a click listener.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        binding.getRoot().setOnClickListener(l);

    }
}
