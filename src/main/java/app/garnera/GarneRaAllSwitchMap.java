package app.garnera;

import jp.co.oblato.fenleno.data.entity.GarneRa;

/* Ordinal lookup table for switch statements over GarneRa, including NONE. */
public abstract class GarneRaAllSwitchMap {
    public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$GarneRa;

    static {
        int[] ordinals = new int[GarneRa.values().length];
        try {
            // This table also maps NONE, so every case number is one higher than in
            // GarneRaSwitchMap. The two tables are not interchangeable.
            ordinals[GarneRa.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[GarneRa.CHAMPION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[GarneRa.WINNER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[GarneRa.SPECIAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$jp$co$mixi$fenleno$data$entity$GarneRa = ordinals;
    }
}
