/*
 * Shows a fixed list of bank names in a RecyclerView. Tapping a row reports the name in two ways:
 * it posts a MessageEvent on the default EventBus and returns it to the caller under the "data"
 * extra with RESULT_OK. The screen then finishes. No presenter is created, and the whole list is
 * built in initData from constants.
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
import com.weltavan.niumowang.app.event.MessageEvent;
import com.weltavan.niumowang.transfer.R;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择银行
 */
@Route("choose_bank_name")
public class SelectBankActivity extends NMWActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_activity_select_bank);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen needs no presenter, since its only data is the constant list below.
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
        // Eleven hard-coded names, shown in this order; changing the list changes both the rows
        // and the values that are returned.
        List<String> bankList = Arrays.asList("工商银行", "农业银行", "邮政储蓄银行", "建设银行", "招商银行", "中国银行", "交通银行", "浦发银行", "广发银行", "平安银行", "兴业银行");
        BaseBothEndRecyclerViewAdapter mRecyclerAdapter = new NMWSingleTypeRecyclerAdapter<>(this, bankList, new ICreateViewHolder<IRecyclerViewHolder<String>>() {
            @Override
            public IRecyclerViewHolder<String> createViewHolder() {
                return new ItemViewHolder(SelectBankActivity.this);
            }
        });
        mRecyclerAdapter.removeFooterView();
        // Vertical dividers to match the vertical LinearLayoutManager set on the next lines.
        NMWDividerItemDecoration mItemDecoration = new NMWDividerItemDecoration(this, LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(mItemDecoration);
        mRecyclerView.setAdapter(mRecyclerAdapter);
    }

    /**
     * A non-static inner class, so the click handler can call the activity's setResult and finish
     * directly.
     */
    class ItemViewHolder extends IRecyclerViewHolder<String> {

        TextView textView;

        public ItemViewHolder(Context context) {
            super(LayoutInflater.from(context).inflate(R.layout.transfer_bank_item, null));
            // MATCH_PARENT width and WRAP_CONTENT height are set here because inflating with a
            // null parent drops the root layout params.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            textView = (TextView) findViewById(R.id.text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    Intent mIntent = new Intent();
                    // The event is posted before the result is set. Listeners on the EventBus
                    // therefore get the name even when the caller does not read the activity
                    // result.
                    chooseBankSuccess(data);
                    // The caller reads the chosen name back from the "data" extra.
                    mIntent.putExtra("data", data);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            });
        }

        @Override
        public void onBindViewData(String item, int position) {
            textView.setText(item);
        }

        /**
         * Subscribers tell this event apart by its "event_choose_bank_name" key, and its result
         * flag is always true because it is sent only after a tap.
         */
        public void chooseBankSuccess(String bankName) {
            MessageEvent messageEvent = new MessageEvent("event_choose_bank_name");
            messageEvent.setBankName(bankName);
            messageEvent.setResult(true);
            EventBus.getDefault().post(messageEvent);

        }
    }
}
