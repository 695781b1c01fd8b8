/*
 * Callback interface whose single method receives a CachedSong event.
 */
package app.gift2;

import app.event.CachedSong;

public interface GiftEventListener {
    void onEvent(CachedSong cachedSong);
}
