// Stand-in for com.chenenyu.router (not served by any registry): base of the matchers given to
// Router.registerMatcher. Router asks them, route by route, when a Uri names no route directly;
// IRouter.skipImplicitMatcher() leaves them out.
package com.chenenyu.router.matcher;

import android.content.Context;
import android.net.Uri;

import com.chenenyu.router.RouteRequest;

public abstract class AbsImplicitMatcher {
    /**
     * @param route a route name from the route tables
     * @param routeRequest the request being routed; a matcher may add extras to it
     * @return true when uri opens route
     */
    public abstract boolean match(Context context, Uri uri, String route, RouteRequest routeRequest);
}
