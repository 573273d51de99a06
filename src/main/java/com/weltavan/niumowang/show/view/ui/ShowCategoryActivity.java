/*
 * Dialog-style screen that lists show categories for one city in a three-column grid.
 * toShowCategoryActivity starts it for a result with the city id as an extra, and initData passes
 * that id to ShowCategoryPresenter, which returns the adapter through setCategoryAdapter. Both
 * close views go through finishActivity, which tracks the collapse before finishing, and every
 * finish plays a slide-down exit.
 */
package com.weltavan.niumowang.show.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.showcategory.vm.ShowCategoryPresenter;
import com.weltavan.niumowang.show.showcategory.vm.ShowCategoryView;

public class ShowCategoryActivity extends NMWActivity<ShowCategoryPresenter> implements ShowCategoryView {
    public static final String EXTRA_CATEGORY_INDEX = "categoryIndex";
    private RecyclerView categoryRecyclerView;
    String cityId;

    @Override
    public void init() {

    }

    @Override
    protected ShowCategoryPresenter createPresenter() {
        return new ShowCategoryPresenter(this);
    }

    /**
     * Tracks the category panel as expanded before starting, and finishActivity tracks it as
     * collapsed, so the two events pair up.
     */
    public static void toShowCategoryActivity(Activity activity, int requestCode, String cityId) {
        ShowTrackHelper.trackCategoryExpand(activity, true);
        Intent intent = new Intent(activity, ShowCategoryActivity.class);
        intent.putExtra("cityId", cityId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
        // Read before the view is set; it is null if the activity was started without the extra.
        cityId = getIntent().getStringExtra("cityId");
        setContentView(R.layout.activity_show_category_dialog);
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(this, 18);

        View categoryContainer = findViewById(R.id.showCategoryContainer);
        // Top padding grows by the status bar height, e.g. 10px of padding plus a 24px status bar
        // gives 34px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)// 透明状态栏下为内容留出状态栏高度
            categoryContainer.setPadding(categoryContainer.getPaddingLeft(), categoryContainer.getPaddingTop() + (MtlStatusBarUtils.getStatusBarHeight(this)), categoryContainer.getPaddingRight(), categoryContainer.getPaddingBottom());
        findViewById(R.id.finishView).setOnClickListener(v -> finishActivity());
        findViewById(R.id.closeIv).setOnClickListener(v -> finishActivity());
    }

    @Override
    public void initView() {
        this.categoryRecyclerView = findViewById(R.id.categoryRv);
        // Three categories per row.
        this.categoryRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void initData() {
        this.nmwPresenter.loadData(this.cityId);
    }

    @Override
    public void finishActivity() {
        ShowTrackHelper.trackCategoryExpand(this, false);
        finish();
    }

    /**
     * Overridden so any finish, including a touch outside, uses the slide-down exit; 0 gives the
     * activity beneath no enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.dialog_push_down_out);
    }

    @Override
    public void setCategoryAdapter(ShowCategoryPresenter.CategoryAdapter adapter) {
        this.categoryRecyclerView.setAdapter(adapter);
    }

}
