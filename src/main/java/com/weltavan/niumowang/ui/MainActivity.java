/*
 * Main screen with three tabs, recommend, show and mine, hosted in a FragmentTabHost. The tabs are
 * added during setContentView through the NMWActivity hook order, before the toolbar is installed,
 * and setupData then posts a delayed startup task. The activity also holds the current show type:
 * other screens read it through getShowType and change it through setShowTypeCode or
 * selectShowType, and selectShowType also switches to the show tab. Update checking starts in
 * onCreate and is unregistered in onDestroy.
 */
package com.weltavan.niumowang.ui;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTabHost;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.PageTrackingHelper;
import com.weltavan.android.update.UpdateChecker;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.common.helper.ShowTypeConverter;
import com.weltavan.niumowang.entity.ShowTypeEnum;
import com.weltavan.niumowang.home.view.ui.HomeFragment;
import com.weltavan.niumowang.ui.home.ShowTypeProvider;
import com.weltavan.niumowang.ui.mine.MineFragment;
import com.weltavan.niumowang.ui.show.ShowFragment;
import com.weltavan.niumowang.ui.show.ShowTypeSelector;

public class MainActivity extends NMWActivity implements ShowTypeProvider, ShowTypeSelector {

    private FragmentTabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("");
        UpdateChecker.checkUpdate(this);
    }

    @Override
    protected void onDestroy() {
        UpdateChecker.unregister(this);
        super.onDestroy();
    }

    Handler handler = new Handler();
    ShowTypeEnum showType = ShowTypeEnum.ALL;

    private View createTabIndicator(String text, int iconId) {
        // Inflated with no parent, so the layout parameters of the layout's root are not applied.
        View indicator = getLayoutInflater().inflate(R.layout.view_tab_indicator, null);
        TextView textView = (TextView) indicator.findViewById(R.id.tv_hint);
        ImageView iconView = (ImageView) indicator.findViewById(R.id.iv_hint);
        textView.setText(text);
        iconView.setImageResource(iconId);
        return indicator;
    }

    @Override
    public ShowTypeEnum getShowType() {
        return showType;
    }

    @Override
    public void setShowTypeCode(int code) {
        // ShowTypeConverter turns the code into an enum; what it returns for an unknown code is
        // decided there.
        showType = ShowTypeConverter.fromCode(code);
    }

    @Override
    public void selectShowType(ShowTypeEnum type) {
        // The type is stored before the tab switch, so it is already set when the show tab becomes
        // current; the tag must match the one given in initViews.
        setShowTypeCode(type.code);
        tabHost.setCurrentTabByTag("show");
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTrackingHelper.onPageEnd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTrackingHelper.onPageStart(this);
    }

    @Override
    public void prepare() {

    }

    @Override
    public void initViews() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.content_frame);
        tabHost.addTab(tabHost.newTabSpec("recommend").setIndicator(createTabIndicator("推荐", R.drawable.ic_recommend)), HomeFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("show").setIndicator(createTabIndicator("演出", R.drawable.ic_shows)), ShowFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("mine").setIndicator(createTabIndicator("我的", R.drawable.ic_mine)), MineFragment.class, null);
    }

    @Override
    public void setupData() {
        // Runs DelayedInitRunnable half a second (500 ms) after setup, on a handler bound to the
        // thread that built this activity.
        handler.postDelayed(new DelayedInitRunnable(this), 500);
    }


}
