package app.config;

/** Flags of the live's player facade (AgoraPlayer.flags): none are set by default. */
public final class PlayerFlags {
    public static final int DEFAULT = 0;

    private PlayerFlags() {
    }
}
