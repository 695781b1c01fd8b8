package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $volume under liveMicVolumeKey, replacing any earlier value. There is no clamping, so
 * negative or very large volumes reach storage unchanged.
 */
public final class WriteIntPrefN extends rg.i_2 implements wg.e_2 {
    public final int $volume;
    public Object L$0;

    public WriteIntPrefN(final int i, pg.e_2 continuation) {
        super(2, continuation);
        this.$volume = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // An argument of the wrong type throws ClassCastException before any write.
        return ((WriteIntPrefN) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // A fresh copy per call, with the same $volume and its own L$0.
        WriteIntPrefN writeIntPrefN = new WriteIntPrefN(this.$volume, continuation);
        writeIntPrefN.L$0 = obj;
        return writeIntPrefN;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.liveMicVolumeKey, new Integer(this.$volume));
        return lg.x_2.a;
    }
}
