package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $version under giftVersionKey, replacing any earlier value. No ordering check is made, so
 * a smaller version overwrites a larger one.
 */
public final class WriteLongPrefJ extends rg.i_2 implements wg.e_2 {
    public final long $version;
    public Object L$0;

    public WriteLongPrefJ(final long j, pg.e_2 continuation) {
        super(2, continuation);
        this.$version = j;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A wrong argument type throws ClassCastException before anything is written.
        return ((WriteLongPrefJ) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // A fresh copy per call, with the same $version and its own L$0.
        WriteLongPrefJ writeLongPrefJ = new WriteLongPrefJ(this.$version, continuation);
        writeLongPrefJ.L$0 = obj;
        return writeLongPrefJ;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.giftVersionKey, new Long(this.$version));
        return lg.x_2.a;
    }
}
