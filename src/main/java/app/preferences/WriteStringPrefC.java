package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $uuid under uuidKey, replacing any earlier value. The string is stored as given, with no
 * trimming, format check or empty-string handling here.
 */
public final class WriteStringPrefC extends rg.i_2 implements wg.e_2 {
    public final String $uuid;
    public Object L$0;

    public WriteStringPrefC(final String str, pg.e_2 continuation) {
        super(2, continuation);
        this.$uuid = str;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A wrong argument type throws ClassCastException before the write.
        return ((WriteStringPrefC) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // Each call builds a new instance with the same $uuid and binds its own preferences.
        WriteStringPrefC writeStringPrefC = new WriteStringPrefC(this.$uuid, continuation);
        writeStringPrefC.L$0 = obj;
        return writeStringPrefC;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.uuidKey, this.$uuid);
        return lg.x_2.a;
    }
}
