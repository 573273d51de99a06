package com.weltavan.niumowang.home.view;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.ShowTypeEnum;

/**
 * The home list screen with the collapsing top bar, as its presenter drives it.
 */
public interface HomeView extends ICommonView {

    void setCityName(String cityName);

    void setNewMsgNum(int msgNum);

    void setSearchHintText(int discountCount);

    void showAnnouncementFragment(String title, String gsonAlluncemmentList);

    void closeAnnouncementFragment();

    void setComingSoonShow(boolean show);

    void entryShowList(ShowTypeEnum showTypeEnum);

    void resetSearchViewAnimScroll(boolean isHeadShow);
}
