/*
 * Implements DownloadStatusPairContinuation by forwarding each call to one q0_2 instance, wrapping
 * the arguments in an object handed to measurement.c. Setters and logEvent return straight after
 * that call. Getters also put a fresh zzbz into that object and read the answer back through it
 * with a numeric limit; several of them substitute a local value when the typed result is null.
 */
package appmeasurement;

import android.os.BaseBundle;
import android.os.Bundle;

import task.DownloadStatusPairContinuation;

import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.zzbz;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AppMeasurementBridge implements DownloadStatusPairContinuation {
    public final q0_2 measurement;

    public AppMeasurementBridge(q0_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public final String getAppInstanceId() {
        q0_2 textRow = this.measurement;
        // getClass() throws NullPointerException here if measurement is null, before anything is
        // handed over.
        textRow.getClass();
        zzbz zzbzVar = new zzbz();
        // The int is all that differs among the five g0_2 getters: 1 here, 2 for the session id, 4
        // for the GMP app id, 3 for the screen class and 0 for the screen name.
        textRow.c(new g0_2(textRow, zzbzVar, 1));
        // This read passes 50, where the other string getters pass 500, and its result is returned
        // without any fallback.
        return zzbzVar.w(50L);
    }

    @Override
    public final long generateSessionId() {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        zzbz zzbzVar = new zzbz();
        textRow.c(new g0_2(textRow, zzbzVar, 2));
        Long l10 = (Long) zzbz.O1(Long.class, zzbzVar.v(500L));
        if (l10 != null) {
            return l10.longValue();
        }
        // No answer in time: derive a local id from the clock and a counter.
        long nanoTime = System.nanoTime();
        textRow.b.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Seeds Random with nanoTime XOR currentTimeMillis and adds f after incrementing it,
        // wrapping on long overflow; e.g. with nextLong 10 and f at 4, f becomes 5 and 15 is
        // returned.
        return new Random(nanoTime ^ currentTimeMillis).nextLong() + ++textRow.f;
    }

    @Override
    public final String getGmpAppId() {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        zzbz zzbzVar = new zzbz();
        textRow.c(new g0_2(textRow, zzbzVar, 4));
        return zzbzVar.w(500L);
    }

    @Override
    public final String getCurrentScreenClass() {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        zzbz zzbzVar = new zzbz();
        textRow.c(new g0_2(textRow, zzbzVar, 3));
        return zzbzVar.w(500L);
    }

    @Override
    public final String getCurrentScreenName() {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        zzbz zzbzVar = new zzbz();
        textRow.c(new g0_2(textRow, zzbzVar, 0));
        return zzbzVar.w(500L);
    }

    @Override
    public final void setUserId(String str) {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        // No zzbz is created, so nothing is read back; the 1 separates this from the
        // session-timeout setter, which passes 2.
        textRow.c(new e0_2(textRow, str, 1));
    }

    @Override
    public final void setSessionTimeoutDuration(String str) {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        textRow.c(new e0_2(textRow, str, 2));
    }

    @Override
    public final int getMaxUserProperties(String str) {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        zzbz zzbzVar = new zzbz();
        textRow.c(new i0_2(textRow, str, zzbzVar));
        // Passes the largest limit of any getter, 10000, and falls back to 25 when no Integer
        // comes back.
        Integer num = (Integer) zzbz.O1(Integer.class, zzbzVar.v(10000L));
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    @Override
    public final void logEvent(Bundle bundle, String str, String str2) {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        textRow.c(new l0_2(textRow, str, str2, bundle, true));
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        zzbz zzbzVar = new zzbz();
        textRow.c(new d0_2(textRow, str, str2, zzbzVar, 1));
        // A null result becomes an immutable empty list rather than null, so callers can iterate
        // without checks.
        List list = (List) zzbz.O1(List.class, zzbzVar.v(5000L));
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle, String str, String str2) {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        // Uses the same d0_2 type as the list getter, but with the bundle in place of a zzbz and 0
        // in place of 1.
        textRow.c(new d0_2(textRow, str, str2, bundle, 0));
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z5) {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        zzbz zzbzVar = new zzbz();
        textRow.c(new h0_2(textRow, str, str2, z5, zzbzVar));
        BaseBundle bundleV = zzbzVar.v(5000L);
        // A null or empty bundle yields an immutable empty map; otherwise, e.g., {a: 3L, b: true,
        // c: "x"} becomes {a: 3L, c: "x"}, since the Boolean is dropped.
        if (bundleV != null && bundleV.size() != 0) {
            HashMap map = new HashMap(bundleV.size());
            // Only Double, Long and String values are passed on.
            for (String str3 : bundleV.keySet()) {
                Object obj = bundleV.get(str3);
                if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                    map.put(str3, obj);
                }
            }
            return map;
        }
        return Collections.emptyMap();
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        q0_2 textRow = this.measurement;
        textRow.getClass();
        // Hands the bundle over with 1; nothing is read back.
        textRow.c(new k0_2(textRow, bundle, 1));
    }
}
