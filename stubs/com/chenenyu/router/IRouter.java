// Stand-in for com.chenenyu.router (not served by any registry): the route builder that
// Router.build returns.
package com.chenenyu.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface IRouter {
    /** Adds an extra; the value's type picks the Bundle slot it goes in. */
    IRouter with(String key, Object value);

    IRouter with(Bundle extras);

    /** Starts the target for a result. */
    IRouter requestCode(int requestCode);

    IRouter addFlags(int flags);

    /** Transition played when the target opens from an Activity. */
    IRouter anim(int enterAnim, int exitAnim);

    /** Sets the data Uri of the Intent that starts the target. */
    IRouter setData(Uri data);

    /** Leaves out the matchers given to Router.registerMatcher. */
    IRouter skipImplicitMatcher();

    RouteResponse go(Context context);

    RouteResponse go(Fragment fragment);

    /** A new instance of a Fragment target, with the extras as its arguments; null if none. */
    Fragment getFragment(Object source);
}
