// Stand-in for React Native's ReadableNativeMap (com.facebook.react.bridge). The library keeps the values in
// native memory; this one keeps them in a Java map. Numbers are held as Double, as JS numbers are.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class ReadableNativeMap implements ReadableMap {
    protected final Map<String, Object> mValues = new LinkedHashMap<>();

    static ReadableType typeOf(Object value) {
        if (value == null) return ReadableType.Null;
        if (value instanceof Boolean) return ReadableType.Boolean;
        if (value instanceof Number) return ReadableType.Number;
        if (value instanceof String) return ReadableType.String;
        if (value instanceof ReadableMap) return ReadableType.Map;
        return ReadableType.Array;
    }

    static Object elementAt(ReadableArray array, int index) {
        switch (array.getType(index)) {
            case Null: return null;
            case Boolean: return array.getBoolean(index);
            case Number: return array.getDouble(index);
            case String: return array.getString(index);
            case Map: return array.getMap(index);
            default: return array.getArray(index);
        }
    }

    /** Plain Java form of a bridge value: maps become HashMap, arrays ArrayList. */
    static Object toJava(Object value) {
        if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
        if (value instanceof ReadableArray) {
            ReadableArray array = (ReadableArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                list.add(toJava(elementAt(array, i)));
            }
            return list;
        }
        return value;
    }

    private Object value(String name) {
        if (!mValues.containsKey(name)) {
            // A missing key throws NoSuchElementException in this stub, where React Native throws
            // its own NoSuchKeyException.
            throw new NoSuchElementException("No key '" + name + "' in map");
        }
        return mValues.get(name);
    }

    @Override public boolean hasKey(String name) { return mValues.containsKey(name); }
    /**
     * A missing key gives true in this stub, unlike React Native, which throws NoSuchKeyException
     * for it.
     */
    @Override public boolean isNull(String name) { return mValues.get(name) == null; }
    @Override public boolean getBoolean(String name) { return (Boolean) value(name); }
    @Override public double getDouble(String name) { return ((Number) value(name)).doubleValue(); }
    @Override public int getInt(String name) { return ((Number) value(name)).intValue(); }
    @Override public String getString(String name) { return (String) value(name); }
    @Override public ReadableArray getArray(String name) { return (ReadableArray) value(name); }
    @Override public ReadableMap getMap(String name) { return (ReadableMap) value(name); }
    @Override public ReadableType getType(String name) { return typeOf(value(name)); }

    @Override
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return Collections.unmodifiableMap(mValues).entrySet().iterator();
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = mValues.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override public boolean hasNextKey() { return keys.hasNext(); }
            @Override public String nextKey() { return keys.next(); }
        };
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : mValues.entrySet()) {
            map.put(entry.getKey(), toJava(entry.getValue()));
        }
        return map;
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
