package mg;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Obfuscated name of kotlin.collections.EmptyList: a is the shared empty list. */
public final class y_2 {
    public static final List a = CollectionsKt.emptyList();

    private y_2() {
    }
}
