/*
 * Stores the given EvraRaActivity in a public final field and implements ProductListener without
 * declaring any method here.
 */
package evrara;

import jp.co.oblato.fenleno.evrara.EvraRaActivity;

public final class EvraRaModule implements ProductListener {
    public final EvraRaActivity activity;

    public EvraRaModule(EvraRaActivity activity) {
        this.activity = activity;
    }
}
