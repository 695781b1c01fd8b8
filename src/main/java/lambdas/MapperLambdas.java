package lambdas;

import kotlin.jvm.functions.Function1;

/** LiveData mappers of the search screens. */
public final class MapperLambdas {
    /** A keyword maps to whether there is text to clear. */
    public static final Function1<String, Boolean> KEYWORD_MAPPER = keyword -> keyword != null && !keyword.isEmpty();

    private MapperLambdas() {
    }
}
