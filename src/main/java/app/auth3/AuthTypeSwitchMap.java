package app.auth3;

/** Maps {@link AuthProvider} ordinals to the case numbers used by switch statements. */
public abstract class AuthTypeSwitchMap {
    public static final int[] $SwitchMap$app$auth3$AuthProvider;

    static {
        // Slots stay 0 unless set below, and 0 matches no case in a switch.
        int[] ordinals = new int[AuthProvider.values().length];
        try {
            // Each constant is guarded on its own, so a missing constant only leaves its own slot
            // at 0.
            ordinals[AuthProvider.TWITTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AuthProvider.GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$auth3$AuthProvider = ordinals;
    }
}
