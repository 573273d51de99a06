/*
 * Handles a tap in the area picker by writing the tapped area's name and code into the activity's
 * LocationEn at that area's level. A district ends the pick: the location goes back in the
 * "location" extra with RESULT_OK. A city or province starts another picker on the children of the
 * tapped code, built with AddressAreaLoader.childrenUrl.
 */
package com.weltavan.niumowang.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weltavan.niumowang.entity.AddressEn;
import com.weltavan.niumowang.entity.LocationEn;

/**
 * A picked area is written into the location. A district ends the pick with the location as the
 * result; a province or city opens the next level.
 */
class AddressAreaItemClickListener implements AdapterView.OnItemClickListener {

    private final SelectAddressAreaActivity activity;

    AddressAreaItemClickListener(SelectAddressAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressEn area = activity.addressList.get(position);
        // The location is created on the first tap, and later writes on this screen fill the same
        // object.
        if (activity.location == null) {
            activity.location = new LocationEn();
        }
        if (area.isDistrict()) {
            activity.location.district = area.district;
            activity.location.districtCode = area.code;
            Intent intent = new Intent();
            intent.putExtra("location", activity.location);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        if (area.isCity()) {
            activity.location.city = area.city;
            activity.location.cityCode = area.code;
        } else {
            activity.location.province = area.province;
            activity.location.provinceCode = area.code;
        }
        // The tapped area's code selects the next level, for example a province's cities.
        activity.startSelectAddressArea(AddressAreaLoader.childrenUrl(area.code));
    }
}
