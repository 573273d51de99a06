/*
 * Contract that supplies a main host, standby hosts, and two app update URLs.
 */
package com.jaltebex.android.baseapp.app;

import java.util.List;

public interface IBaseEnvironment {
    String getHost();
    List<String> getStandbyHost();
    String getAppUpdateUrl();
    String getForceAppUpdateUrl();

}
