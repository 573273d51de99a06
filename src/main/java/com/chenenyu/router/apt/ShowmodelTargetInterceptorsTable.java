/*
 * Attaches the name "DetailRouteInterceptor", which NmwappInterceptorTable binds to
 * RouteDetailInterceptor, to ShowDetailV2Activity through a one-element array.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.TargetInterceptorsTable;
import com.weltavan.niumowang.show.showdetail.ShowDetailV2Activity;

import java.util.Map;

public class ShowmodelTargetInterceptorsTable implements TargetInterceptorsTable {
  @Override public void handle(Map<Class<?>, String[]> targetInterceptorsTable) {
    targetInterceptorsTable.put(   ShowDetailV2Activity.class, new String[]{"DetailRouteInterceptor"});
  }
}
