/*
 * Clock that starts an NTP query on an IO coroutine when constructed. After that query succeeds,
 * it derives time from SystemClock.elapsedRealtime() and two values in the shared NtpSyncState
 * instead of the device wall clock.
 */
package app.iot;

import android.os.SystemClock;

import app.di2.ExceptionLogger;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import p.NtpSyncState;

import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;

public final class NtpClock {

    public final NtpSyncState offsetState;

    public NtpClock() {
        NtpSyncState state = new NtpSyncState(22);
        this.offsetState = state;
        syncTime();
    }

    public final long currentTimeMillis() {
        NtpSyncState state = this.offsetState;
        // NtpQueryRunner sets this flag only after a reply passes all its checks. Before that, or
        // if every query fails, the wall clock is returned.
        if (!state.d.get()) {
            return System.currentTimeMillis();
        }
        long offset = state.c.get();
        long elapsedBase = state.b_2.get();
        // The result is elapsedRealtime minus elapsedBase plus offset. Because it counts from the
        // monotonic clock, later changes to the device wall clock do not shift it.
        return SystemClock.elapsedRealtime() - elapsedBase + offset;
    }

    public final void syncTime() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Returns at once while the query runs in the background. Failures go to the
        // ExceptionLogger handler, not to the caller.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(dispatcher), new ExceptionLogger(26), null, new NtpQueryRunner(this, null), 2);
    }
}
