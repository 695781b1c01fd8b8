package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $enabled under liveGuideEnabledKey, replacing any earlier value. A false value is written
 * as false rather than clearing the key.
 */
public final class WriteBoolPrefQ extends rg.i_2 implements wg.e_2 {
    public final boolean $enabled;
    public Object L$0;

    public WriteBoolPrefQ(final boolean z, pg.e_2 continuation) {
        super(2, continuation);
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A non-MutablePreferences argument throws ClassCastException before anything is written.
        return ((WriteBoolPrefQ) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // A fresh copy per call, with the same flag and its own L$0.
        WriteBoolPrefQ writeBoolPrefQ = new WriteBoolPrefQ(this.$enabled, continuation);
        writeBoolPrefQ.L$0 = obj;
        return writeBoolPrefQ;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.liveGuideEnabledKey, this.$enabled);
        return lg.x_2.a;
    }
}
