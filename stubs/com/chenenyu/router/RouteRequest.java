// Stand-in for com.chenenyu.router (not served by any registry): what a route carries, handed to
// matchers and interceptors.
package com.chenenyu.router;

import android.net.Uri;
import android.os.Bundle;

public class RouteRequest {
    private final Uri uri;
    private final Bundle extras = new Bundle();
    int flags;
    int requestCode = -1;
    int enterAnim = -1;
    int exitAnim = -1;
    Uri data;
    boolean skipImplicitMatcher;

    public RouteRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** The extras the target is started with; interceptors may read and change them. */
    public Bundle getExtras() {
        return extras;
    }
}
