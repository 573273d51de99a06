/*
 * Compound view that inflates a ticket-fulfillment layout into itself and exposes one setter per
 * section. Each setter shows its section and fills in the text when given a non-empty value, and
 * hides the section otherwise. The setters can therefore be called in any order and called again
 * as the data changes. isAllGone lets a parent hide the whole block when every section ended up
 * hidden. Views are looked up once during construction and reused by the setters.
 */
package com.weltavan.niumowang.app.ui.wrapper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weltavan.niumowang.app.R;

import java.util.List;

public class OrderFulfillmentInfoWrapper extends LinearLayout {
    private LinearLayout mLlAudienceNames;
    private LinearLayout mLlBindingTimeliness;
    private LinearLayout mLlEntryPhone;
    private LinearLayout mLlTicketInfo;
    private LinearLayout mLlNeedAttention;
    private LinearLayout mLlTicketSource;
    private TextView mTvAudience;
    private TextView mTvBindingTimeliness;
    private TextView mTvEntryPhone;
    private TextView mTvReceiveAccount;
    private TextView mTvEntryInstructions;
    private TextView mTvNeedingAttention;
    private View mDividerTicketInfo;

    /**
     * This is the only constructor, so the view is built from XML or with an explicit attribute
     * set.
     */
    public OrderFulfillmentInfoWrapper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated views directly under this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.order_item_ticket_info, this);

        mLlAudienceNames = findViewById(R.id.audience_info_ll);
        mTvAudience = findViewById(R.id.audience_tv);
        mLlBindingTimeliness = findViewById(R.id.binding_timeliness_ll);
        mTvBindingTimeliness = findViewById(R.id.binding_timeliness_tv);
        mLlEntryPhone = findViewById(R.id.entry_phone_ll);
        mTvEntryPhone = findViewById(R.id.entry_phone_tv);
        mLlTicketInfo = findViewById(R.id.ticket_info_ll);
        mLlTicketSource = findViewById(R.id.ticket_source_ll);
        mTvReceiveAccount = findViewById(R.id.receive_account_tv);
        mDividerTicketInfo = findViewById(R.id.ticket_info_divider);
        mTvEntryInstructions = findViewById(R.id.entry_instructions_tv);
        mLlNeedAttention = findViewById(R.id.need_attention_ll);
        mTvNeedingAttention = findViewById(R.id.needing_attention_tv);

    }

    /**
     * Checks the five top-level sections and does not consult the ticket-source row or the
     * entry-instruction text. Before any setter runs, the answer depends on the layout's initial
     * visibilities.
     */
    public boolean isAllGone() {
        return mLlAudienceNames.getVisibility() == GONE
                && mLlBindingTimeliness.getVisibility() == GONE
                && mLlEntryPhone.getVisibility() == GONE
                && mLlTicketInfo.getVisibility() == GONE
                && mLlNeedAttention.getVisibility() == GONE;
    }

    public void setAudienceNames(List<String> audienceNames) {
        if (audienceNames != null && !audienceNames.isEmpty()) {
            mLlAudienceNames.setVisibility(VISIBLE);
            StringBuilder audienceNameBuilder = new StringBuilder();
            for (String audienceName : audienceNames) {
                audienceNameBuilder.append(audienceName).append(",");
            }
            // Each name is followed by a comma, so the last character is dropped: ["A", "B"]
            // builds "A,B," and shows "A,B". The list is non-empty here, so the length is at least
            // one.
            String audiences = audienceNameBuilder.substring(0, audienceNameBuilder.length() - 1);
            mTvAudience.setText(audiences);
        } else {
            mLlAudienceNames.setVisibility(GONE);
        }
    }

    public void setBindingTimeliness(String bindingTimeliness) {
        if (!TextUtils.isEmpty(bindingTimeliness)) {
            mLlBindingTimeliness.setVisibility(VISIBLE);
            mTvBindingTimeliness.setText(bindingTimeliness);
        } else {
            mLlBindingTimeliness.setVisibility(GONE);
        }
    }

    public void setEntryPhone(String entryPhone) {
        if (!TextUtils.isEmpty(entryPhone)) {
            mLlEntryPhone.setVisibility(VISIBLE);
            mTvEntryPhone.setText(entryPhone);
        } else {
            mLlEntryPhone.setVisibility(GONE);
        }
    }

    public void setNeedingAttention(String attention) {
        if (!TextUtils.isEmpty(attention)) {
            mLlNeedAttention.setVisibility(VISIBLE);
            mTvNeedingAttention.setText(attention);
        } else {
            mLlNeedAttention.setVisibility(GONE);
        }
    }

    public void setTicketSource(String fulfillmentType, String fulfillmentTypeName, String fulfillmentAddress, String entryInstructions) {
        // The whole ticket block is hidden only when both type and instructions are empty. The
        // inner rows are then left as they were after the previous call.
        if (TextUtils.isEmpty(fulfillmentType) && TextUtils.isEmpty(entryInstructions)) {
            mLlTicketInfo.setVisibility(GONE);
            return;
        }
        mLlTicketInfo.setVisibility(VISIBLE);

        if (!TextUtils.isEmpty(fulfillmentType)) {
            mLlTicketSource.setVisibility(VISIBLE);
            // The row shows fulfillmentAddress; a non-empty type only decides whether the row
            // appears.
            mTvReceiveAccount.setText(fulfillmentAddress);
        } else {
            mLlTicketSource.setVisibility(GONE);
            // Also hidden here, so a divider left visible by a previous call does not stay.
            mDividerTicketInfo.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(entryInstructions)) {
            mTvEntryInstructions.setVisibility(VISIBLE);
            mTvEntryInstructions.setText(entryInstructions);
            // The divider appears only when both the source row and the instructions are showing,
            // e.g. type "A" with instructions "x". Type "A" with empty instructions hides it in
            // the else branch.
            if (!(fulfillmentType == null || fulfillmentType.isEmpty())) {
                mDividerTicketInfo.setVisibility(VISIBLE);
            }
        } else {
            mTvEntryInstructions.setVisibility(GONE);
            mDividerTicketInfo.setVisibility(GONE);
        }
    }

}
