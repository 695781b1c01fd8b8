package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes $offset under videoOffsetKey, replacing any earlier value. Negative and zero offsets are
 * stored unchanged, because no range check happens here.
 */
public final class WriteIntPrefK extends rg.i_2 implements wg.e_2 {
    public final int $offset;
    public Object L$0;

    public WriteIntPrefK(final int i, pg.e_2 continuation) {
        super(2, continuation);
        this.$offset = i;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A wrong argument type throws ClassCastException before the write.
        return ((WriteIntPrefK) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // Each call gets a new instance with the same $offset and a separately bound L$0.
        WriteIntPrefK writeIntPrefK = new WriteIntPrefK(this.$offset, continuation);
        writeIntPrefK.L$0 = obj;
        return writeIntPrefK;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        ((MutablePreferences) this.L$0).set(PreferenceKeys.videoOffsetKey, new Integer(this.$offset));
        return lg.x_2.a;
    }
}
