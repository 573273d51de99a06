/*
 * Bottom dialog that lists three service guarantees. onCreate builds two fixed lists, a default
 * one and an organizer one, along with a recycler adapter that makes a PromiseItemViewHolder for
 * each row. showPromise chooses one list from the stock status code and then shows the dialog.
 * onResume hands the chosen list to the adapter. The two lists differ only in the delivery text of
 * the third item.
 */
package com.weltavan.niumowang.show.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.base.NMWDividerItemDecoration;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.util.RecyclerViewUtils;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.data.ShowCodes;
import com.weltavan.niumowang.show.data.model.PromiseItem;
import com.weltavan.niumowang.show.presenter.viewholder.PromiseItemViewHolder;
import com.jaltebex.android.baseapp.presenter.adapter.ViewHolderRecyclerAdapter;
import com.jaltebex.android.baseapp.presenter.viewholder.IRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShowPromiseDialog extends NMWDialogFragment {

    public static final String TAG = ShowPromiseDialog.class.getSimpleName();

    RecyclerView promiseList;
    ViewHolderRecyclerAdapter<PromiseItem, PromiseItemViewHolder> adapter;
    NMWDividerItemDecoration divider;

    View rootView;

    /**
     * Set by showPromise and null until then. The adapter gets it in onResume.
     */
    List<PromiseItem> currentItems;

    /**
     * Kept only as a record of the last status passed to showPromise. The list choice is made
     * there.
     */
    TypeEn promiseStatus;

    List<PromiseItem> defaultPromises = new ArrayList<>();
    List<PromiseItem> organizerPromises = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_ShowSeatBuyTheme);

        // Clearing before refilling keeps a repeated onCreate on the same instance from
        // duplicating rows.
        defaultPromises.clear();
        organizerPromises.clear();
        defaultPromises.add(new PromiseItem("100%真票", "票品均经平台鉴定，100%保证真票"));
        defaultPromises.add(new PromiseItem("保证有票", "如卖家缺票平台负责解决，无票赔付"));
        defaultPromises.add(new PromiseItem("闪电配送", "一经出售，闪电发货，支持现场取票"));

        organizerPromises.add(new PromiseItem("100%真票", "票品均经平台鉴定，100%保证真票"));
        organizerPromises.add(new PromiseItem("保证有票", "如卖家缺票平台负责解决，无票赔付"));
        organizerPromises.add(new PromiseItem("闪电配送", "一经出售，主办方开票后第一时间发货"));

        // Built before any view exists, while currentItems may still be null. The real list
        // reaches the adapter in onResume.
        adapter = new ViewHolderRecyclerAdapter<PromiseItem, PromiseItemViewHolder>(currentItems, new ViewHolderRecyclerAdapter.ICreateViewHolder() {
            @Override
            public IRecyclerViewHolder createViewHolder() {
                return newPromiseHolder();
            }

            public IRecyclerViewHolder<PromiseItem> newPromiseHolder() {
                // Each row inflates its own layout from the dialog's current context.
                return new PromiseItemViewHolder(getContext());
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.show_dialog_show_promise, null);

        promiseList = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }

        rootView.findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        promiseList.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext()));
        divider = new NMWDividerItemDecoration(getContext(), 1);
        // Dividers are drawn between rows but not after the last one.
        divider.setDrawLastDivider(false);
        promiseList.addItemDecoration(divider);
        promiseList.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the data on every resume, so the rows match the list picked by the latest
        // showPromise call.
        if (adapter != null) {
            adapter.setDatas(currentItems);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width, content height, anchored to the bottom, applied once the dialog window
        // exists.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public void showPromise(FragmentManager fragmentMananger, TypeEn promiseStatus) {
        // A call made while the dialog is already showing is ignored, so the fragment is never
        // added twice. The status passed in that call is dropped.
        if (isAdded() && isVisible()) {
            LogUtils.d(TAG, "fragment is added");
            return;
        }

        this.promiseStatus = promiseStatus;
        // Only a non-null status whose code equals the IN_STOCK code selects the default list. A
        // null status or any other code selects the organizer list.
        if (promiseStatus == null || promiseStatus.code != ShowCodes.IN_STOCK.code) {
            currentItems = organizerPromises;
        } else {
            currentItems = defaultPromises;
        }

        // The tag string has the same value as TAG, the class's simple name.
        super.show(fragmentMananger, "ShowPromiseDialog");
    }
}
