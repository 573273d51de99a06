// Stand-in for React Native's Dynamic (com.facebook.react.bridge): a JS argument of any type.
package com.facebook.react.bridge;

public interface Dynamic {
    ReadableType getType();

    ReadableMap asMap();

    ReadableArray asArray();
}
