/*
 * Attaches the name "LoginRouteInterceptor", which NmwappInterceptorTable binds to
 * RouteLoginInterceptor, to EnsureBuyActivity through a one-element name array.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.TargetInterceptorsTable;
import com.weltavan.niumowang.order.ensurebuy.EnsureBuyActivity;

import java.util.Map;

public class OrdermodelTargetInterceptorsTable implements TargetInterceptorsTable {
  @Override public void handle(Map<Class<?>, String[]> targetInterceptorsTable) {
    targetInterceptorsTable.put(   EnsureBuyActivity.class, new String[]{"LoginRouteInterceptor"});
  }
}
