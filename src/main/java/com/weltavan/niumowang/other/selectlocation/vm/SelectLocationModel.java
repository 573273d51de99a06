/*
 * Holds the address level one location screen shows and the location picked across nested screens.
 * The picked location sits in a static field, so the model of each nested screen writes its codes
 * and names into one shared object. Passing null to setAddressValue starts a fresh pick from the
 * root list.
 */
package com.weltavan.niumowang.other.selectlocation.vm;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.weltavan.module.Lux;
import com.weltavan.module.manager.assets.MFAssetsManager;
import com.weltavan.module.network.downloadfile.DownloadConfigImpl;
import com.weltavan.module.third.gson.GsonUtil;
import com.weltavan.module.utils.file.MFFileUtil;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.AddressValueEn;
import com.weltavan.niumowang.app.entity.api.LocationEn;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationModel extends NMWModel implements ISelectLocationModel {

    private AddressValueEn addressValueEn;
    private static LocationEn locationEn;

    public SelectLocationModel(Context context) {
        super(context);
    }

    @Override
    public List<AddressValueEn> getValues() {
        // setAddressValue must run first, because the entry field stays null until then.
        return addressValueEn.getValues();
    }

    @Override
    public void setAddressValue(AddressValueEn addressValueEn) {
        if (addressValueEn == null) {
            // With no entry given, the root list is read from the downloaded location.json. If
            // that parse yields null, the copy bundled in assets is used instead.
            String originalFilePath = DownloadConfigImpl.Companion.getConfigFilePath("location.json");
            String originalStr = MFFileUtil.INSTANCE.path2String(originalFilePath);
            List<AddressValueEn> originalLocationEns = GsonUtil.INSTANCE.fromJson(originalStr,
                    new TypeToken<ArrayList<AddressValueEn>>() {
                    }
            );
            List<AddressValueEn> locationEns = originalLocationEns == null ? getLocalLocations(Lux.INSTANCE.getAppContext()) : originalLocationEns;
            addressValueEn = new AddressValueEn();
            addressValueEn.provinces = locationEns;

            // Starting from the root replaces the shared location, which clears whatever an
            // earlier pick left in it.
            locationEn = new LocationEn();
        }
        this.addressValueEn = addressValueEn;
    }


    public static List<AddressValueEn> getLocalLocations(Context context) {
        String data = MFAssetsManager.Companion.getInstance().readLocationJson();
        return GsonUtil.INSTANCE.fromJson(data, new TypeToken<ArrayList<AddressValueEn>>() {
                }
        );
    }

    @Override
    public LocationEn getLocation() {
        if (locationEn == null) locationEn = new LocationEn();
        return locationEn;
    }
}
