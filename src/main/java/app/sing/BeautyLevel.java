/*
 * Lists the beauty-effect strengths a user can pick, each pairing a string id with label and image
 * resources read through the three getters.
 */
package app.sing;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

import jp.co.oblato.fenleno.R;

public enum BeautyLevel {
    /**
     * OFF's id is the four-letter text "null", not a null reference, and its image is a raw
     * resource integer instead of an R.drawable name; MakeupFilter.OFF uses the same pair.
     */
    OFF("null", R.string.off, 2131231260),
    BEAUTY_NORMAL("normal", R.string.beauty_normal, R.drawable.ic_effects_beauty_normal),
    BEAUTY_PLUS("plus", R.string.beauty_plus, R.drawable.ic_effects_beauty_plus),
    BEAUTY_MAX("max", R.string.beauty_max, R.drawable.ic_effects_beauty_max),
    ;

    public static final Object Companion = new Object();

    @NotNull
    private final String id;
    @StringRes
    private final int labelResId;
    @DrawableRes
    private final int imageResId;

    BeautyLevel(@NotNull String id, @StringRes int labelResId, @DrawableRes int imageResId) {
        this.id = id;
        this.labelResId = labelResId;
        this.imageResId = imageResId;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @StringRes
    public final int getLabelResId() {
        return labelResId;
    }

    @DrawableRes
    public final int getImageResId() {
        return imageResId;
    }

}
