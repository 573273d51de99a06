/*
 * Contract the location presenter relies on: store the level shown, read its entries, and get the
 * selection so far.
 */
package com.weltavan.niumowang.other.selectlocation.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.AddressValueEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;

import java.util.List;

public interface ISelectLocationModel extends IBaseModel {
    void setAddressValue(AddressValueEn addressValueEn);
    LocationEn getLocation();
    List<AddressValueEn> getValues();
}
