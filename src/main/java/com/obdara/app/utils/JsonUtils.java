/*
 * Parses a JSON object of string pairs into a map; an array or any other non-object throws
 * JsonSyntaxException.
 */
package com.obdara.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonUtils {
    public static Map<String, String> parseReplace(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
    }
}
