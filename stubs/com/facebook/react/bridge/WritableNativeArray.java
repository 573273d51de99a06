// Stand-in for React Native's WritableNativeArray (com.facebook.react.bridge), held in a Java list. Numbers are
// held as Double, as JS numbers are.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {
    private final List<Object> mValues = new ArrayList<>();

    @Override public int size() { return mValues.size(); }
    @Override public boolean isNull(int index) { return mValues.get(index) == null; }
    @Override public boolean getBoolean(int index) { return (Boolean) mValues.get(index); }
    @Override public double getDouble(int index) { return ((Number) mValues.get(index)).doubleValue(); }
    @Override public int getInt(int index) { return ((Number) mValues.get(index)).intValue(); }
    @Override public String getString(int index) { return (String) mValues.get(index); }
    @Override public ReadableArray getArray(int index) { return (ReadableArray) mValues.get(index); }
    @Override public ReadableMap getMap(int index) { return (ReadableMap) mValues.get(index); }
    @Override public ReadableType getType(int index) { return ReadableNativeMap.typeOf(mValues.get(index)); }

    @Override public void pushNull() { mValues.add(null); }
    @Override public void pushBoolean(boolean value) { mValues.add(value); }
    @Override public void pushDouble(double value) { mValues.add(value); }
    @Override public void pushInt(int value) { mValues.add((double) value); }
    @Override public void pushString(String value) { mValues.add(value); }
    /**
     * Any ReadableArray is kept here by reference; React Native's pushArray accepts only its
     * native arrays and fails on other types.
     */
    @Override public void pushArray(ReadableArray array) { mValues.add(array); }
    @Override public void pushMap(ReadableMap map) { mValues.add(map); }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
