/*
 * Builds an array indexed by GarneRa ordinal, filled once at class load, that turns CHAMPION,
 * WINNER and SPECIAL into case numbers 1 to 3. Every other constant, NONE included, keeps 0 and so
 * reaches a switch's default branch.
 */
package app.garnera;

import jp.co.oblato.fenleno.data.entity.GarneRa;

/* Ordinal lookup table for switch statements over GarneRa. */
public abstract class GarneRaSwitchMap {
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$GarneRa;

    static {
        // The array is sized from values(), so every constant's ordinal is a valid index. Each try
        // leaves only its own slot at 0 if that constant is missing at run time.
        int[] ordinals = new int[GarneRa.values().length];
        try {
            ordinals[GarneRa.CHAMPION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[GarneRa.WINNER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[GarneRa.SPECIAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$jp$co$mixi$fenleno$data$entity$GarneRa = ordinals;
    }
}
