package com.weltavan.niumowang.ui.show;

import com.weltavan.niumowang.entity.ShowTypeEnum;

/**
 * The host of ShowFragment: keeps the selected show type while the tab's view is gone.
 */
public interface ShowTypeProvider {

    ShowTypeEnum getShowType();

    void setShowTypeCode(int code);
}
