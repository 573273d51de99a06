/*
 * Maps route path strings to dialog fragment classes in a static table. register fills the table.
 * showDialog looks up the router's URL, creates the fragment through its no-argument constructor
 * and shows it on the activity's support FragmentManager. The URL is used as the tag and the
 * router's params are passed along. An unknown path or an activity that is not a FragmentActivity
 * shows nothing.
 */
package com.weltavan.niumowang.app.route;

import androidx.fragment.app.FragmentActivity;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWDialogFragment;

import java.util.HashMap;

public class DialogRoutManager {
    private static final HashMap<String, Class<NMWDialogFragment>> dialogRouteTable = new HashMap<>();
    private static DialogRoutManager self = null;

    public static DialogRoutManager getInstance() {
        if (self == null) {
            synchronized (DialogRoutManager.class) {
                if (self == null) {
                    self = new DialogRoutManager();
                }
            }
        }
        return self;
    }

    /**
     * Registering the same path again replaces the earlier class.
     */
    public void register(String path, Class dialogClass) {
        dialogRouteTable.put(path, dialogClass);
    }

    public void showDialog(DialogRouter dialogRouter) {
        Class<NMWDialogFragment> dialog = dialogRouteTable.get(dialogRouter.getDialogUrl());
        if (dialog != null) {
            try {
                if (dialogRouter.getActivity() instanceof FragmentActivity) {
                    // Requires an accessible no-argument constructor. The reflection failures
                    // caught below are only logged.
                    NMWDialogFragment dialogFragment = dialog.newInstance();
                    dialogFragment.show(((FragmentActivity) dialogRouter.getActivity()).getSupportFragmentManager(),dialogRouter.getDialogUrl(),dialogRouter.getParams());
                }
            } catch (InstantiationException e) {
                LogUtils.e("Exception", e.getMessage());
            } catch (IllegalAccessException e) {
                LogUtils.e("Exception", e.getMessage());
            }
        }
    }
}
