package json;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads one field's message from an API error body: {"field": ["...", ...]} or {"field": "..."}. */
public final class JsonExtensions {
    private JsonExtensions() {
    }

    /** The field's first message, or null when the body has none for it. */
    public static String readString(JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof JSONArray) {
            value = ((JSONArray) value).opt(0);
        }
        return value instanceof String ? (String) value : null;
    }
}
