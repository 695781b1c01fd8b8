/*
 * Room type converters stored as JSON text. Lists become JSON arrays and maps become JSON objects,
 * and both are parsed back in order. An UploadState is read from its enum name.
 */
package com.google.android.gms.internal.measurement;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.event.UploadState;

/**
 * The app database's type converters: lists and maps of strings are stored as JSON text, an
 * UploadState by its name.
 */
public final class Converters {
    private Converters() {
    }

    @TypeConverter
    public static String listToString(List<String> list) {
        return new JSONArray(list).toString();
    }

    @TypeConverter
    public static List<String> stringToList(String text) {
        // Text that is not a JSON array surfaces as an IllegalStateException that wraps the
        // JSONException.
        try {
            JSONArray array = new JSONArray(text);
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @TypeConverter
    public static String mapToString(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    @TypeConverter
    public static Map<String, String> stringToMap(String text) {
        try {
            JSONObject object = new JSONObject(text);
            // LinkedHashMap keeps the keys in the order the JSONObject iterates them.
            Map<String, String> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getString throws when a key's value cannot be read as a string, and that also
                // becomes an IllegalStateException.
                map.put(key, object.getString(key));
            }
            return map;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @TypeConverter
    public static UploadState stringToUploadState(String name) {
        // valueOf throws IllegalArgumentException for a name that matches no constant.
        return UploadState.valueOf(name);
    }
}
