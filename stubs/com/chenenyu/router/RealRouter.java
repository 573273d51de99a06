// Stand-in for com.chenenyu.router (not served by any registry): the IRouter behind Router.build.
// It finds the target in AptHub.routeTable, runs the target's interceptors and starts it.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.chenenyu.router.matcher.AbsImplicitMatcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class RealRouter implements IRouter {
    private final RouteRequest request;

    RealRouter(Uri uri) {
        request = new RouteRequest(uri);
        // Query parameters become extras; extras added with with() replace them.
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                request.getExtras().putString(key, uri.getQueryParameter(key));
            }
        }
    }

    @Override
    public IRouter with(String key, Object value) {
        // Bundle getters cast whatever is stored under the key, so any put method that takes the
        // value's type stores it for every getter.
        Bundle extras = request.getExtras();
        if (value instanceof CharSequence) {
            extras.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Parcelable[]) {
            extras.putParcelableArray(key, (Parcelable[]) value);
        } else if (value == null || value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("extra " + key + " of " + value.getClass() + " cannot go in a Bundle");
        }
        return this;
    }

    @Override
    public IRouter with(Bundle extras) {
        if (extras != null) {
            request.getExtras().putAll(extras);
        }
        return this;
    }

    @Override
    public IRouter requestCode(int requestCode) {
        request.requestCode = requestCode;
        return this;
    }

    @Override
    public IRouter addFlags(int flags) {
        request.flags |= flags;
        return this;
    }

    @Override
    public IRouter anim(int enterAnim, int exitAnim) {
        request.enterAnim = enterAnim;
        request.exitAnim = exitAnim;
        return this;
    }

    @Override
    public IRouter setData(Uri data) {
        request.data = data;
        return this;
    }

    @Override
    public IRouter skipImplicitMatcher() {
        request.skipImplicitMatcher = true;
        return this;
    }

    @Override
    public RouteResponse go(Context context) {
        return route(context, null);
    }

    @Override
    public RouteResponse go(Fragment fragment) {
        return route(fragment.getContext(), fragment);
    }

    @Override
    public Fragment getFragment(Object source) {
        Context context = source instanceof Fragment ? ((Fragment) source).getContext() : (Context) source;
        Class<?> target = findTarget(context);
        if (target == null || !Fragment.class.isAssignableFrom(target)) {
            return null;
        }
        try {
            Fragment fragment = (Fragment) target.getDeclaredConstructor().newInstance();
            fragment.setArguments(request.getExtras());
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + target.getName(), e);
        }
    }

    private RouteResponse route(Context context, Fragment fragment) {
        if (context == null) {
            return new RouteResponse(RouteStatus.FAILED, "no context for " + request.getUri());
        }
        Class<?> target = findTarget(context);
        // A Uri that no route table names and no registered matcher accepts ends here as
        // NOT_FOUND; this stub starts with no matchers, while the library registers built-in ones,
        // among them one that opens http and https Uris in a browser.
        if (target == null) {
            return new RouteResponse(RouteStatus.NOT_FOUND, "no route for " + request.getUri());
        }
        // Only the interceptors listed for this target run; the library also runs interceptors
        // added with Router.addGlobalInterceptor, which this stub does not offer.
        List<RouteInterceptor> interceptors = new ArrayList<>();
        String[] names = AptHub.targetInterceptorsTable.get(target);
        for (String name : names == null ? new String[0] : names) {
            Class<? extends RouteInterceptor> type = AptHub.interceptorTable.get(name);
            if (type == null) {
                return new RouteResponse(RouteStatus.FAILED, "no interceptor named " + name);
            }
            try {
                interceptors.add(type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                return new RouteResponse(RouteStatus.FAILED, "cannot create " + type.getName() + ": " + e);
            }
        }
        RouteResponse response = new RealChain(context, interceptors).process();
        if (response.getStatus() != RouteStatus.SUCCEED) {
            return response;
        }
        if (!Activity.class.isAssignableFrom(target)) {
            return new RouteResponse(RouteStatus.FAILED, target.getName() + " is not an Activity");
        }

        Intent intent = new Intent(context, target).putExtras(request.getExtras()).addFlags(request.flags);
        if (request.data != null) {
            intent.setData(request.data);
        }
        Activity activity = fragment != null ? fragment.getActivity() : activityOf(context);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (fragment != null && request.requestCode >= 0) {
            fragment.startActivityForResult(intent, request.requestCode);
        } else if (activity != null && request.requestCode >= 0) {
            activity.startActivityForResult(intent, request.requestCode);
        } else {
            context.startActivity(intent);
        }
        if (activity != null && request.enterAnim != -1) {
            activity.overridePendingTransition(request.enterAnim, request.exitAnim);
        }
        return response;
    }

    /**
     * A route name equal to the whole Uri, else the Uri's path ("show_detail?showOID=1",
     * "scheme://host/show_detail") or, with no path, its host ("scheme://show_detail"); else the
     * first route a registered matcher accepts.
     */
    private Class<?> findTarget(Context context) {
        Uri uri = request.getUri();
        Map<String, Class<?>> routes = AptHub.routeTable;
        Class<?> target = routes.get(uri.toString());
        if (target == null) {
            String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+|/+$", "");
            target = routes.get(path.isEmpty() && uri.getHost() != null ? uri.getHost() : path);
        }
        if (target == null && !request.skipImplicitMatcher) {
            for (AbsImplicitMatcher matcher : Router.MATCHERS) {
                for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
                    if (matcher.match(context, uri, route.getKey(), request)) {
                        return route.getValue();
                    }
                }
            }
        }
        return target;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private class RealChain implements RouteInterceptor.Chain {
        private final Context context;
        private final List<RouteInterceptor> interceptors;
        private int next;

        RealChain(Context context, List<RouteInterceptor> interceptors) {
            this.context = context;
            this.interceptors = interceptors;
        }

        @Override
        public RouteRequest getRequest() {
            return request;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public RouteResponse process() {
            if (next < interceptors.size()) {
                return interceptors.get(next++).intercept(this);
            }
            return new RouteResponse(RouteStatus.SUCCEED, null);
        }

        @Override
        public RouteResponse intercept() {
            return new RouteResponse(RouteStatus.INTERCEPTED, "stopped by " + interceptors.get(next - 1).getClass().getName());
        }
    }
}
