// Stand-in for React Native's DefaultHardwareBackBtnHandler (com.facebook.react.modules.core): what runs when JS
// does not take a back press.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
