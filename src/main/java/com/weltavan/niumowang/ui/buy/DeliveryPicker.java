/*
 * Builds a picker dialog of the delivery ways the preorder detail allows. Two parallel lists are
 * filled, the value types and their labels, and the tapped index picks the type that is applied to
 * the order before the price is refreshed.
 */
package com.weltavan.niumowang.ui.buy;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.weltavan.niumowang.entity.CreateOrderEn;
import com.weltavan.niumowang.entity.TypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the delivery ways the preorder allows; the picked one becomes the order's.
 */
class DeliveryPicker {

    private final EnsureOrderActivity activity;

    /**
     * The activity is the confirm screen the picker belongs to.
     */
    DeliveryPicker(Activity activity) {
        // The cast assumes the caller is an EnsureOrderActivity, and any other activity fails
        // here.
        this.activity = (EnsureOrderActivity) activity;
    }

    void show(CreateOrderEn order) {
        final List<TypeEnum> types = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // With no preorder detail yet, express is offered by default.
        if (order.ensureOrderEn == null || order.ensureOrderEn.support_express) {
            types.add(TypeEnum.DELIVERY_EXPRESS);
            names.add("快递送票");
        }
        // On-site pickup is always offered, whatever the detail says.
        types.add(TypeEnum.DELIVERY_NOW);
        names.add("现场取票");
        if (order.ensureOrderEn == null || order.ensureOrderEn.support_onsite) {
            types.add(TypeEnum.DELIVERY_VISIT);
            names.add("上门自取");
        }
        new AlertDialog.Builder(activity)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index of the tapped label matches the index in types. For example,
                        // with express unsupported and onsite supported, the labels are on-site
                        // pickup and visit, and which=1 picks DELIVERY_VISIT.
                        activity.selectDelivery(types.get(which));
                        activity.refreshPriceText();
                    }
                })
                .show();
    }
}
