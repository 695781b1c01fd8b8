/*
 * Lists the two event screen tabs, each paired with the string resource used as its label.
 */
package app.event.ui2;

import androidx.annotation.StringRes;

import jp.co.oblato.fenleno.R;

public enum EventTab {
    MOVIES(R.string.event_movies),
    DETAIL(R.string.event_detail);

    /**
     * Holds a string resource id, not text, so the label must be resolved against resources when
     * shown.
     */
    private final int labelResId;

    EventTab(@StringRes int labelResId) {
        this.labelResId = labelResId;
    }

    public final int getLabelResId() {
        return this.labelResId;
    }
}
