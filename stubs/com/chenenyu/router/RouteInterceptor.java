// Stand-in for com.chenenyu.router (not served by any registry): an interceptor run before a
// target opens. It lets the route on with chain.process() or stops it with chain.intercept().
package com.chenenyu.router;

import android.content.Context;

public interface RouteInterceptor {
    RouteResponse intercept(Chain chain);

    interface Chain {
        RouteRequest getRequest();

        Context getContext();

        /** Runs the next interceptor; after the last one the target may open. */
        RouteResponse process();

        /** Stops the route. */
        RouteResponse intercept();
    }
}
