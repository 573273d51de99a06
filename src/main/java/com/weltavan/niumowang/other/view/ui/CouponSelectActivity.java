/*
 * Lets the user pick a coupon from a usable list, see the unusable ones below a split line, choose
 * "no coupon", or add one by code. The presenter reads the intent, loads the data, and decides
 * what to show through the view callbacks. It either hands over adapters, which reveal the lists,
 * or calls displayNoCouponInfo for the empty state. A loading dialog is created lazily and reused.
 */
package com.weltavan.niumowang.other.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.view.CouponSelectView;
import com.weltavan.niumowang.other.couponselect.vm.CouponSelectPresenter;

@Route("coupon_chose")
public class CouponSelectActivity extends NMWActivity<CouponSelectPresenter> implements CouponSelectView {

    /**
     * View references are assigned in initView; loadingDialog stays null until showLoadingDialog
     * is first called.
     */
    RecyclerView usableList;
    RecyclerView unusableList;
    View typeSplitLine;
    View emptyLayout;
    TextView useNoCouponView;
    private EditText couponEditText;
    private TextView addCouponView;
    NMWLoadingDialog loadingDialog;

    @Override
    protected CouponSelectPresenter createPresenter() {
        return new CouponSelectPresenter(this);
    }

    @Override
    public void dismissLoadingDialog() {
        // The null check covers a dismiss that arrives before any dialog was shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void displayNoCouponInfo(String noCouponInfo) {
        TextView resultMessage = findViewById(R.id.result_message);
        resultMessage.setText(noCouponInfo);
        emptyLayout.setVisibility(View.VISIBLE);
        usableList.setVisibility(View.GONE);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.COUPON_CHOOSE;
    }

    @Override
    public void init() {
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void initView() {
        usableList = findViewById(R.id.usable_recyclerView);
        unusableList = findViewById(R.id.unusable_recyclerView);
        typeSplitLine = findViewById(R.id.coupon_type_split_line);
        useNoCouponView = findViewById(R.id.use_no_coupon_tv);
        useNoCouponView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nmwPresenter.useNoCoupon();
            }
        });

        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        usableList.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        unusableList.setLayoutManager(layoutManager2);
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.pullrefreshLayout);
        nmwPresenter.initSwipeRefreshLayout(swipeRefreshLayout);
        emptyLayout = findViewById(R.id.emptyLayout);
        ImageView resultImage = emptyLayout.findViewById(R.id.result_image);
        // The shared empty layout gets the coupon-specific image here, and its message is filled
        // later in displayNoCouponInfo.
        resultImage.setImageResource(R.drawable.other_coupon_no_result);

        couponEditText = findViewById(R.id.coupon_edit);
        addCouponView = findViewById(R.id.add_coupon);
        addCouponView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nmwPresenter.addCoupon(couponEditText.getText().toString());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_activity_coupon_select);
    }

    @Override
    public void resetCouponEdit() {
        couponEditText.setText("");
    }

    @Override
    public void setUnusableListAdapter(RecyclerView.Adapter adapter) {
        unusableList.setAdapter(adapter);
        // The split line appears only once there is an unusable list to separate.
        unusableList.setVisibility(View.VISIBLE);
        typeSplitLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUsableListAdapter(RecyclerView.Adapter adapter) {
        // Having usable coupons hides the empty state and shows the "no coupon" option, unselected
        // by default.
        emptyLayout.setVisibility(View.GONE);
        setUseNoCouponStatus(true, false);
        usableList.setAdapter(adapter);
        usableList.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUseNoCouponStatus(boolean visible, boolean select) {
        // When hidden, the option uses GONE and frees its space. Selection is shown only by the
        // right-hand drawable.
        useNoCouponView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (select) {
            useNoCouponView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.other_coupon_selected), null);
        } else {
            useNoCouponView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.other_coupon_unselected), null);
        }
    }

    @Override
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new NMWLoadingDialog();
        }
        // Show is called on the same instance each time.
        loadingDialog.show(getSupportFragmentManager());
    }
}
