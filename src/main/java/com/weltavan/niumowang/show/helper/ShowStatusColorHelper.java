package com.weltavan.niumowang.show.helper;

import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.show.R;

/**
 * The status bar colour of the show screens, read once from the resources and kept.
 */
public class ShowStatusColorHelper {
    private static int statusColorRid;

    public static int getStatusColorRid() {
        if (statusColorRid <= 0 && NMWAppHelper.getContext() != null) {
            statusColorRid = NMWAppHelper.getContext().getResources().getColor(R.color.statusBarColor);
        }
        return statusColorRid;
    }
}
