package fh;

import kotlin.text.StringsKt;

/** Obfuscated names of kotlin.text.StringsKt functions; each hands over to the library. */
public final class o_2 {
    private o_2() {
    }

    /** isBlank */
    public static boolean u0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** replace, case-sensitive */
    public static String E0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** trim */
    public static CharSequence W0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
