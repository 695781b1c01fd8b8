package app.welvalio;

/**
 * Gives the renderer a back reference to its view.
 */
public final class VideoViewRef {
    public final GlVideoView view;

    public VideoViewRef(GlVideoView view) {
        this.view = view;
    }
}
