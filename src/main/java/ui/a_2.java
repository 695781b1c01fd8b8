package ui;

import java.util.Arrays;
import timber.log.Timber;

/** Obfuscated Timber forest: each short name logs the arguments its caller kept, at one level. */
public final class a_2 {
    /** error */
    public static void a() {
        Timber.Forest.e("error");
    }

    /** info */
    public static void b(Object... args) {
        Timber.Forest.i("%s", Arrays.toString(args));
    }

    /** warning */
    public static void c() {
        Timber.Forest.w("warning");
    }

    /** debug */
    public static void d(Object... args) {
        Timber.Forest.d("%s", Arrays.toString(args));
    }

    /** verbose */
    public static void f() {
        Timber.Forest.w("illegal state");
    }

    public static void g(Object... args) {
        Timber.Forest.v("%s", Arrays.toString(args));
    }

    /** error with details */
    public static void h(Object... args) {
        Timber.Forest.e("%s", Arrays.toString(args));
    }
}
