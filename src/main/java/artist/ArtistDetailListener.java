package artist;

/** The listener an ArtistDetailListController hands row taps to (a FragmentIndexHolder). */
public interface ArtistDetailListener {
}
