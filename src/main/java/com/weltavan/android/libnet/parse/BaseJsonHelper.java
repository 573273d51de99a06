package com.weltavan.android.libnet.parse;

/**
 * Converts between objects and their JSON text.
 */
public interface BaseJsonHelper {

    Object convertString2Object(String value, Class clazz);

    String convertObject2String(Object object);
}
