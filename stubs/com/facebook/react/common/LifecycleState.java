// Stand-in for React Native's LifecycleState (com.facebook.react.common): where the host activity is.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE, BEFORE_RESUME, RESUMED
}
