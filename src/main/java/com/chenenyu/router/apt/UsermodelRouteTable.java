/*
 * Registers four route names for the user area, from login to settings, against their activity
 * classes in the route map handed to handle.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.weltavan.niumowang.user.login.LoginActivity;
import com.weltavan.niumowang.user.setting.SettingActivity;
import com.weltavan.niumowang.user.settingpermission.SettingPermissionActivity;
import com.weltavan.niumowang.user.userinfo.UserInfoActivity;

import java.util.Map;

public class UsermodelRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    // LoginRouteInterceptor is attached to MemberShipActivity and EnsureBuyActivity, but not to
    // LoginActivity, which this key opens.
    routeTable.put("user_login", LoginActivity.class);
    routeTable.put("setting_permission", SettingPermissionActivity.class);
    routeTable.put("user_info", UserInfoActivity.class);
    routeTable.put("setting", SettingActivity.class);
  }
}
