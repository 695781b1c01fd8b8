package app.signup;

import app.auth3.AuthProvider;

// Maps AuthProvider ordinals to switch case labels.
public abstract class SignInTypeSwitchMap {

    public static final int[] $SwitchMap$signin$SignInType;

    static {
        // Ordinals left unmapped stay 0, which no case label uses, so a switch on them takes its
        // default branch.
        int[] map = new int[AuthProvider.values().length];
        try {
            map[AuthProvider.TWITTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            map[AuthProvider.GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        $SwitchMap$signin$SignInType = map;
    }
}
