package hashing;

/** Folds an Epoxy model's hash: combine(h, m1, a1, m2, a2, ...) is ((h * m1 + a1) * m2 + a2) ..., a trailing factor only multiplies. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int seed, int... factorsAndAddends) {
        int result = seed;
        for (int i = 0; i < factorsAndAddends.length; i++) {
            result = i % 2 == 0 ? result * factorsAndAddends[i] : result + factorsAndAddends[i];
        }
        return result;
    }
}
