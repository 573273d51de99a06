package com.weltavan.niumowang.user.presenter;

import android.view.View;

/**
 * The click handlers that the name-edit layout binds.
 */
public interface NameEditPresenter {
    void deleteEditNameClick(View view);

    void saveNameClick(View view);
}
