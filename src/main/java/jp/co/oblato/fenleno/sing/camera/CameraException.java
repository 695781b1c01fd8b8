/*
 * Unchecked exception carrying an integer error code, which is also appended to its message.
 */
package jp.co.oblato.fenleno.sing.camera;


public final class CameraException extends RuntimeException {

    public final int errorCode;

    public CameraException(int errorCode) {
        super("Camera exception: " + errorCode);

        this.errorCode = errorCode;
    }

}
