/*
 * Builds once, at class load, a table from each AuthMode ordinal to case numbers 1, 2 and 3.
 */
package auth;

public abstract class AuthModeMappings {
    // Lookup table from AuthMode ordinals to switch case indices
    public static final int[] $SwitchMap$auth$AuthMode;

    static {
        int[] mapping = new int[AuthMode.values().length];
        // Catching NoSuchFieldError leaves a missing constant's slot at 0, which matches no case.
        try {
            mapping[AuthMode.SIGNUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthMode.LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthMode.CONNECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$auth$AuthMode = mapping;
    }
}
