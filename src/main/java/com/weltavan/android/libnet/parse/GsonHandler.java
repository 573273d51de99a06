package com.weltavan.android.libnet.parse;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * JSON conversion with Gson. Text that does not parse gives null.
 */
public class GsonHandler implements BaseJsonHelper {
    private static final Gson GSON = new Gson();

    @Override
    public Object convertString2Object(String value, Class clazz) {
        try {
            return GSON.fromJson(value, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public String convertObject2String(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Parses a generic type with one type argument, e.g. (List.class, ShowEn.class) for a
     * List&lt;ShowEn&gt;.
     */
    public static Object convertString2TemplateObject(String value, Class rawClass, Class typeArgument) {
        try {
            return GSON.fromJson(value, TypeToken.getParameterized(rawClass, typeArgument).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
