// Stand-in for com.chenenyu.router (not served by any registry): the result of a route.
package com.chenenyu.router;

public class RouteResponse {
    private final RouteStatus status;
    private final String message;

    RouteResponse(RouteStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public RouteStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
