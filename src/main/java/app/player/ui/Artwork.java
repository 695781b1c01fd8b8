/*
 * Immutable pair of a bitmap and its millisecond timestamp, which the edit screen passes to its
 * caller.
 */
package app.player.ui;

import android.graphics.Bitmap;

public final class Artwork {
    public final long timestampMillis;
    public final Bitmap bitmap;
    public Artwork(long timestampMillis, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.timestampMillis = timestampMillis;
    }
}
