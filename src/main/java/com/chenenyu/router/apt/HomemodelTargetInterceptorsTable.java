/*
 * Attaches interceptors to target classes, mapping each class to an array of names that
 * NmwappInterceptorTable registers as keys.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.TargetInterceptorsTable;
import com.weltavan.niumowang.home.webview.MemberShipActivity;
import com.weltavan.niumowang.home.webview.WebActivity;

import java.util.Map;

public class HomemodelTargetInterceptorsTable implements TargetInterceptorsTable {
  @Override public void handle(Map<Class<?>, String[]> targetInterceptorsTable) {
    targetInterceptorsTable.put(   WebActivity.class, new String[]{"WebRouteInterceptor"});
    // These names are plain strings, so renaming one here must match NmwappInterceptorTable.
    targetInterceptorsTable.put(   MemberShipActivity.class, new String[]{"LoginRouteInterceptor"});
  }
}
