package com.weltavan.niumowang.show.common.helper;

import android.content.Context;

import com.weltavan.niumowang.app.entity.ShowTypeEnum;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;

/**
 * What a show list does when one of its show type tabs is chosen: the choice is tracked, with
 * the page it was made on and whether it was a tap (true) or a swipe (false).
 */
public class ShowListHelper {

    public static void onShowTypeSelected(Context context, ShowTypeEnum showType, String fromPage, boolean fromClick) {
        if (showType == null) return;
        NMWAppTrackHelper.trackClickShowType(context, showType.getType(), fromPage, fromClick);
    }
}
