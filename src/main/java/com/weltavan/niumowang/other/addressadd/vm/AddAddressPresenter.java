/*
 * Drives the add/edit address screen. It opens the screen with an optional AddressEn and a count
 * of existing addresses, loads that address into the view and model, and takes a region choice
 * back from SelectLocationActivity. It then validates the form and saves through the model.
 * saveWithCheck validates, then saveInner writes AES-encrypted fields into the model's address,
 * picks add or update by the presence of an address OID, and finishes the activity with RESULT_OK
 * on success. init has to run first, because screenEnum is set only there and saveInner and
 * afterContentChange dereference it.
 */
package com.weltavan.niumowang.other.addressadd.vm;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.module.network.ApiV2Url;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.utils.compat.MobileCompatUtil;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.other.addressadd.AddAddressActivity;
import com.weltavan.niumowang.other.helper.OtherTrackHelper;
import com.weltavan.niumowang.other.selectlocation.SelectLocationActivity;

public class AddAddressPresenter extends NMWPresenter<IAddAddressView, IAddAddressModel> {
    /**
     * Request code for SelectLocationActivity. onActivityResult reacts to any RESULT_OK without
     * checking the code and only acts when the location extra is present.
     */
    public static final int REQUEST_CODE_SELECT_LOCATION = 1111;
    public static final int REQUEST_CODE_UPDATE = 102;
    public static final int REQUEST_CODE_ADD = 101;

    //修改地址，传入的key，对应的字段为AddressEn
    private static final String KEY_ADDRESS_VALUE = "address:address";
    //返回选择的地址，返回的key，对应的字段为LocationEn
    public static final String KEY_LOCATION_VALUE = "address:location";


    /**
     * Region last returned by the selector. It is null until one is picked, and then saveInner
     * falls back to the model's location for tracking.
     */
    private LocationEn locationEn;
    /**
     * Set in init: ADDRESS_EDIT when an address extra is present, ADDRESS_CREATE otherwise.
     */
    MTLScreenTrackEnum screenEnum;


    /**
     * 跳转添加地址界面
     */
    public static void toAddAddressActivity(Activity activity, AddressEn addressEn, int totalCount, int requestCode) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        // A null address adds no extra, so init treats the screen as create rather than edit.
        if (addressEn != null) {
            intent.putExtra(KEY_ADDRESS_VALUE, addressEn);
        }
        // Count of existing addresses, which init uses to preset the default switch.
        intent.putExtra("addressCount", totalCount);
        activity.startActivityForResult(intent, requestCode);
        OtherTrackHelper.trackEditAddress(addressEn);
    }

    public AddAddressPresenter(IAddAddressView iView) {
        super(iView, new AddAddressModel(iView.getActivity()));
    }

    public MTLScreenTrackEnum getScreenEnum() {
        return screenEnum;
    }

    public void init(Intent intent) {
        // Defaults to 0 when the caller passed no count.
        int total = intent.getIntExtra("addressCount", 0);
        if (intent.hasExtra(KEY_ADDRESS_VALUE)) {
            screenEnum = MTLScreenTrackEnum.ADDRESS_EDIT;
            // If the extra exists but deserializes to null, setAddress(null) yields a blank
            // address and the form stays empty, yet the screen remains in edit mode.
            AddressEn addressEn = (AddressEn) intent.getSerializableExtra(KEY_ADDRESS_VALUE);
            model.setAddress(addressEn);
            if (addressEn != null) {
                uiView.initAddress(addressEn.getClientNamePure(), addressEn.getCellPhonePure(), addressEn.getLocation() != null ? addressEn.getLocation().getLocation() : "", addressEn.getDetailAddressPure(), addressEn.isDefault());
            }
            uiView.setTitleView("修改地址");
            // In edit mode a total of 1 means this is the only address, so default is preset on;
            // with 2 or more it is off.
            uiView.setIsDefault(total == 1);
        } else {
            screenEnum = MTLScreenTrackEnum.ADDRESS_CREATE;
            // In create mode the default switch is on only when no addresses exist yet, e.g. total
            // 0 gives true and total 3 gives false.
            uiView.setIsDefault(total == 0);
        }
    }

    public void selectLocation() {
        Activity activity = uiView.getActivity();
        Intent intent = new Intent(activity, SelectLocationActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }

    //获取选择省市区的结果
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored; any OK result is checked for a location extra.
        if (resultCode == Activity.RESULT_OK) {
            obtainLocationFromResult(data);
        }
    }

    public void saveWithCheck(@Nullable String clientName, @Nullable String cellPhone, @Nullable String detailedAddress, boolean checked) {
        // Checks run in the order name, phone, region, detail. The first failure shows a toast and
        // returns before anything is saved.
        if (TextUtils.isEmpty(clientName)) {
            LuxToast.INSTANCE.showToast("请填写收货人姓名");
            return;
        } else if (clientName != null && clientName.length() > 12) {
            LuxToast.INSTANCE.showToast("请填写12字以内的姓名");
            return;
        }
        if (!MobileCompatUtil.validateCellPhone(cellPhone)) {
            // Only after the phone check fails does this split an empty value, which gets the
            // fill-in prompt, from other values, which get the format prompt.
            if (TextUtils.isEmpty(cellPhone)) {
                LuxToast.INSTANCE.showToast("请填写手机号");
            } else {
                LuxToast.INSTANCE.showToast("手机格式不正确");
            }
            return;
        }
        AddressEn addressEn = model.getAddress();
        // getAddress never returns null, so in practice this rejects only a missing region.
        if (addressEn == null || addressEn.getLocation() == null) {
            LuxToast.INSTANCE.showToast("请选择省市区县");
            return;
        }
        if (TextUtils.isEmpty(detailedAddress)) {
            LuxToast.INSTANCE.showToast("请填写详细地址");
            return;
        }
        saveInner(clientName, cellPhone, detailedAddress, checked);
    }

    private void saveInner(String clientName, String cellPhone, String detailedAddress, boolean checked) {
        // Writes into the model's working address so that add or update submits these values;
        // name, phone and detail are stored only in their ApiV2Url.encryptAES form.
        AddressEn old = model.getAddress();
        old.setEncryptedDetailAddress(ApiV2Url.INSTANCE.encryptAES(detailedAddress));
        old.setEncryptedCellphone(ApiV2Url.INSTANCE.encryptAES(cellPhone));
        old.setEncryptedClientName(ApiV2Url.INSTANCE.encryptAES(clientName));
        old.setDefault(checked);
        // An empty address OID means the address is not stored yet, so it is added, and the
        // server's AddressEn becomes the activity result; otherwise it is updated and no address
        // is returned.
        if (StringUtils.isEmpty(old.getAddressOID())) {
            model.addAddress(new MFRespListener<AddressEn>() {
                @Override
                public void onSuccess(@Nullable AddressEn respData) throws Throwable {
                    setResultOk(respData);
                }
            });
        } else {
            model.updateAddress(new MFRespListener<AddressEn>() {
                @Override
                public void onSuccess(@Nullable AddressEn addressEn) throws Throwable {
                    setResultOk(null);
                }
            });
        }
        // Tracking runs as soon as the request is started, not when it completes, so it is
        // recorded whether or not the save later succeeds.
        LocationEn locationEn = this.locationEn;
        String location = "";
        if (locationEn == null) {
            if (!(model.getAddress().getLocation() == null)) {
                locationEn = model.getAddress().getLocation();
                location = locationEn.getLocation();
            }
        } else {
            location = locationEn.getLocation();
        }
        // Location text is the newly picked region if any, else the model's existing region, else
        // an empty string.
        OtherTrackHelper.trackAddAddressSelectDistrict(location, screenEnum.getScreenUrl());
        OtherTrackHelper.trackAddAddressDefault(checked, screenEnum.getScreenUrl());
        OtherTrackHelper.trackAddAddressSave(clientName, cellPhone, location, detailedAddress, checked, screenEnum.getScreenUrl());
    }

    private void setResultOk(AddressEn responseEn) {
        Activity activity = uiView.getActivity();
        Intent data = new Intent();
        // The intent:data extra is attached only when a non-null AddressEn came back from an add.
        if (responseEn != null) {
            data.putExtra("intent:data", responseEn);
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    private void obtainLocationFromResult(Intent data) {
        // Updates both the view's region text and the model's location; a missing or null extra
        // leaves both unchanged.
        if (data.hasExtra(KEY_LOCATION_VALUE)) {
            locationEn = (LocationEn) data.getSerializableExtra(KEY_LOCATION_VALUE);
            if (locationEn != null) {
                uiView.setLocation(locationEn.getLocation());
                model.setLocation(locationEn);
            }
        }
    }

    public boolean isChangeAddressInfo(String clientName, String cellPhone, String detailedAddress) {
        return model.isChangeAddressInfo(clientName, cellPhone, detailedAddress);
    }

    public void afterContentChange(String s, String editTrackText) {
        // Needs screenEnum from init, otherwise the getScreenUrl call fails.
        OtherTrackHelper.trackInputContent(editTrackText, screenEnum.getScreenUrl(), s);
    }
}
