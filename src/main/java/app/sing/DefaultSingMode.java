/*
 * Publishes VenueType.STUDIO as a single fixed default venue mode.
 */
package app.sing;

import org.jetbrains.annotations.NotNull;

import app.venue.VenueType;

@SuppressWarnings("WeakerAccess")
public abstract class DefaultSingMode {

    @NotNull
    public static final VenueType defaultMode = VenueType.STUDIO;

}
