package app.welvalio;

/** What a GlVideoView tells once an effect has played to its end (WelvaLioListener plays the next one). */
public interface PlaybackEndListener {
}
