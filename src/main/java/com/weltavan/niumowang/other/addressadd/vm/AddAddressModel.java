/*
 * Holds the address being created or edited on the add-address screen, together with a cloned
 * baseline of the address it was loaded with, and sends it to the server through CommonUserApi on
 * one MFHttpNet. setAddress, or the lazy creation in setLocation and getAddress, sets up the
 * working AddressEn. The presenter writes fields into the object that getAddress returns, and
 * addAddress or updateAddress then submits that same object. isChangeAddressInfo compares typed
 * text and the current location against the baseline, and cancelHttpRequest cancels every request
 * on the shared MFHttpNet.
 */
package com.weltavan.niumowang.other.addressadd.vm;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.module.api.api.CommonUserApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;

public class AddAddressModel extends NMWModel implements IAddAddressModel {
    /**
     * Working address that the presenter edits in place and that addAddress and updateAddress
     * submit; it stays null until setAddress, setLocation or getAddress creates it.
     */
    AddressEn addressEn;
    //用于修改时的对比，判断用户是否有修改数据
    AddressEn oldAddressEn;
    /**
     * One network handle serves both add and update, so the single cancelAll in cancelHttpRequest
     * covers whichever request is running.
     */
    private final MFHttpNet httpNet;

    public AddAddressModel(Context context) {
        super(context);
        httpNet = new MFHttpNet(null);
    }

    @Override
    public void setAddress(AddressEn addressEn) {
        // With no incoming address a blank AddressEn is made and oldAddressEn is not assigned, so
        // in create mode isChangeAddressInfo has no baseline and returns false.
        if (addressEn == null) {
            this.addressEn = new AddressEn();
        } else {
            this.addressEn = addressEn;
            // The clone is the baseline that isChangeAddressInfo compares the edited values
            // against.
            oldAddressEn = addressEn.clone();
        }
    }

    @Override
    public void setLocation(LocationEn locationEn) {
        // Lazily creates the working address, so a location picked before any setAddress call is
        // not lost.
        if (addressEn == null) {
            addressEn = new AddressEn();
        }
        addressEn.setLocation(locationEn);
    }

    @Override
    public AddressEn getAddress() {
        // Never returns null: a blank AddressEn is created on first access, which is what lets the
        // presenter write into the result directly.
        if (addressEn == null) {
            addressEn = new AddressEn();
        }
        return addressEn;
    }

    @Override
    public boolean isChangeAddressInfo(String clientName, String cellPhone, String detailedAddress) {
        // Reports no change when there is no baseline or either side lacks a location. Otherwise
        // any difference in name, phone, detail text or the location's toString counts, e.g.
        // changing only the name gives true.
        if (oldAddressEn == null || addressEn.getLocation() == null || oldAddressEn.getLocation() == null)
            return false;
        else
            return !TextUtils.equals(clientName, oldAddressEn.getClientNamePure()) ||
                    !TextUtils.equals(cellPhone, oldAddressEn.getCellPhonePure()) ||
                    !TextUtils.equals(detailedAddress, oldAddressEn.getDetailAddressPure()) ||
                    !TextUtils.equals(addressEn.getLocation().toString(), oldAddressEn.getLocation().toString());
    }

    @Override
    public void addAddress(final MFRespListener<AddressEn> responseListener) {
        CommonUserApi.INSTANCE.addUserAddress(httpNet, addressEn, new MFRespListener<AddressEn>() {
            @Override
            public void onSuccess(@Nullable AddressEn addressEn) throws Throwable {
                // The server's response replaces the working address before the caller is told,
                // and per the annotation it may be null.
                AddAddressModel.this.addressEn = addressEn;
                responseListener.onSuccess(addressEn);
            }

            @Override
            public void onFailure(int errorCode, @Nullable String msg, @Nullable Throwable error) throws Throwable {
                super.onFailure(errorCode, msg, error);
                // The server message is shown as a toast before the failure is passed on to the
                // caller.
                LuxToast.INSTANCE.showToast(msg);
                responseListener.onFailure(errorCode, msg, error);
            }
        });
    }

    @Override
    public void updateAddress(final MFRespListener<AddressEn> responseListener) {
        CommonUserApi.INSTANCE.updateUserAddress(httpNet, addressEn, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object o) throws Throwable {
                // The update response body is discarded, so callers always receive null on
                // success.
                responseListener.onSuccess(null);
            }

            @Override
            public void onFailure(int errorCode, @Nullable String msg, @Nullable Throwable error) throws Throwable {
                super.onFailure(errorCode, msg, error);
                // On update failure only the toast is shown here.
                LuxToast.INSTANCE.showToast(msg);
            }
        });
    }

    @Override
    public void cancelHttpRequest() {
        super.cancelHttpRequest();
        // Cancels the model's own requests on top of whatever the base class cancels.
        httpNet.cancelAll();
    }
}
