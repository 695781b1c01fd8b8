package app.signup;

import signin.SignInType;

// Maps SignInType ordinals to switch case labels.
public abstract class SignInTypeSwitchMap {

    public static final int[] $SwitchMap$signin$SignInType;

    static {
        // Ordinals left unmapped stay 0, which no case label uses, so a switch on them takes its
        // default branch.
        int[] map = new int[SignInType.values().length];
        try {
            map[SignInType.TWITTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            map[SignInType.GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        $SwitchMap$signin$SignInType = map;
    }
}
