/*
 * Holds one RequestMatchDialog in a public final field so other code can reach it.
 */
package app.dialog;

import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchDialog;

public final class RequestMatchDialogRef {
    public final RequestMatchDialog dialog;

    public RequestMatchDialogRef(RequestMatchDialog requestMatchDialog) {
        this.dialog = requestMatchDialog;
    }
}
