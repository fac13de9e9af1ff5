package com.renratra.besthousec.utils;

import com.google.gson.Gson;

/**
 * JSON text to objects, through Gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /** The object that json describes; null for empty text. Malformed text throws JsonSyntaxException. */
    public static <T> T toObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
