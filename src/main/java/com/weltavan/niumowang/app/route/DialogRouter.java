/*
 * Carries an activity, a route URL and a parameter map; showDialog hands this object to
 * DialogRoutManager, which resolves the URL to a registered dialog.
 */
package com.weltavan.niumowang.app.route;

import android.app.Activity;

import java.util.HashMap;

public class DialogRouter {
    String dialogUrl;
    HashMap<String, Object> params;
    Activity activity;

    public DialogRouter(Activity activity, String dialogUrl) {
        this.activity = activity;
        this.dialogUrl = dialogUrl;
        this.params = new HashMap<>();
    }

    /**
     * A repeated key replaces the earlier value. The map is passed to the fragment's show call.
     */
    public void addParams(String key, Object value) {
        params.put(key, value);
    }

    public Activity getActivity() {
        return activity;
    }

    public String getDialogUrl() {
        return dialogUrl;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void showDialog() {
        DialogRoutManager.getInstance().showDialog(this);
    }
}
