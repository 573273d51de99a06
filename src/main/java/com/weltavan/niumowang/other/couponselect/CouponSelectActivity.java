/*
 * Coupon selection screen, routed as coupon_chose, that shows a usable list, an unusable list, an
 * empty-result panel, a no-coupon row and a text field with an add button. The activity only binds
 * views and forwards events. CouponSelectPresenter supplies the list adapters, toggles the
 * no-coupon row, reports empty results and resets the field. In return it receives clicks on the
 * no-coupon row and the add button. Views are looked up in initView, so every view callback here
 * relies on initView having run before the presenter calls it.
 */
package com.weltavan.niumowang.other.couponselect;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.couponselect.vm.CouponSelectPresenter;
import com.weltavan.niumowang.other.couponselect.vm.ICouponSelectView;

@Route("coupon_chose")
public class CouponSelectActivity extends NMWActivity<CouponSelectPresenter> implements ICouponSelectView {
    /**
     * These view fields are null until initView assigns them.
     */
    RecyclerView usableRecyclerView;
    RecyclerView unusableRecyclerView;
    TextView useNoCouponTv;
    View couponTypeSplitLine;
    View resultView;
    private EditText mAddCouponEditText;
    private TextView mAddCouponBtn;

    @Override
    protected CouponSelectPresenter createPresenter() {
        return new CouponSelectPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the view lookups happen in initView.
        setContentView(R.layout.other_activity_coupon_select);
    }

    @Override
    public void setUsableListAdapter(RecyclerView.Adapter adapter) {
        // Getting a usable list hides the empty panel and shows the no-coupon row in its
        // unselected state.
        resultView.setVisibility(View.GONE);
        setUseNoCouponStatus(true, false);
        usableRecyclerView.setAdapter(adapter);
        usableRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUnusableListAdapter(RecyclerView.Adapter adapter) {
        unusableRecyclerView.setAdapter(adapter);
        unusableRecyclerView.setVisibility(View.VISIBLE);
        // The split line is shown only together with the unusable list.
        couponTypeSplitLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void init() {
        // Hands the launch Intent to the presenter so it can read the screen's inputs.
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initView() {
        usableRecyclerView = findViewById(R.id.usable_recyclerView);
        unusableRecyclerView = findViewById(R.id.unusable_recyclerView);
        couponTypeSplitLine = findViewById(R.id.coupon_type_split_line);
        useNoCouponTv = findViewById(R.id.use_no_coupon_tv);
        useNoCouponTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported to the AppLog tracker before the presenter handles it.
                Tracker.onClick(view);
                ((CouponSelectPresenter) nmwPresenter).useNoCoupon();
            }
        });
        LinearLayoutManager usableManager = new LinearLayoutManager(this);
        usableRecyclerView.setLayoutManager(usableManager);
        LinearLayoutManager unusableManager = new LinearLayoutManager(this);
        unusableRecyclerView.setLayoutManager(unusableManager);
        SwipeRefreshLayout pullView = findViewById(R.id.pullrefreshLayout);
        // The presenter takes control of pull-to-refresh.
        nmwPresenter.initSwipeRefreshLayout(pullView);
        resultView = findViewById(R.id.emptyLayout);
        ImageView resultViewImage = resultView.findViewById(R.id.result_image);
        // The empty panel's image is fixed once here, while its message is set later by
        // displayNoCouponInfo.
        resultViewImage.setImageResource(R.drawable.other_coupon_no_result);
        mAddCouponEditText = findViewById(R.id.coupon_edit);
        mAddCouponBtn = findViewById(R.id.add_coupon);
        mAddCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                ((CouponSelectPresenter) nmwPresenter).addCoupon(mAddCouponEditText.getText().toString());
            }
        });
    }

    @Override
    public void resetCouponEdit() {
        // Clears the add-coupon field when the presenter asks for it.
        mAddCouponEditText.setText("");
    }

    @Override
    public void setUseNoCouponStatus(boolean visiable, boolean isSelected) {
        // Visibility and selection are independent: isSelected only swaps the right-hand drawable
        // between the selected and unselected icons.
        useNoCouponTv.setVisibility(visiable ? View.VISIBLE : View.GONE);
        if (isSelected) {
            useNoCouponTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.other_coupon_selected), null);
        } else {
            useNoCouponTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.other_coupon_unselected), null);
        }
    }

    @Override
    public void initData() {
        // Starts the presenter's coupon load, which later fills the lists or the empty panel.
        nmwPresenter.loadingData();
    }


    @Override
    public void displayNoCouponInfo(String msg) {
        ((TextView) findViewById(R.id.result_message)).setText(msg);
        // Shows the empty panel with the message and hides the usable list, leaving the unusable
        // list's visibility unchanged.
        resultView.setVisibility(View.VISIBLE);
        usableRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        // Tracking screen identifier for this page.
        return MTLScreenTrackEnum.COUPON_CHOOSE;
    }

}
