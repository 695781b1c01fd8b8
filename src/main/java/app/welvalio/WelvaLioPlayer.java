package app.welvalio;

import gltextureview.GLTextureView;

/**
 * Gives the renderer a back reference to its view.
 */
public final class WelvaLioPlayer {
    /** The monitor every GL render thread of the gift effects waits on. */
    public static final GlCapabilityChecker LOCK = GLTextureView.glThreadLock;

    public final GlVideoView videoView;

    public WelvaLioPlayer(GlVideoView view) {
        this.videoView = view;
    }
}
