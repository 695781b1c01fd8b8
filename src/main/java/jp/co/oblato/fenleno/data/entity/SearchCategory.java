/*
 * Associates each of six search categories with a string resource id for its display label.
 */
package jp.co.oblato.fenleno.data.entity;

import androidx.annotation.StringRes;

import jp.co.oblato.fenleno.R;

public enum SearchCategory {
    SONG(R.string.songs),
    ARTIST(R.string.artists),
    TAG(R.string.hash_tags),
    USER(R.string.users),
    GROUP(R.string.groups),
    LIVE_WITH_MOVIE(R.string.live_with_movie);

    /**
     * Fixed per constant at construction.
     */
    private final int labelResId;

    SearchCategory(@StringRes final int labelResId) {
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
