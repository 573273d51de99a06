// Stand-in for com.chenenyu.router (not served by any registry): entry point of the router.
package com.chenenyu.router;

import android.net.Uri;

import com.chenenyu.router.matcher.AbsImplicitMatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Router {
    static final List<AbsImplicitMatcher> MATCHERS = new CopyOnWriteArrayList<>();

    public static IRouter build(String path) {
        return build(path == null ? Uri.EMPTY : Uri.parse(path));
    }

    public static IRouter build(Uri uri) {
        return new RealRouter(uri);
    }

    public static void registerMatcher(AbsImplicitMatcher matcher) {
        MATCHERS.add(matcher);
    }
}
