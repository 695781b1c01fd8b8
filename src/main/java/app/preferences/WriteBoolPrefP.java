package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $enabled under liveEchobackEnabledKey, replacing any earlier value. A false value is
 * stored as false rather than removing the key.
 */
public final class WriteBoolPrefP extends rg.i_2 implements wg.e_2 {
    public final boolean $enabled;
    public Object L$0;

    public WriteBoolPrefP(final boolean z, pg.e_2 continuation) {
        super(2, continuation);
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // An argument of the wrong type throws ClassCastException before any write.
        return ((WriteBoolPrefP) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // A fresh copy per call, with the same flag and its own L$0.
        WriteBoolPrefP writeBoolPrefP = new WriteBoolPrefP(this.$enabled, continuation);
        writeBoolPrefP.L$0 = obj;
        return writeBoolPrefP;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.liveEchobackEnabledKey, this.$enabled);
        return lg.x_2.a;
    }
}
