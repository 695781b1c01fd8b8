/*
 * Implements ArtistListener and keeps the LegacyArtistsFragment it was built with, declaring no
 * methods of its own.
 */
package search.artist.ui;

import artists.ArtistListener;

public final class ArtistsActionHolder implements ArtistListener {
    public final LegacyArtistsFragment source;

    public ArtistsActionHolder(LegacyArtistsFragment legacyArtistsFragment) {
        this.source = legacyArtistsFragment;
    }
}
