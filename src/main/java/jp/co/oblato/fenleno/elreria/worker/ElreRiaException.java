/*
 * Checked exception with an optional cause; the no-argument form leaves the cause null.
 */
package jp.co.oblato.fenleno.elreria.worker;

public final class ElreRiaException extends Exception {
    public ElreRiaException() {
        super((Throwable) null);
    }

    public ElreRiaException(Throwable cause) {
        super(cause);
    }
}
