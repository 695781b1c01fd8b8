package gl;

/** The GL helpers under the name the sing renderer's tasks call them by (app.opengl.GlUtils). */
public final class GlUtils {
    private GlUtils() {
    }

    /** A new external (OES) texture for the camera's SurfaceTexture. */
    public static int createTexture() {
        return app.opengl.GlUtils.INSTANCE.createOesTexture();
    }
}
