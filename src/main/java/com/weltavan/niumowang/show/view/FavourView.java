package com.weltavan.niumowang.show.view;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The favourite-shows list as FavourPresenter sees it: only the common view calls.
 */
public interface FavourView extends ICommonView {
}
