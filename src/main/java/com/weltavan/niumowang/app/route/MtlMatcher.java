package com.weltavan.niumowang.app.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.matcher.AbsImplicitMatcher;
import com.weltavan.niumowang.app.AppUiUrlParam;
import com.weltavan.niumowang.app.util.RegUtils;

/**
 * Maps the app's own links (moretickets://moretickets.com/&lt;route&gt;?k=v) to the route named by
 * their path; the query parameters become the target's extras.
 */
public class MtlMatcher extends AbsImplicitMatcher {

    @Override
    public boolean match(Context context, Uri uri, String route, RouteRequest routeRequest) {
        if (uri == null || !TextUtils.equals(AppUiUrlParam.SCHEME_MORE_TICKET, uri.getScheme())
                || !RegUtils.match(uri, route)) {
            return false;
        }
        if (routeRequest != null && uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                routeRequest.getExtras().putString(key, uri.getQueryParameter(key));
            }
        }
        return true;
    }
}
