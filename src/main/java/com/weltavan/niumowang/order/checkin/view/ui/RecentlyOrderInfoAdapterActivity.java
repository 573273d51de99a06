/*
 * Routed host activity that picks its first fragment from the intent's entry type and serialized
 * order, drawing edge to edge under a transparent status bar. Fragment adds go through a
 * TransactionDelegate bound to this activity. For on-site help it also stores the order id in
 * Helper's shared static field, which later fragments read. A tap that reaches the bare content
 * frame closes the activity with a push-up exit animation.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.dialog.prioritydialog.PriorityDialogActivity;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.help.base.ISupportActivity;
import com.weltavan.niumowang.order.help.base.TransactionDelegate;
import com.weltavan.niumowang.order.help.view.ui.OnSiteHelpFragment;
import com.weltavan.niumowang.order.helper.Helper;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

@Route(value = "recentlyOrderInfoAdapter")
public class RecentlyOrderInfoAdapterActivity extends PriorityDialogActivity implements ISupportActivity {
    public boolean isComingSoon = false;

    private TransactionDelegate mTransactionDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_code);

        // Clearing the translucent flag lets the transparent status bar color take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        FrameLayout mContentLl = findViewById(R.id.contentFl);
        // Lays the content out behind the status bar. The inset listener below then moves it back
        // down.
        mContentLl.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        ViewCompat.setOnApplyWindowInsetsListener(mContentLl, (v, insets) -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
            // Sets the top margin to the status bar height, so content starts just below it while
            // the bar stays transparent.
            layoutParams.topMargin = insets.getSystemWindowInsetTop();
            return insets;
        });
        // Must exist before initView, because addFragmentWithAnimation delegates to it.
        mTransactionDelegate = new TransactionDelegate(this);
        initView();
    }

    @Override
    public String getFragmentTag() {
        return "RecentlyOrderInfoAdapterActivity";
    }

    public void initView() {
        Intent intent = getIntent();
        // A missing extra reads as 0, which matches no case, so no fragment is added.
        int fromType = intent.getIntExtra("orderEntryType", 0);
        OrderEn orderEn = (OrderEn) intent.getSerializableExtra("order");

        switch (fromType) {
            case 2:
                // An absent order stores an empty id rather than null in the shared field.
                String orderId = orderEn == null ? "" : orderEn.getOrderOID();
                Helper.comingSoonOrderId = orderId;
                addFragmentWithAnimation("OnSiteHelpFragment", OnSiteHelpFragment.getArguments(orderEn));
                break;
            case 6:
                isComingSoon = false;
                addFragmentWithAnimation("TicketListFragment", TicketListFragment.getArguments(orderEn));
                break;
            // Unknown entry types leave only the empty frame, which a tap dismisses.
            default:
                break;
        }

        // Only taps that reach the frame itself close the activity. Fragment content above it
        // takes its own clicks.
        findViewById(R.id.contentFl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                finish();
            }
        });
    }

    public void addFragmentWithAnimation(@NonNull String fragmentTag, @Nullable Bundle bundle) {
        mTransactionDelegate.addFragmentWithAnimation(fragmentTag, bundle);
    }

    @Override
    public void finish(){
        super.finish();
        // No enter animation for the screen underneath, and a push-up animation for this one as it
        // leaves.
        overridePendingTransition(0, mf.common.res.R.anim.common_dialog_push_up_out);
    }

}
