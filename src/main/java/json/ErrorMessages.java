/*
 * Folds an API error body into one display string, reading fields in the JSONObject's key-iterator
 * order whenever no detail text is present.
 */
package json;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the message of an API error body: {"detail": "..."} as a whole, or {"field": ["...", ...]}
 * one line per field.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String fromJson(JSONObject json) {
        String detail = json.optString("detail", "");
        if (!detail.isEmpty()) {
            return detail;
        }
        StringBuilder builder = new StringBuilder();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            Object value = json.opt(keys.next());
            String message = value instanceof JSONArray ? ((JSONArray) value).optString(0, "") : String.valueOf(value);
            if (!message.isEmpty()) {
                // Empty messages are skipped and a newline goes only between kept ones, so
                // {"a":["x"],"b":[],"c":["y"]} yields "x\ny" when iterated in that order.
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(message);
            }
        }
        return builder.toString();
    }
}
