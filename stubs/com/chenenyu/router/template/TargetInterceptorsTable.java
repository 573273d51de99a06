// Stand-in for com.chenenyu.router (not served by any registry): a module's table of target class -> interceptor names.
package com.chenenyu.router.template;

import java.util.Map;

public interface TargetInterceptorsTable {
    void handle(Map<Class<?>, String[]> targetInterceptorsTable);
}
