package app.iot;

import android.os.SystemClock;

import app.coroutine.context.l0_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import mh.n_2;

import nh.f_2;

import p.q_2;

import app.coroutine.m_2;

public final class NtpClock {

    public final q_2 offsetState;

    public NtpClock() {
        q_2 state = new q_2(22);
        this.offsetState = state;
        // The sync runs in the background. Until it succeeds, currentTimeMillis returns the system
        // clock.
        syncTime();
    }

    public final long currentTimeMillis() {
        q_2 state = this.offsetState;
        if (!((AtomicBoolean) state.d).get()) {
            return System.currentTimeMillis();
        }
        long offset = ((AtomicLong) state.c).get();
        long elapsedBase = ((AtomicLong) state.b_2).get();
        // Time elapsed since the stored base is added to the stored offset. For example, base
        // 5,000 and now 8,000 give the offset plus 3,000.
        return SystemClock.elapsedRealtime() - elapsedBase + offset;
    }

    public final void syncTime() {
        f_2 dispatcher = l0_2.a;
        m_2.D(m_2.a(n_2.a), new v7.l0_2(26), null, new DialogRequestDuetBinding(this, null), 2);
    }
}
