/*
 * Pairs a TypeEn tag with a raw JSONObject payload for the caller to parse.
 */
package com.weltavan.niumowang.app.entity.api;

import org.json.JSONObject;

public class SearchOtherEn {
    public TypeEn type;
    public JSONObject value;
}
