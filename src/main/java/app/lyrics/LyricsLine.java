package app.lyrics;

import lyricsui.BaseFragment;

/** A line of the lyrics list (LyricsLineView), kept among the adapter's attached views. */
public interface LyricsLine extends BaseFragment {
}
