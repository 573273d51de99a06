/*
 * Shared generic base for the ranking list fragments; adds nothing to BaseFragment.
 */
package com.weltavan.niumowang.home.view.ui;

import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.android.baseapp.view.BaseFragment;

public abstract class RankingBaseFragment<P extends BasePresenter> extends BaseFragment<P> {
}
