package com.weltavan.niumowang.show.presenter;

import androidx.fragment.app.Fragment;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.show.entity.internal.CommonShow;
import com.weltavan.niumowang.show.entity.internal.DiscountShowFilterParam;
import com.weltavan.niumowang.show.entity.internal.ShowFilterParam;
import com.weltavan.niumowang.show.view.DiscountView;

/**
 * Supplies the discount screen's show list: a show list page on the discount filter, with its
 * banner, kept visible because no pager hosts it.
 */
public class DiscountPresenter extends NMWPresenter<DiscountView, IBaseModel> {

    public DiscountPresenter(DiscountView view) {
        super(view, null);
    }

    public Fragment getDisountFragment() {
        ShowFilterParam filterParam = new DiscountShowFilterParam();
        filterParam.commonShow = CommonShow.DISCOUNT;
        filterParam.caseFrom = ShowFilterParam.CASE_FROM_DISCOUNT;
        return ShowPresenter.newVisibleFragment(filterParam, true);
    }
}
