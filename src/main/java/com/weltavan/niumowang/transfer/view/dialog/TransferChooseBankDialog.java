/*
 * Shows a bottom sheet listing the user's bank cards, fetched from the server, and reports the
 * tapped card to a caller-supplied DialogCallback. onCreate starts the fetch and subscribes to the
 * EventBus. onDestroy cancels outstanding requests on the shared MFHttpNet and unsubscribes, so
 * the two must stay paired. Each successful fetch replaces bankItemList, and the RecyclerView
 * adapter re-reads that list. The add and edit buttons open the bank edit screen, and an
 * EmitNativeEvent named event_choose_bank starts a fresh fetch.
 */
package com.weltavan.niumowang.transfer.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.route.react.MF2ReactUtil;
import com.weltavan.module.third.eventbus.react.EmitNativeEvent;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.transfer.common.data.api.TransferOrderApi;

import java.util.ArrayList;

import mf.common.res.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferChooseBankDialog extends NMWDialogFragment {
    RecyclerView detailRecyclerView;
    BankItemAdapter adapter;
    /**
     * Replaced wholesale by each successful fetch. It becomes null if the response body is null,
     * and the adapter treats null as an empty list.
     */
    private ArrayList<BankEn> bankItemList=new ArrayList<>();
    private DialogCallback callback;
    /**
     * One instance per dialog, so onDestroy can cancel every request this dialog started.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog_CommonTheme);
        // The fetch starts before any view exists, so the request runs while the view is being
        // built.
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        httpNet.cancelAll();
        // Matches the register call in onCreate; without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        getBankList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background show at the screen
        // edges.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(com.weltavan.niumowang.transfer.R.layout.transfer_choose_bank_dialog, container);
        view.findViewById(com.weltavan.niumowang.transfer.R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });
        view.findViewById(com.weltavan.niumowang.transfer.R.id.addBank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Passing null opens the edit screen for a new card. The dialog stays open, and
                // its list is fetched again when an event_choose_bank event arrives.
                MF2ReactUtil.INSTANCE.toBankEdit(null, getContext());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        detailRecyclerView = view.findViewById(com.weltavan.niumowang.transfer.R.id.price_detail_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        detailRecyclerView.setLayoutManager(layoutManager);
        adapter = new BankItemAdapter();
        detailRecyclerView.setAdapter(adapter);
    }


    public void show(FragmentManager fragmentManager, DialogCallback callback) {
        this.callback = callback;
        show(fragmentManager, "TransferChooseBankDialog");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the window to full width with wrapped height and pins it to the bottom; a tap
        // outside or back dismisses it.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each call issues a new request. On success the returned list is swapped in and every row is
     * refreshed with notifyDataSetChanged. On failure the server message is shown as a toast after
     * the listener's default handling.
     */
    private void getBankList() {
        TransferOrderApi.INSTANCE.transferBankList(
                httpNet,
                new MFRespListener<ArrayList<BankEn>>() {
                    @Override
                    public void onSuccess(@Nullable ArrayList<BankEn> bankEns) throws Throwable {
                        bankItemList = bankEns;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int code, @Nullable String msg, @Nullable Throwable throwable) throws Throwable {
                        super.onFailure(code, msg, throwable);
                        LuxToast.INSTANCE.showToast(msg);
                    }
                }
        );
    }

    /**
     * Delivered on the main thread, so the refetch starts from the UI thread. Null events are
     * ignored, and only the event_choose_bank name acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmitNativeEvent nativeEvent) {
        if (nativeEvent == null) {
            return;
        }

        if ("event_choose_bank".equals(nativeEvent.getEventName())) {
            // 刷新列表数据
            getBankList();
        }
    }

    /**
     * Reads the outer bankItemList on every call, so swapping the list reference and calling
     * notifyDataSetChanged is enough to show new data.
     */
    private class BankItemAdapter extends RecyclerView.Adapter<BankItemViewHolder> {

        @Override
        public BankItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(com.weltavan.niumowang.transfer.R.layout.transfer_choose_bank_item, parent, false);
            return new BankItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BankItemViewHolder holder, int position) {
            holder.bindData(bankItemList.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return bankItemList == null ? 0 : bankItemList.size();
        }
    }

    private class BankItemViewHolder extends RecyclerView.ViewHolder {
        TextView bankNameTv;
        TextView bankIdTv;
        View defaultTag;
        View bankEditBtn;

        public BankItemViewHolder(View itemView) {
            super(itemView);
            bankNameTv = (TextView) itemView.findViewById(com.weltavan.niumowang.transfer.R.id.bank_name_tv);
            bankIdTv = (TextView) itemView.findViewById(com.weltavan.niumowang.transfer.R.id.bank_id_tv);
            defaultTag = itemView.findViewById(com.weltavan.niumowang.transfer.R.id.default_tag);
            bankEditBtn = itemView.findViewById(com.weltavan.niumowang.transfer.R.id.bank_edit);
        }

        /**
         * The listeners are rebuilt on each bind, so a recycled holder always acts on the card it
         * now shows and not on an earlier one.
         */
        public void bindData(BankEn bankItem) {

            bankNameTv.setText(bankItem.getBankName());
            bankIdTv.setText(bankItem.getBankCardNo());
            // The default tag appears only when getDefault() is true; for example, a card marked
            // default in the response gets the tag and every other card hides it.
            defaultTag.setVisibility(bankItem.getDefault() ? View.VISIBLE : View.GONE);

            // Tapping either the name or the card number picks the card: the callback, if set,
            // receives it and then the dialog closes.
            bankNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (callback != null) {
                        callback.clickNext(bankItem);
                    }
                    dismiss();
                }
            });
            bankIdTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (callback != null) {
                        callback.clickNext(bankItem);
                    }
                    dismiss();
                }
            });
            // Opens the edit screen for this card without picking it or closing the dialog.
            bankEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    MF2ReactUtil.INSTANCE.toBankEdit(bankItem, getContext());
                }
            });
        }
    }


    /**
     * Called once per pick with the tapped BankEn, before the dialog dismisses.
     */
    public interface DialogCallback {
        void clickNext(BankEn item);
    }
}
