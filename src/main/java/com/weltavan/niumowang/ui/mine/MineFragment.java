/*
 * Shows the logged-in user's name, phone and avatar, and opens the coupon, order and address
 * screens, sending the user to LoginActivity first when nobody is logged in. openEntry takes one
 * of the REQUEST_ codes. When logged out, it starts login for a result under that code. When
 * logged in, it opens the matching screen. A successful login returns through onActivityResult,
 * which refreshes the views and calls openEntry again with the same code, so the entry tapped
 * before login opens after it. refreshUserInfo also runs on each onResume, which keeps the views
 * in step with AppDataManager's login state.
 */
package com.weltavan.niumowang.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavan.niumowang.AppDataManager;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.common.util.AnalyticsTracker;
import com.weltavan.niumowang.entity.UserEn;
import com.weltavan.niumowang.ui.LoginActivity;
import com.weltavan.niumowang.ui.MainActivity;
import com.weltavan.niumowang.ui.NMWFragment;
import com.weltavan.niumowang.ui.buy.OrderActivity;

public class MineFragment extends NMWFragment {

    TextView nameView;

    TextView pointsView;

    ImageView avatarView;

    TextView phoneView;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setLayoutId(R.layout.fragment_mine);
    }

    @Override
    public void prepare() {
        // The host must be a MainActivity or this cast throws. ShowFragment hides the host's
        // action bar in its prepare, so this screen shows it again.
        MainActivity activity = (MainActivity) getActivity();
        activity.getSupportActionBar().show();
    }

    @Override
    public void initViews() {
        nameView = (TextView) findView(R.id.tv_user_name);
        pointsView = (TextView) findView(R.id.tv_user_points);
        avatarView = (ImageView) findView(R.id.iv_avatar);
        phoneView = (TextView) findView(R.id.tv_user_phone);
        findView(R.id.ll_my_coupon).setOnClickListener(new EntryClickListener(this, REQUEST_COUPON));
        findView(R.id.ll_my_order).setOnClickListener(new EntryClickListener(this, REQUEST_ORDER));
        findView(R.id.ll_my_address).setOnClickListener(new EntryClickListener(this, REQUEST_ADDRESS));
        findView(R.id.ll_my_problem).setOnClickListener(new ProfileClickListener(this));
        findView(R.id.ll_my_phone).setOnClickListener(new LoginClickListener(this));
        // Avatar and phone share REQUEST_AVATAR, which after a login only updates the phone text
        // instead of opening a screen.
        avatarView.setOnClickListener(new EntryClickListener(this, REQUEST_AVATAR));
        phoneView.setOnClickListener(new EntryClickListener(this, REQUEST_AVATAR));

    }



    @Override
    public void setupData() {
    }



    /**
     * Request codes for startActivityForResult. REQUEST_AVATAR has no case in openEntry, so it
     * never opens a screen there.
     */
    static final int REQUEST_AVATAR = 260;
    static final int REQUEST_COUPON = 259;
    static final int REQUEST_ORDER = 258;
    static final int REQUEST_ADDRESS = 257;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login changes nothing here, and the views are next refreshed in onResume.
        if (resultCode == Activity.RESULT_OK) {
            refreshUserInfo();
            if (requestCode == REQUEST_AVATAR) {
                UserEn user = AppDataManager.getInstance().getUser();
                phoneView.setText(user.cellPhone);
            } else {
                // Retries the tapped entry. With the user now logged in, openEntry takes its else
                // branch, and if isLoggedIn is still false, login is started again.
                openEntry(requestCode);
            }
        }
    }

    final void openEntry(int requestCode) {
        if (!AppDataManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivityForResult(intent, requestCode);
        } else {
            Intent intent = null;
            // A code with no case leaves intent null and nothing starts. These screens use plain
            // startActivity, so their results never reach onActivityResult.
            switch (requestCode) {
                case REQUEST_COUPON:

                    intent = new Intent(activity, CouponActivity.class);
                    AnalyticsTracker.trackEvent(activity, "coupon_enter");
                    break;
                case REQUEST_ORDER:
                    intent = new Intent(activity, OrderActivity.class);
                    AnalyticsTracker.trackEvent(activity, "order_enter");
                    break;
                case REQUEST_ADDRESS:
                    intent = new Intent(activity, AddressActivity.class);
                    AnalyticsTracker.trackEvent(activity, "adress_enter");
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_mine_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
            AnalyticsTracker.trackEvent(activity, "setting_enter");
        }
        // Returns true for every item, so the fragment consumes each menu selection, not only
        // settings.
        return true;
    }

    private void refreshUserInfo() {
        if (AppDataManager.getInstance().isLoggedIn()) {
            UserEn user = AppDataManager.getInstance().getUser();
            // Name and phone are written only when phoneView has been bound by initViews.
            if (phoneView != null) {
                nameView.setText(user.getUserName());
                phoneView.setText(user.cellPhone);
            }
            avatarView.setImageResource(R.drawable.icon_default_avatar_logged);
        } else {
            nameView.setText("");
            phoneView.setText("点击登录");
            avatarView.setImageResource(R.drawable.icon_default_avatar_login);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }
}
