// Stand-in for com.chenenyu.router (not served by any registry): the route, interceptor and
// target-interceptor tables, filled from the generated classes in com.chenenyu.router.apt.
// A module's table classes are loaded by name; a class not on the class path is skipped.
package com.chenenyu.router;

import com.chenenyu.router.template.InterceptorTable;
import com.chenenyu.router.template.RouteTable;
import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.HashMap;
import java.util.Map;

public class AptHub {
    private static final String PACKAGE = "com.chenenyu.router.apt.";
    private static final String[] MODULES = {"App", "Homemodel", "Im", "Messagemodel", "Nmwapp",
            "Ordermodel", "Othermodel", "Showmodel", "Transfermodel", "Usermodel"};

    public static Map<String, Class<?>> routeTable = new HashMap<>();
    public static Map<String, Class<? extends RouteInterceptor>> interceptorTable = new HashMap<>();
    public static Map<Class<?>, String[]> targetInterceptorsTable = new HashMap<>();

    static {
        for (String module : MODULES) {
            Object table = load(module + "RouteTable");
            if (table != null) ((RouteTable) table).handle(routeTable);
            table = load(module + "InterceptorTable");
            if (table != null) ((InterceptorTable) table).handle(interceptorTable);
            table = load(module + "TargetInterceptorsTable");
            if (table != null) ((TargetInterceptorsTable) table).handle(targetInterceptorsTable);
        }
    }

    private static Object load(String simpleName) {
        try {
            return Class.forName(PACKAGE + simpleName).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + simpleName, e);
        }
    }
}
