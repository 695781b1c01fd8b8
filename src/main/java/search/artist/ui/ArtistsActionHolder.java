package search.artist.ui;

/**
 * Holds the fragment it was created with.
 */
public final class ArtistsActionHolder implements ExportConvertingState {
    public final LegacyArtistsFragment source;

    public ArtistsActionHolder(LegacyArtistsFragment legacyArtistsFragment) {
        this.source = legacyArtistsFragment;
    }
}
