/*
 * Immutable holder for a position, a count, an elapsed time in milliseconds and a timestamp, all
 * set once in the constructor with no further behavior.
 */
package app.audience;

public final class ProgressSnapshot {
    public final int position;
    public final int count;
    public final long elapsedMillis;
    public final long timestamp;

    public ProgressSnapshot(int position, int count, long elapsedMillis, long timestamp) {
        this.position = position;
        this.count = count;
        this.elapsedMillis = elapsedMillis;
        this.timestamp = timestamp;
    }
}
