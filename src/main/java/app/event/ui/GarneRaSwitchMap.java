package app.event.ui;

import jp.co.oblato.fenleno.data.entity.GarneRa;

/** {@link GarneRa} を switch で扱うための対応表。 */
public abstract class GarneRaSwitchMap {

    public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$GarneRa;

    static {
        // Entries start at 1, so 0 marks a rank this table does not know. Each try skips a
        // constant that is missing from GarneRa at runtime.
        int[] ordinals = new int[GarneRa.values().length];
        try {
            ordinals[GarneRa.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GarneRa.CHAMPION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GarneRa.WINNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GarneRa.SPECIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jp$co$mixi$fenleno$data$entity$GarneRa = ordinals;
    }
}
