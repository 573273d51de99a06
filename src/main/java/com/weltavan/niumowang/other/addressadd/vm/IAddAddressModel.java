/*
 * Contract between AddAddressPresenter and its model: it holds the working AddressEn and its
 * location, detects edits against the loaded original, and submits add or update requests whose
 * outcome arrives through MFRespListener.
 */
package com.weltavan.niumowang.other.addressadd.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;

public interface IAddAddressModel extends IBaseModel {
    void setAddress(AddressEn addressEn);

    AddressEn getAddress();

    void addAddress(MFRespListener<AddressEn> responseListener);

    void updateAddress(MFRespListener<AddressEn> responseListener);

    boolean isChangeAddressInfo(String clientName, String cellPhone, String detailedAddress);

    void setLocation(LocationEn locationEn);
}
