package com.weltavan.niumowang.show.showcategory.vm;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The category pick screen as ShowCategoryPresenter sees it.
 */
public interface ShowCategoryView extends ICommonView {
    void finishActivity();

    void setCategoryAdapter(ShowCategoryPresenter.CategoryAdapter adapter);
}
