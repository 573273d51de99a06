// Stand-in for React Native's WritableNativeMap (com.facebook.react.bridge), held in Java (see ReadableNativeMap).
package com.facebook.react.bridge;

public class WritableNativeMap extends ReadableNativeMap implements WritableMap {
    @Override public void putNull(String key) { mValues.put(key, null); }
    @Override public void putBoolean(String key, boolean value) { mValues.put(key, value); }
    @Override public void putDouble(String key, double value) { mValues.put(key, value); }
    @Override public void putInt(String key, int value) { mValues.put(key, (double) value); }
    @Override public void putString(String key, String value) { mValues.put(key, value); }
    @Override public void putArray(String key, ReadableArray value) { mValues.put(key, value); }
    /**
     * Any ReadableMap is kept here by reference; React Native's putMap accepts only its native
     * maps and fails on other types.
     */
    @Override public void putMap(String key, ReadableMap value) { mValues.put(key, value); }
}
