/*
 * Lists the ticket types that VoucherPresenter.gotoSelectTicketType passes in a TicketTypeBundle
 * under "ticketTypeList", one row per type showing its description. Tapping a row returns that
 * type as a Serializable "ticketType" extra with RESULT_OK and closes the screen. It reuses the
 * bank-selection layout and row view, and it creates no presenter.
 */
package com.weltavan.niumowang.transfer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.annotation.Route;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.NMWDividerItemDecoration;
import com.weltavan.niumowang.app.base.adapter.NMWSingleTypeRecyclerAdapter;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;
import com.weltavan.niumowang.transfer.entity.internal.TicketTypeBundle;

import java.io.Serializable;

/**
 * 选择票类型
 */
@Route("transfer_eticket_type")
public class SelectTicketTypeActivity extends NMWActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the bank-selection layout, which provides the recyclerView id read in initData.
        setContentView(R.layout.transfer_activity_select_bank);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        TicketTypeBundle typeBundle = (TicketTypeBundle) getIntent().getSerializableExtra("ticketTypeList");
        // Without the bundle the method returns before an adapter is set, so the list stays empty.
        if (typeBundle == null) {
            return;
        }
        // The adapter is fed the bundle's types list directly, so rows appear in the order the
        // presenter supplied.
        BaseBothEndRecyclerViewAdapter mRecyclerAdapter = new NMWSingleTypeRecyclerAdapter<>(this,
                typeBundle.types, new ICreateViewHolder<IRecyclerViewHolder<TransferInfoEn.Type>>() {
            @Override
            public IRecyclerViewHolder<TransferInfoEn.Type> createViewHolder() {
                return new ItemViewHolder(SelectTicketTypeActivity.this);
            }
        });
        mRecyclerAdapter.removeFooterView();
        NMWDividerItemDecoration mItemDecoration = new NMWDividerItemDecoration(this, LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(mItemDecoration);
        mRecyclerView.setAdapter(mRecyclerAdapter);
    }

    class ItemViewHolder extends IRecyclerViewHolder<TransferInfoEn.Type> {

        TextView textView;

        public ItemViewHolder(Context context) {
            super(LayoutInflater.from(context).inflate(R.layout.transfer_bank_item, null));
            // Restores full-width rows, because inflating with a null parent drops the root layout
            // params.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            textView = (TextView) findViewById(R.id.text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    Intent mIntent = new Intent();
                    // The cast selects the Serializable overload of putExtra. The caller reads the
                    // value back by the "ticketType" key.
                    mIntent.putExtra("ticketType", (Serializable) data);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            });
        }

        @Override
        public void onBindViewData(TransferInfoEn.Type item, int position) {
            // Each row shows only the type's description, while the whole type object is what a
            // tap returns.
            textView.setText(item.getDesc());
        }
    }
}
