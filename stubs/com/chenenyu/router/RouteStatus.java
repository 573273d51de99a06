// Stand-in for com.chenenyu.router (not served by any registry): how a route ended.
package com.chenenyu.router;

public enum RouteStatus {
    /** The target was opened (or, inside an interceptor chain, may be opened). */
    SUCCEED,
    /** An interceptor stopped the route. */
    INTERCEPTED,
    /** No route table names the Uri. */
    NOT_FOUND,
    /** The target could not be opened. */
    FAILED
}
