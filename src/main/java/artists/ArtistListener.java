package artists;

/** What ArtistListController hands its artist, retry and load-more clicks to. */
public interface ArtistListener {
}
