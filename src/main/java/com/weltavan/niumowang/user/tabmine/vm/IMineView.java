/*
 * Defines the calls the mine-tab presenter makes to update its screen: user identity, coupons,
 * address, points, order count, VIP state and customer-service availability.
 */
package com.weltavan.niumowang.user.tabmine.vm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.CurrentPrimeEn;
import com.weltavan.niumowang.user.common.data.entity.UserPointTotalEn;

public interface IMineView extends ICommonView {

    /**
     * userStatus is true when the presenter knows this user's detail info is complete.
     */
    void setUserInfo(String name, boolean userStatus, String faviconUrl);

    void setUserNotifyInfo(String vipIconUrl, String gradeTitle);

    void setUserCouponNotifyText(String text);

    void setUserDefaultAddress(String text);

    void setUserPointEn(@Nullable UserPointTotalEn userPointEn);

    void setLineVisible();

    void setUserOrderCount(int orderCount);

    void setVipWithoutLogin();

    void setVipPrime(@NonNull CurrentPrimeEn currentPrimeEn);

    void supportOnlineCustomerService(boolean supportOnlineCustomer);

}
