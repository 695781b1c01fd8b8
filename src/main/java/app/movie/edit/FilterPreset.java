/*
 * Pairs each selectable video filter with three Android resource ids: a label string, a preview
 * drawable and a raw resource that holds the filter itself. Callers read them through the three
 * getters, and the values are fixed for each constant.
 */
package app.movie.edit;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import jp.co.oblato.fenleno.R;

public enum FilterPreset {
    /**
     * NONE points at the default raw filter rather than at nothing, so even the no-filter choice
     * has a raw resource to load.
     */
    NONE(R.string.filter_none, R.drawable.filter_none, R.raw.default_filter),
    Tone1(R.string.filter_tone_1, R.drawable.filter_tone_1, R.raw.tone_1_filter),
    Tone2(R.string.filter_tone_2, R.drawable.filter_tone_2, R.raw.tone_2_filter),
    Tone3(R.string.filter_tone_3, R.drawable.filter_tone_3, R.raw.tone_3_filter),
    Vignette1(R.string.filter_vignette_1, R.drawable.filter_vignette_1, R.raw.vignette_1_filter),
    Vignette2(R.string.filter_vignette_2, R.drawable.filter_vignette_2, R.raw.vignette_2_filter),
    Vignette3(R.string.filter_vignette_3, R.drawable.filter_vignette_3, R.raw.vignette_3_filter),
    Mono(R.string.filter_mono, R.drawable.filter_mono, R.raw.mono_filter),
    Sepia(R.string.filter_sepia, R.drawable.filter_sepia, R.raw.sepia_filter);
    
    private final int filterResId;
    private final int imageResId;
    private final int labelResId;

    /**
     * Arguments come in the order label, image, filter, which is the reverse of the order the
     * fields are declared in.
     */
    private FilterPreset(@StringRes int labelResId, @DrawableRes int imageResId, @RawRes int filterResId) {
        this.labelResId = labelResId;
        this.imageResId = imageResId;
        this.filterResId = filterResId;
    }

    public final int getFilterResId() {
        return this.filterResId;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public final int getLabelResId() {
        return this.labelResId;
    }
}
