// Stand-in for the Kakao AdFit ad SDK's JSON helpers: typed reads that give null for absent keys.
package com.kakao.adfit.util;

import org.json.JSONObject;

/** Typed reads of a JSON object: the value under the key, or null when it is absent or JSON null. */
public final class JsonUtils {
    private JsonUtils() {
    }

    private static Object opt(JSONObject json, String key) {
        Object value = json.opt(key);
        return value == JSONObject.NULL ? null : value;
    }

    public static String optStringOrNull(JSONObject json, String key) {
        Object value = opt(json, key);
        return value == null ? null : value.toString();
    }

    /** Null also when the value is not a boolean. */
    public static Boolean optBooleanOrNull(JSONObject json, String key) {
        Object value = opt(json, key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    /** Null also when the value is not a number. */
    public static Integer optIntOrNull(JSONObject json, String key) {
        Object value = opt(json, key);
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : null;
    }

    /** Null also when the value is not a number. */
    public static Long optLongOrNull(JSONObject json, String key) {
        Object value = opt(json, key);
        return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : null;
    }
}
