/*
 * Checked exception with an optional cause; the no-argument constructor sets the cause to null.
 */
package jp.co.oblato.fenleno.elreria.worker;

public final class MovieConvertException extends Exception {
    public MovieConvertException() {
        super((Throwable) null);
    }

    public MovieConvertException(Throwable cause) {
        super(cause);
    }
}
