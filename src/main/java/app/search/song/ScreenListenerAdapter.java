/*
 * Wraps a songs screen as a ScreenListener, keeping the screen it was built with.
 */
package app.search.song;

public final class ScreenListenerAdapter implements ScreenListener {
    public final SongsFragment screen;

    public ScreenListenerAdapter(SongsFragment songsFragment) {
        this.screen = songsFragment;
    }
}
