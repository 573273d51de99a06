// Stand-in for React Native's DefaultNativeModuleCallExceptionHandler (com.facebook.react.bridge): rethrows, so an
// exception from a native module call is not swallowed.
package com.facebook.react.bridge;

public class DefaultNativeModuleCallExceptionHandler implements NativeModuleCallExceptionHandler {
    @Override
    public void handleException(Exception e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        throw new RuntimeException(e);
    }
}
