package com.weltavan.niumowang.show.tabshow.vm;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.base.listener.IFragmentIdCallback;
import com.weltavan.niumowang.app.entity.ShowCategoryEn;
import com.weltavan.niumowang.app.entity.api.FilterSiteEn;
import com.weltavan.niumowang.app.entity.api.FilterVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterPriceTagsEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterTypes;
import com.weltavan.niumowang.show.tabshow.listener.OnFilterChangeListener;
import com.weltavan.niumowang.show.tabshowsingle.ShowFragment;

import java.util.List;

/**
 * The show home tab (category pages with type, venue, price, sort and date filters) as its
 * ShowHomePresenter sees it. Its pages report tag changes through OnFilterChangeListener.
 */
public interface ShowHomeView extends ICommonView, OnFilterChangeListener, IFragmentIdCallback {
    /** Sets the category pager's adapter, binds the tabs and opens page. */
    void setAdapter(PagerAdapter adapter, int page);

    void initCategoryList(List<ShowCategoryEn> showTypes);

    @Nullable
    ShowFragment getCurrentFragment();

    void setCurrentFragment(int position);

    void setSiteName(String siteName);

    void scrollTop();

    void requestPermissionGPS();

    void showFilterSortTextTv(String filterSortText, String sortType);

    void setSearchConfig(List<ShowFilterTypes> showFilterTypes);

    void setSearchPrice(ShowFilterPriceTagsEn showFilterPriceTagsEn);

    void setSiteCity(List<FilterSiteEn> sites);

    void setCityVenue(List<FilterVenueEn> venueEn, Boolean isLoadMore, Boolean isInit);
}
