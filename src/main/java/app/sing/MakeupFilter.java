/*
 * Lists the selectable filters, each with a string id, a label string resource and an image
 * drawable resource, read through the getters. isOnDemand splits them: OFF and the first three
 * makeup entries return false, and every other constant returns true.
 */
package app.sing;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

import jp.co.oblato.fenleno.R;

public enum MakeupFilter {
    /**
     * As in BeautyLevel, OFF's id is the text "null" and its image is the same raw resource
     * integer.
     */
    OFF("null", R.string.off, 2131231260),
    NATURAL_MAKEUP("naturalMakeup", R.string.filter_natural_makeup, R.drawable.ic_effects_on_demand_natural_make),
    CUTE_MAKEUP("cuteMakeup", R.string.filter_cute_makeup, R.drawable.ic_effects_on_demand_cute_make),
    COOL_MAKEUP("coolMakeup", R.string.filter_cool_makeup, R.drawable.ic_effects_on_demand_cool_make),

    /**
     * This constant and every later one return true from isOnDemand.
     */
    JIRAI_MAKEUP("jiraiMakeup", R.string.filter_jirai_makeup, R.drawable.ic_effects_on_demand_jirai_make),
    PREPPY_MAKEUP("preppyMakeup", R.string.filter_preppy_makeup, R.drawable.ic_effects_on_demand_preppy_make),
    BELL_MAKEUP("bellMakeup", R.string.filter_bell_makeup, R.drawable.ic_effects_on_demand_bell_make),

    GLITTER("glitter", R.string.filter_glitter, R.drawable.ic_effects_on_demand_glitter),
    GLITTER_DOG("glitterDog", R.string.filter_glitter_dog, R.drawable.ic_effects_on_demand_glitter_dog),
    RABBIT("rabbit", R.string.filter_rabbit, R.drawable.ic_effects_on_demand_rabbit),
    BEAR("bear", R.string.filter_bear, R.drawable.ic_effects_on_demand_bear),
    VIVID_HAIR("vividHair", R.string.filter_vivid_hair, R.drawable.ic_effects_on_demand_vivid_hair),

    OLD_MOVIE("oldMovie", R.string.filter_old_movie, R.drawable.ic_effects_on_demand_old_movie),
    CHECKER("checker", R.string.filter_checker, R.drawable.ic_effects_on_demand_checker),
    MONOCHROME("monochrome", R.string.filter_monochrome, R.drawable.ic_effects_on_demand_monochrome),
    NIGHT_VIEW("nightView", R.string.filter_night_view, R.drawable.ic_effects_on_demand_night_view),
    DIGITAL_NOISE("digitalNoise", R.string.filter_digital_noise, R.drawable.ic_effects_on_demand_digital_noise),
    TRISECTION("trisection", R.string.filter_trisection, R.drawable.ic_effects_on_demand_trisection),
    NEGATIVE("negative", R.string.filter_negative, R.drawable.ic_effects_on_demand_negative),
    WARP("warp", R.string.filter_warp, R.drawable.ic_effects_on_demand_warp),
    PINHOLE("pinhole", R.string.filter_pinhole, R.drawable.ic_effects_on_demand_pinhole),
    WATER_DROPS("waterDrops", R.string.filter_water_drops, R.drawable.ic_effects_on_demand_water_drops),

    PRINCESS("princess", R.string.filter_princess, R.drawable.ic_effects_on_demand_princess),
    VIRTUAL("virtual", R.string.filter_virtual, R.drawable.ic_effects_on_demand_virtual),
    SKETCH("sketch", R.string.filter_sketch, R.drawable.ic_effects_on_demand_sketch),
    ;

    @NotNull
    private final String id;
    @StringRes
    private final int labelResId;
    @DrawableRes
    private final int imageResId;

    MakeupFilter(@NotNull String id,@StringRes  int labelResId, @DrawableRes int imageResId) {
        this.id = id;
        this.labelResId = labelResId;
        this.imageResId = imageResId;
    }

    /**
     * Works by exclusion: a constant is on demand unless it is one of the four named here, so a
     * newly added constant returns true until it is listed. For example, GLITTER gives true and
     * CUTE_MAKEUP gives false; 21 of the 25 constants return true.
     */
    public final boolean isOnDemand() {
        @NotNull MakeupFilter filter = this;

        return filter != MakeupFilter.OFF && filter != MakeupFilter.NATURAL_MAKEUP && filter != MakeupFilter.CUTE_MAKEUP && filter != MakeupFilter.COOL_MAKEUP;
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
