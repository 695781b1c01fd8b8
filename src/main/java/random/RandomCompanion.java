package random;

import kotlin.random.Random;

/** kotlin.random.Random's default generator under the name this tree uses. */
public final class RandomCompanion {
    public static final Random DEFAULT = Random.Default;

    private RandomCompanion() {
    }
}
