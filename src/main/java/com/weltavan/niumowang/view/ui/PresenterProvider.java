package com.weltavan.niumowang.view.ui;

import com.weltavan.niumowang.presenter.SearchPresenter;

/**
 * A host activity that shares its search presenter with its fragments.
 */
public interface PresenterProvider {

    SearchPresenter getPresenter();
}
