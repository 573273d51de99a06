/*
 * Settings screen with cache and exit rows, plus an account row and a menu that appear only for a
 * logged-in user. showLogoutDialog asks for confirmation and hands its positive button to
 * LogoutConfirmListener. The menu's test item opens TestActivity.
 */
package com.weltavan.niumowang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.weltavan.niumowang.AppDataManager;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.ui.NMWSwipeBackActivity;
import com.weltavan.niumowang.ui.test.TestActivity;

public class SettingActivity extends NMWSwipeBackActivity {

    String userId;

    @Override
    public void prepare() {

    }

    @Override
    public void initViews() {

        // Login state is read once here, so the account row does not appear or vanish while the
        // screen stays open.
        if (AppDataManager.getInstance().isLoggedIn()) {
            findViewById(R.id.setting_item_account).setOnClickListener(new AccountClickListener(this));
        } else {
            findViewById(R.id.setting_item_account).setVisibility(View.GONE);
        }

        findViewById(R.id.setting_item_cache).setOnClickListener(new CacheClickListener(this));
        // userId comes from a string resource, not from the logged-in user.
        userId = getResources().getString(R.string.user_email);

        findViewById(R.id.bt_exit).setOnClickListener(new ExitClickListener(this));
    }

    @Override
    public void setupData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initToolbar();
    }

    final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("退出提示");
        builder.setMessage("你确定真的要退出吗");
        builder.setPositiveButton("确定", new LogoutConfirmListener(this));
        // A null listener means the negative button only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (AppDataManager.getInstance().loggedIn) {
            getMenuInflater().inflate(R.menu.menu_setting, menu);
        }
        // The menu is inflated only when logged in, so action_settings_test can be reached only
        // then.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean result = false;

        if (id == R.id.action_settings_test) {
            startActivity(new Intent(this, TestActivity.class));
            result = true;
        } else {
            // Other items go to the base class, and its result is returned.
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
