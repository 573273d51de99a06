/*
 * The static methods ask PackageCompatUtil which map app is installed and open navigation in that
 * app; when neither is installed they do nothing, so isHasAvailablePilotMap tells callers whether
 * to offer navigation at all. The constructor passes the map view to VenueMapHelper, which draws
 * the venue map.
 */
package com.weltavan.niumowang.show.common.helper;

import android.content.Context;
import android.content.Intent;

import com.amap.api.maps2d.MapView;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.utils.compat.PackageCompatUtil;
import com.weltavan.niumowang.app.entity.MapMarker;
import com.weltavan.niumowang.app.helper.VenueMapHelper;

/**
 * The venue map of the show screens (VenueMapHelper's map work), and navigation to the venue or
 * to the ticket pick-up point in an installed map app: AMap first, then Baidu.
 */
public class MapHelper extends VenueMapHelper {
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public MapHelper(MapView mapView, Context context) {
        super(mapView, context);
    }

    public static boolean isHasAvailablePilotMap(Context context) {
        return isGaodeInstalled(context) || isBaiduInstalled(context);
    }

    public static void startPilotMap(Context context, MapMarker marker) {
        // Venue navigation uses the marker's own open method for the chosen app.
        if (isGaodeInstalled(context)) {
            openGaoDePilot(context, marker);
        } else if (isBaiduInstalled(context)) {
            openBaiduPilot(context, marker);
        }
    }

    public static void startTicketGotPilotMap(Context context, MapMarker marker) {
        // Navigation to the pick-up point opens the marker's URI string for the chosen app through
        // openUri.
        if (isGaodeInstalled(context)) {
            openUri(context, marker.getGaodeTicketGotPilot());
        } else if (isBaiduInstalled(context)) {
            openUri(context, marker.getBaiduTicketGotPilot());
        }
    }

    private static boolean isGaodeInstalled(Context context) {
        return PackageCompatUtil.INSTANCE.isInstallPackage(context, GAODE_PACKAGE);
    }

    private static boolean isBaiduInstalled(Context context) {
        return PackageCompatUtil.INSTANCE.isInstallPackage(context, BAIDU_PACKAGE);
    }

    private static void openUri(Context context, String uri) {
        // Intent.parseUri throws on a malformed string, and startActivity throws when no activity
        // handles the intent; both are caught and logged, so a bad route leaves the screen as it
        // was.
        try {
            context.startActivity(Intent.parseUri(uri, 0));
        } catch (Exception e) {
            LogUtils.e("Exception", e.getMessage());
        }
    }
}
