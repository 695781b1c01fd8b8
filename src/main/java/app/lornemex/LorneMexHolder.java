/*
 * Keeps a reference to the activity under the LiveCommentListener type and adds no behaviour of
 * its own.
 */
package app.lornemex;

import jp.co.oblato.fenleno.lornemex.LorneMexActivity;

public final class LorneMexHolder implements LiveCommentListener {
    public final LorneMexActivity activity;

    public LorneMexHolder(LorneMexActivity lorneMexActivity) {
        this.activity = lorneMexActivity;
    }
}
