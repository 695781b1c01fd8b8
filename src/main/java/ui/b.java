package ui;

/** Holder of the obfuscated Timber forest {@link a_2}; c() logs a warning through it. */
public final class b {
    public static final a_2 a = new a_2();

    public static void c() {
        a_2.c();
    }
}
