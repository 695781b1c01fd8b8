/*
 * Immutable record of an event: name, origin, category and timestamp, plus an arbitrary payload,
 * each assigned once in the constructor.
 */
package app.task;

public final class EventRecord {
    public final Object payload;

    public EventRecord(String id, String source, String kind, long rate, Object data) {
        com.google.android.play.core.splitinstall.w_2.f(id);
        com.google.android.play.core.splitinstall.w_2.f(kind);
        com.google.android.play.core.splitinstall.w_2.k(data);
        this.name = id;
        this.origin = source;
        this.category = kind;
        // The long passed as rate is kept as timestamp.
        this.timestamp = rate;
        this.payload = data;
    }
    public final String name;
    public final String origin;
    public final String category;
    public final long timestamp;
}
