// Stand-in for React Native's ReadableType (com.facebook.react.bridge): the kinds of value a bridge map or array holds.
package com.facebook.react.bridge;

public enum ReadableType {
    Null, Boolean, Number, String, Map, Array
}
