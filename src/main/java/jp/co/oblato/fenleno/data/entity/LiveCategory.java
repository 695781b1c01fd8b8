/*
 * Pairs each constant with a numeric value and a string resource id used as its label.
 */
package jp.co.oblato.fenleno.data.entity;

import androidx.annotation.StringRes;

import jp.co.oblato.fenleno.R;

public enum LiveCategory {

    SING(1, R.string.live_category_sing),
    CHAT(2, R.string.live_category_chat);

    /**
     * Numeric code per constant: 1 for SING, 2 for CHAT.
     */
    private final int value;

    private final int labelResId;

    LiveCategory(final int value, @StringRes final int labelResId) {
        this.value = value;
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public int getValue() {
        return value;
    }
}
