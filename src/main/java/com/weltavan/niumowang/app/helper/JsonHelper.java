/*
 * Static JSON conversion helpers. Object-to-string and string-to-object conversion go through one
 * shared GsonHandler instance. convertString2List asks GsonHandler to parse the text as a List
 * whose elements are of the given type.
 */
package com.weltavan.niumowang.app.helper;

import com.weltavan.android.libnet.parse.BaseJsonHelper;
import com.weltavan.android.libnet.parse.GsonHandler;

import java.util.List;

public class JsonHelper {
    static final BaseJsonHelper baseJsonHelper = new GsonHandler();

    public static String convertObject2String(Object object) {
        return baseJsonHelper.convertObject2String(object);
    }

    public static Object convertString2Object(String value, Class clazz) {
        return baseJsonHelper.convertString2Object(value, clazz);
    }

    public static List convertString2List(String data, Class type) {
        return (List) GsonHandler.convertString2TemplateObject(data, List.class, type);
    }
}
