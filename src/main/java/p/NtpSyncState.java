package p;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/** The NTP sync state of app.iot.NtpClock and the NTP packet's timestamp helpers. */
public final class NtpSyncState {

    /** Seconds from the NTP epoch (1900) to the Unix epoch (1970). */
    private static final long NTP_EPOCH_OFFSET_SECONDS = 2208988800L;

    public final int kind;

    /** The clock's time (ms) at the moment {@link #b_2}. */
    public final AtomicLong c = new AtomicLong();

    /** SystemClock.elapsedRealtime() when the reply arrived. */
    public final AtomicLong b_2 = new AtomicLong();

    /** True once a sync has succeeded. */
    public final AtomicBoolean d = new AtomicBoolean();

    public NtpSyncState(int kind) {
        this.kind = kind;
    }

    /**
     * Stores a checked reply: originate, receive, transmit, response time, root delay, root
     * dispersion, stratum and the reply's elapsed-realtime ticks.
     */
    public final void g(long[] response) {
        long offset = ((response[1] - response[0]) + (response[2] - response[3])) / 2;
        c.set(response[3] + offset);
        b_2.set(response[7]);
    }

    /** Writes the time (ms) as the request's transmit timestamp (offset 40). */
    public static void r(byte[] bytes, long timeMillis) {
        long seconds = timeMillis / 1000L + NTP_EPOCH_OFFSET_SECONDS;
        long fraction = ((timeMillis % 1000L) << 32) / 1000L;
        for (int i = 0; i < 4; i++) {
            bytes[40 + i] = (byte) (seconds >> (24 - 8 * i));
            bytes[44 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    /** Reads the 64-bit NTP timestamp at the offset as Unix time in ms. */
    public static long p(int offset, byte[] bytes) {
        long seconds = o(offset, bytes);
        long fraction = o(offset + 4, bytes);
        return (seconds - NTP_EPOCH_OFFSET_SECONDS) * 1000L + (fraction * 1000L >>> 32);
    }

    /** Reads the unsigned 32-bit big-endian value at the offset. */
    public static long o(int offset, byte[] bytes) {
        return ((bytes[offset] & 255L) << 24) | ((bytes[offset + 1] & 255L) << 16)
                | ((bytes[offset + 2] & 255L) << 8) | (bytes[offset + 3] & 255L);
    }
}
