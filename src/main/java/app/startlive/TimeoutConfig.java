/*
 * Holds a changeable last-time timestamp and a fixed 300 ms timeout.
 */
package app.startlive;

public final class TimeoutConfig {

    public long lastTimeMs;

    public final long timeoutMs = 300;
}
