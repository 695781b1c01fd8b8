package app.video

/**
 * What the edit screen's range view hands its selection changes to; it declares no member of its
 * own, so the holder of the fragment (EditMovieCallbacks) is all that is needed.
 */
interface VideoPlaybackListener
