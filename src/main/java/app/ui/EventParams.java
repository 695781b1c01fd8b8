/*
 * Mutable builder for event parameters, kept as a map whose values are strings or one level of
 * nested maps; build returns a read-only copy.
 */
package app.ui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class EventParams {
    public final HashMap params;

    /**
     * Every mode, 2 or any other, starts with an empty map.
     */
    public EventParams(int mode) {
        if (mode != 2) {
            params = new HashMap<>();
            return;
        }
        params = new HashMap<>();
    }

    public EventParams() {
        params = new HashMap<>();
    }

    public EventParams(Map values) {
        params = new HashMap<>(values);
    }

    public void putParam(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(key, value);
    }

    public void putNestedParam(String key, String group, String value) {
        if (!params.containsKey(group)) {
            // A group's map is created on first use; if the group key already holds a value that
            // is not a Map, the cast below throws ClassCastException.
            params.put(group, new HashMap<>());
        }
        ((Map) params.get(group)).put(key, value);
    }

    public Map build() {
        HashMap hashMap = new HashMap<>();
        Set mParams = params.entrySet();
        Iterator it = mParams.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();

            Object value = entry.getValue();
            // Nested maps are copied and wrapped too, so later puts do not show in a built map.
            // Example: putNestedParam("a", "g", "1") and then build gives {g={a=1}}.
            hashMap.put(entry.getKey(), value instanceof Map ? Collections.unmodifiableMap(new HashMap<>((Map) value)) : value);
        }
        return Collections.unmodifiableMap(hashMap);
    }
}
