package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $quality under videoQualityKey, replacing any earlier value. The int is not checked
 * against any set of levels, so any number is stored as given.
 */
public final class WriteIntPrefT extends rg.i_2 implements wg.e_2 {
    public final int $quality;
    public Object L$0;

    public WriteIntPrefT(final int i, pg.e_2 continuation) {
        super(2, continuation);
        this.$quality = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A wrong argument type throws ClassCastException before the write.
        return ((WriteIntPrefT) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // Each call builds a new instance with the same $quality and binds its own preferences.
        WriteIntPrefT writeIntPrefT = new WriteIntPrefT(this.$quality, continuation);
        writeIntPrefT.L$0 = obj;
        return writeIntPrefT;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.videoQualityKey, new Integer(this.$quality));
        return lg.x_2.a;
    }
}
