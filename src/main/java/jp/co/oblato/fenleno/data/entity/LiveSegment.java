/*
 * Gives each of four constants a fixed string value and a string resource id for its label.
 */
package jp.co.oblato.fenleno.data.entity;

import androidx.annotation.StringRes;

import jp.co.oblato.fenleno.R;

public enum LiveSegment {
    CONTEST("prince_of_singing", R.string.live_streaming_king),
    CERTIFIED("certified", R.string.live_segment_certified),
    GROUP("group", R.string.live_segment_group),
    GENERAL("general", R.string.live_segment_general);

    /**
     * String code per constant; it can differ from the constant name, as CONTEST holds
     * prince_of_singing.
     */
    private final String value;

    private final int labelResId;

    LiveSegment(final String value, @StringRes final int labelResId) {
        this.value = value;
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public String getValue() {
        return value;
    }
}
