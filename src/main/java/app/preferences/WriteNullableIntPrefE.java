package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes or clears lockedUserIdKey, depending on whether $userId is null. Only that one key is
 * touched, so other stored values, including userIdKey, are left as they are.
 */
public final class WriteNullableIntPrefE extends rg.i_2 implements wg.e_2 {
    public final Integer $userId;
    public Object L$0;

    public WriteNullableIntPrefE(final Integer num, pg.e_2 continuation) {
        super(2, continuation);
        this.$userId = num;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A wrong argument type throws ClassCastException before anything is written or removed.
        return ((WriteNullableIntPrefE) create((MutablePreferences) mutablePreferences, (pg.e_2) continuation)).invokeSuspend(lg.x_2.a);
    }

    @Override
    public final pg.e_2 create(final Object obj, pg.e_2 continuation) {
        // The nullable Integer is carried into the copy as it is, so a null still reaches the
        // check below.
        WriteNullableIntPrefE writeNullableIntPrefE = new WriteNullableIntPrefE(this.$userId, continuation);
        writeNullableIntPrefE.L$0 = obj;
        return writeNullableIntPrefE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qg.a_2 coroutineSingletons = qg.a_2.COROUTINE_SUSPENDED;
        s4.e_2.X(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        Integer num = this.$userId;
        // A null id clears the stored value instead of writing one.
        if (num == null) {
            mutablePreferences.remove(PreferenceKeys.lockedUserIdKey);
        } else {
            // The value is unboxed and boxed again, so the stored number equals the one passed in.
            mutablePreferences.set(PreferenceKeys.lockedUserIdKey, new Integer(num.intValue()));
        }
        return lg.x_2.a;
    }
}
