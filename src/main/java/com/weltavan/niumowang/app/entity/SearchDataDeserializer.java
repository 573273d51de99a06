/*
 * Gson deserializer that reads a type-name field from each JSON object, looks that name up in a
 * registry filled by register, and parses the whole object into the registered SearchData
 * subclass. All names must be registered before parsing starts. Any failure, such as a missing
 * field or a non-object element, is logged through MTLog and yields null instead of an exception.
 */
package com.weltavan.niumowang.app.entity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.weltavan.niumowang.app.entity.api.SearchData;
import com.weltavan.niumowang.app.log.MTLog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class SearchDataDeserializer  implements JsonDeserializer<SearchData> {
    private String elementName;

    private Gson gson;

    private Map<String, Class<? extends SearchData>> registry;

    public SearchDataDeserializer(String elementName) {
        this.elementName = elementName;
        // A plain Gson with no adapters registered, so parsing into the subclass does not re-enter
        // this deserializer.
        this.gson = new Gson();
        this.registry = new HashMap<>();
    }

    public void register(String typeName, Class<? extends SearchData> type) {
        // HashMap put: registering the same name again replaces its earlier class.
        registry.put(typeName, type);
    }

    /**
     * Picks the concrete class registered for the value of the type field and parses into it.
     */
    @Override
    public SearchData deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            JsonElement typeElement = jsonElement.getAsJsonObject().get(elementName);
            Class c = registry.get(typeElement.getAsString());
            return (SearchData) gson.fromJson(jsonElement, c);
        } catch (Exception ex) {
            MTLog.e(ex);
        }
        return null;
    }
}
