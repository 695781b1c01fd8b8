package lyricsui;

/** A view of the lyrics list that the container keeps while it is attached (see LyricsAdapter.attachedViews). */
public interface BaseFragment {
}
