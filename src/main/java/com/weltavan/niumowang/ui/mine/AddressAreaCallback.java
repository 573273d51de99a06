/*
 * Fills the SelectAddressAreaActivity list with the areas one request returns. The converted
 * AddressEn list becomes both the activity's addressList and the data of a new CommonListAdapter.
 */
package com.weltavan.niumowang.ui.mine;

import com.weltavan.niumowang.adapter.CommonListAdapter;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.entity.AddressEn;

import org.json.JSONObject;

/**
 * Lists the loaded areas on the picker screen.
 */
class AddressAreaCallback extends BaseEnResponseListener {

    private final SelectAddressAreaActivity activity;

    AddressAreaCallback(SelectAddressAreaActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEn<JSONObject> baseEn) {
        // Once the screen is finishing, the update is skipped.
        if (activity.isFinishing()) return;
        // The same list object backs the adapter, so the position lookups in
        // AddressAreaItemClickListener match the rows shown.
        activity.addressList = BaseApiHelper.convertString2ListFromData(baseEn, AddressEn.class);
        activity.adapter = new CommonListAdapter<>(activity, activity.addressList);
        activity.listView.setAdapter(activity.adapter);
    }
}
