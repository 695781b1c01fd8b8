package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $version under visualEffectsVersionKey as a Long, replacing any earlier value. The full
 * 64-bit value is kept, and no ordering check stops an older version from overwriting a newer one.
 */
public final class WriteLongPrefBigK extends rg.i_2 implements wg.e_2 {
    public final long $version;
    public Object L$0;

    public WriteLongPrefBigK(final long j, pg.e_2 continuation) {
        super(2, continuation);
        this.$version = j;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A wrong argument type throws ClassCastException before the write.
        return ((WriteLongPrefBigK) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // Each call gets a new instance with the same $version and a separately bound L$0.
        WriteLongPrefBigK writeLongPrefBigK = new WriteLongPrefBigK(this.$version, continuation);
        writeLongPrefBigK.L$0 = obj;
        return writeLongPrefBigK;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.visualEffectsVersionKey, new Long(this.$version));
        return lg.x_2.a;
    }
}
