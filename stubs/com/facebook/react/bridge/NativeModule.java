// Stand-in for React Native's NativeModule (com.facebook.react.bridge): a Java object JS reaches by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    /** Called when the React instance that holds the module goes away. */
    void onCatalystInstanceDestroy();
}
