/*
 * Drives one level of the location picker. init picks the level from the intent, loadingData lists
 * that level's entries, and a tap either opens a deeper picker or ends the pick. init must run
 * before loadingData, because the list comes from the entry that init stores. A province screen
 * opens a city screen, which opens a district screen. Choosing a district returns the collected
 * location as the activity result and posts it on EventBus. onActivityResult then passes that
 * result up, so each earlier screen finishes as well.
 */
package com.weltavan.niumowang.other.selectlocation.vm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.AddressValueEn;
import com.weltavan.niumowang.app.event.BankAddressMessageEvent;
import com.weltavan.niumowang.other.selectlocation.SelectLocationActivity;
import com.weltavan.niumowang.other.selectlocation.adapter.SelectLocationRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

public class SelectLocationPresenter extends NMWPresenter<ISelectLocationView,ISelectLocationModel> {
    public static final String KEY_ADDRESS_VALUE = "address:address";
    public static final String KEY_LOCATION_VALUE = "address:location";
    public static final int RESULT_CODE_SELECT = 1010;

    SelectLocationRecyclerAdapter adapter;
    public SelectLocationPresenter(ISelectLocationView uiView) {
        super(uiView, new SelectLocationModel(uiView.getActivity()));
    }

    public void init(Intent intent) {
        AddressValueEn addressValue = null;
        // With no extra the screen shows the top level, and the model loads the root list itself.
        if(intent.hasExtra(KEY_ADDRESS_VALUE)) addressValue = (AddressValueEn) intent.getSerializableExtra(KEY_ADDRESS_VALUE);
        model.setAddressValue(addressValue);
    }

    public void loadingData() {
        adapter = new SelectLocationRecyclerAdapter(uiView.getActivity(), model.getValues());
        uiView.setAdapter(adapter);
        adapter.setOnAddressItemClickListener(new SelectLocationRecyclerAdapter.OnAddressItemClickListener() {
            @Override
            public void onItem(View view, AddressValueEn addressValueEn) {
                to(addressValueEn);
            }
        });
    }

    public void to(AddressValueEn addressValue) {
        Activity activity = uiView.getActivity();

        // The order of the checks decides the case: district is tested before city, and city
        // before province. An entry that matches none of them does nothing.
        if (addressValue.isDistrict()) {
            model.getLocation().districtCode = addressValue.code;
            model.getLocation().district = addressValue.district;
            goBackAddAddressUI();
        } else if (addressValue.isCity()){
            model.getLocation().cityCode = addressValue.code;
            model.getLocation().city = addressValue.city;
            Intent intent = new Intent(activity, SelectLocationActivity.class);
            intent.putExtra(KEY_ADDRESS_VALUE, addressValue);
            // The chosen entry travels to the new screen, whose init stores it as that screen's
            // level. The code and name set above stay in the shared location.
            activity.startActivityForResult(intent, RESULT_CODE_SELECT);
        }else if (addressValue.isProvince()){
            model.getLocation().provinceCode = addressValue.code;
            model.getLocation().province = addressValue.province;
            Intent intent = new Intent(activity, SelectLocationActivity.class);
            intent.putExtra(KEY_ADDRESS_VALUE, addressValue);
            activity.startActivityForResult(intent, RESULT_CODE_SELECT);
        }
    }

    private void goBackAddAddressUI() {
        final Activity activity = uiView.getActivity();
        Intent intent = new Intent();
        intent.putExtra(KEY_LOCATION_VALUE, model.getLocation());
        activity.setResult(Activity.RESULT_OK, intent);

        // Besides the activity result, the names are posted on EventBus. The React Native screen
        // subscribes to this event type and forwards the names to JavaScript.
        BankAddressMessageEvent bankAddressMessageEvent = new BankAddressMessageEvent("event_choose_bank_address");
        bankAddressMessageEvent.setProvince(model.getLocation().province);
        bankAddressMessageEvent.setCity(model.getLocation().city);
        bankAddressMessageEvent.setDistrict(model.getLocation().district);
        EventBus.getDefault().post(bankAddressMessageEvent);

        activity.finish();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = uiView.getActivity();
        if (requestCode == RESULT_CODE_SELECT ) {
            // Only RESULT_OK is passed up. If a deeper screen is backed out of without a choice,
            // this screen stays open so the user can choose again.
            if (resultCode == Activity.RESULT_OK) {
                activity.setResult(resultCode, data);
                activity.finish();
            }
        }
    }

}
