/*
 * Owns a SurfaceTexture created for a given texture name and registers itself as that texture's
 * frame listener. Each frame-available event is forwarded to a listener that callers can set or
 * replace.
 */
package app.texture;

import android.graphics.SurfaceTexture;

import kotlin.jvm.internal.Intrinsics;

public final class FrameListenerWrapper implements SurfaceTexture.OnFrameAvailableListener {
    public final int mode;
    public final SurfaceTexture texture;

    /**
     * Can be null or replaced at any time; while it is null, frame events are dropped.
     */
    public SurfaceTexture.OnFrameAvailableListener listener;

    public FrameListenerWrapper(int i, int mode) {
        this.mode = mode;
        // Both modes create and register the texture the same way; mode only changes how
        // onFrameAvailable checks its argument.
        switch(mode){
            case 0:
                this.texture = new SurfaceTexture(i);
                texture.setOnFrameAvailableListener(this);
                return;

            default:
                this.texture = new SurfaceTexture(i);
                this.texture.setOnFrameAvailableListener(this);
        }
    }

    @Override
    public final void onFrameAvailable(final SurfaceTexture texture) {
        // The owned texture is forwarded instead of the argument, so the listener always receives
        // this wrapper's own SurfaceTexture.
        SurfaceTexture surfaceTexture = this.texture;
        switch(mode) {
            case 0: {
                SurfaceTexture.OnFrameAvailableListener current = this.listener;
                if (current != null) {
                    current.onFrameAvailable(surfaceTexture);
                }
                return;
            }

            default: {
                // Only non-zero modes reject a null argument, and they throw before the listener
                // is read.
                Intrinsics.checkNotNullParameter(texture, "surfaceTexture");
                SurfaceTexture.OnFrameAvailableListener current = this.listener;
                if (current != null) {
                    current.onFrameAvailable(surfaceTexture);
                }
            }
        }
    }
}
