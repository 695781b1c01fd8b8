package jp.co.oblato.fenleno.data.entity;

/**
 * Lets a caller ask the implementer to select new songs.
 */
public interface SearchSongsInterface {

    /**
     * Selects new songs.
     */
    void selectNewSongs();
}
