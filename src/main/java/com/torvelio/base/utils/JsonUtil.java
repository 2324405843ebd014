package com.torvelio.base.utils;

import com.google.gson.Gson;

/**
 * JSON conversion with Gson (field names map to JSON keys).
 */
public class JsonUtil {
    /**
     * One shared instance; Gson can be used from several threads at once.
     */
    private static final Gson GSON = new Gson();

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Parses json into the given class; throws JsonSyntaxException on malformed text.
     */
    public static <T> T getObject(String json, Class<T> cls) {
        // Null or empty json gives null rather than an exception.
        return GSON.fromJson(json, cls);
    }
}
