package app.callback;

/** Told the slider's new position, and whether the user moved it. */
public interface SeekListener {
    void onSeek(int value, boolean fromUser);
}
