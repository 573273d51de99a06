/*
 * Screen operations the add-address presenter calls to fill the form, preset the default switch,
 * show the chosen region and set the title.
 */
package com.weltavan.niumowang.other.addressadd.vm;

import com.weltavan.android.baseapp.view.ICommonView;

public interface IAddAddressView extends ICommonView {
    void initAddress(String clientName, String cellPhone, String location, String clientAddress, boolean isDefault);

    void setIsDefault(boolean isDefault);

    void setLocation(String location);

    void setTitleView(String title);
}
