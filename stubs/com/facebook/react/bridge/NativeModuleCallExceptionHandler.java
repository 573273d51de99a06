// Stand-in for React Native's NativeModuleCallExceptionHandler (com.facebook.react.bridge).
package com.facebook.react.bridge;

public interface NativeModuleCallExceptionHandler {
    void handleException(Exception e);
}
