/*
 * Contract for checking login state, reading the logged-in user id, and logging out.
 */
package com.jaltebex.android.baseapp.app;

public interface IBaseAppManager {
    boolean isHasLogined();
    String getLoginUserId();
    void logout();
}
