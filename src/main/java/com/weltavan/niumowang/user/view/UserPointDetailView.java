package com.weltavan.niumowang.user.view;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The points detail screen, as its presenter sees it.
 */
public interface UserPointDetailView extends ICommonView {
}
