// Stand-in for React Native's Callback (com.facebook.react.bridge): a JS function handed to a native method.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
