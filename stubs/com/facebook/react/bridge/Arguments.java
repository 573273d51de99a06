// Stand-in for React Native's Arguments (com.facebook.react.bridge): building bridge maps and turning them into Bundles.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableNativeMap makeNativeMap(Map<String, Object> map) {
        WritableNativeMap nativeMap = new WritableNativeMap();
        if (map == null) {
            return nativeMap;
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                nativeMap.putNull(key);
            } else if (value instanceof Boolean) {
                nativeMap.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                nativeMap.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof String) {
                nativeMap.putString(key, (String) value);
            } else if (value instanceof Map) {
                nativeMap.putMap(key, makeNativeMap((Map<String, Object>) value));
            } else if (value instanceof List) {
                nativeMap.putArray(key, makeNativeArray((List<?>) value));
            } else {
                throw new IllegalArgumentException("Could not convert " + value.getClass());
            }
        }
        return nativeMap;
    }

    private static WritableNativeArray makeNativeArray(List<?> list) {
        WritableNativeArray array = new WritableNativeArray();
        for (Object value : list) {
            if (value == null) {
                array.pushNull();
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else if (value instanceof Number) {
                array.pushDouble(((Number) value).doubleValue());
            } else if (value instanceof String) {
                array.pushString((String) value);
            } else if (value instanceof Map) {
                array.pushMap(makeNativeMap((Map<String, Object>) value));
            } else if (value instanceof List) {
                array.pushArray(makeNativeArray((List<?>) value));
            } else {
                throw new IllegalArgumentException("Could not convert " + value.getClass());
            }
        }
        return array;
    }

    /** Maps become Bundles, arrays ArrayLists (holding Bundles for maps), numbers doubles. */
    public static Bundle toBundle(ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                case Null: bundle.putString(key, null); break;
                case Boolean: bundle.putBoolean(key, readableMap.getBoolean(key)); break;
                case Number: bundle.putDouble(key, readableMap.getDouble(key)); break;
                case String: bundle.putString(key, readableMap.getString(key)); break;
                case Map: bundle.putBundle(key, toBundle(readableMap.getMap(key))); break;
                default: bundle.putSerializable(key, toList(readableMap.getArray(key))); break;
            }
        }
        return bundle;
    }

    private static ArrayList<Object> toList(ReadableArray array) {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Numbers stay Double here, so a whole number such as 3 comes back as 3.0; React
            // Native's toList gives an Integer for a whole number and a Double only otherwise.
            Object value = ReadableNativeMap.elementAt(array, i);
            if (value instanceof ReadableMap) {
                value = toBundle((ReadableMap) value);
            } else if (value instanceof ReadableArray) {
                value = toList((ReadableArray) value);
            }
            list.add(value);
        }
        return list;
    }
}
