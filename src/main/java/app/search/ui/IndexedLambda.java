/*
 * Implements many unrelated two-argument functions in one Lambda class, with the behavior of each
 * instance fixed by its final index. Indexes 0 to 9 draw fixed Compose content with sample data
 * and no-op callbacks. Indexes 10 to 17 are folds over coroutine context elements: a string join,
 * a context merge, passing the accumulator through, equality, counting and searching.
 * invoke(Object, Object) dispatches 0 to 9 to the Composer overload, 11 and 12 to accumulate, and
 * handles the others inline; any index with no branch there throws. Instances hold no mutable
 * state, so the static instances at the end can be shared freely.
 */
package app.search.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.groups.EmptyAction;
import app.groups.EmptyAction2;
import app.groups.EmptyAction3;
import app.groups.GroupsFragmentContentKt;
import app.groups.GroupsUiState;
import app.groups.ResultGroup;
import app.groups.StateConsumer;
import app.groups.StateConsumer2;
import app.movies.MovieListKt;
import app.movies.MoviesUiState;
import app.settings.NoOpSettingListener;
import app.settings.SettingsScreenKtKt;
import app.statistics.ContentListKt;
import app.statistics.StatisticsUiState;
import app.user.EmptyLambda;
import app.user.NoOpFallback;
import app.user.NoOpInitializer;
import app.user.UserItemKt;
import app.user.UserItemState;
import app.user.UserType;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.MovieUiModel;
import jp.co.oblato.fenleno.data.entity.SearchCategory;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ThreadContextElement;
import java.util.Date;

/** Shared two-argument lambdas, selected by [index]. */
public final class IndexedLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Every method branches on this value. Because it is final, an instance's behavior never
     * changes after construction.
     */
    public final int index;

    /**
     * The 2 passed to Lambda is the arity, matching Function2. The index is not range-checked, so
     * an index above 17 or below 0 only fails when invoke(Object, Object) reaches its default
     * branch.
     */
    public IndexedLambda(int index) {
        super(2);
        this.index = index;
    }

    /** Folds [element] into [acc]; for index 11 the continuation interceptor is kept last. */
    public final CoroutineContext accumulate(CoroutineContext.Element element, CoroutineContext acc) {
        // Starting from element covers the case where acc holds nothing but element's key:
        // removing that key leaves the empty context, and element alone is returned.
        CoroutineContext result = element;
        switch (index) {
            case 11: {
                // Dropping any element with the same key first makes element replace it rather
                // than appear twice.
                CoroutineContext removed = acc.minusKey(element.getKey());
                if (removed != EmptyCoroutineContext.INSTANCE) {
                    // With no interceptor left, element is simply appended after the remaining
                    // elements.
                    ContinuationInterceptor interceptor = removed.get(ContinuationInterceptor.Key);
                    if (interceptor == null) {
                        result = new CombinedContext(removed, element);
                    } else {
                        CoroutineContext left = removed.minusKey(ContinuationInterceptor.Key);
                        result = left == EmptyCoroutineContext.INSTANCE
                            ? new CombinedContext(element, interceptor)
                            : new CombinedContext(new CombinedContext(left, element), interceptor);
                    }
                }
                return result;
            }
            // Index 12, and any other index that reaches here, delegates to CoroutineContext.plus.
            default: return acc.plus(element);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // For indexes 0 to 9, p2 carries the Compose change flags as a Number, and the result is
        // always Unit.
        if (index >= 0 && index <= 9) {
            invoke((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
        switch (index) {
            case 10: {
                // Joins the elements' string forms with ", ", with the empty accumulator marking
                // the first element. Example: "" and X give "X"; then "X" and Y give "X, Y".
                String acc = (String) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 11: {
                // Indexes 11 and 12 share this cast; they differ only inside accumulate, where 11
                // keeps the interceptor last and 12 uses plus.
                CoroutineContext acc = (CoroutineContext) p1;
                return accumulate((CoroutineContext.Element) p2, acc);
            }
            case 12: {
                CoroutineContext acc = (CoroutineContext) p1;
                return accumulate((CoroutineContext.Element) p2, acc);
            }
            case 13: {
                // Returns the accumulator unchanged. p2 is still cast, so a p2 that is not an
                // Element throws ClassCastException.
                Boolean result = (Boolean) p1;
                CoroutineContext.Element unused = (CoroutineContext.Element) p2;
                return result;
            }
            // Compares the two arguments with a null-tolerant equals and returns the boxed result.
            case 14: return Intrinsics.areEqual(p1, p2);
            case 15: {
                // Counts elements: each call adds one to the accumulator, whatever the element is.
                int count = ((Number) p1).intValue();
                CoroutineContext.Element unused = (CoroutineContext.Element) p2;
                return count + 1;
            }
            case 16: {
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                // Elements that are not thread-context elements leave the accumulator as it is.
                if (element instanceof ThreadContextElement) {
                    // An accumulator that is not an Integer counts as 1. Example: accumulator 0
                    // returns the element itself, 2 returns 3, and an element accumulator returns
                    // 2.
                    int count = p1 instanceof Integer ? (Integer) p1 : 1;
                    if (count == 0) {
                        return element;
                    }
                    return count + 1;
                }
                return p1;
            }
            case 17: {
                // Keeps the first ThreadContextElement found, since a non-null accumulator is
                // returned as is. A non-null accumulator of any other type makes this cast throw.
                ThreadContextElement<?> storedElement = (ThreadContextElement<?>) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                Object value;
                if (storedElement != null) {
                    value = storedElement;
                } else if (element instanceof ThreadContextElement) {
                    value = element;
                } else {
                    value = null;
                }
                return value;
            }
            default:
                // Index 18 was the coroutine library's thread-context fold; nothing here runs it.
                throw new IllegalArgumentException("no fold for index " + index);
        }
    }

    /**
     * Each branch has the same shape: skip if allowed, otherwise start a trace, emit content and
     * end the trace.
     */
    public final void invoke(Composer composer, int changed) {
        switch (index) {
            // When the flags report no change and the composer is skipping, the group is skipped
            // and its earlier output is kept.
            case 0: { if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The trace start and end are each made only while a trace is in progress, so both
                // checks must stay around the emitted content.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1143090396, changed, -1,
                        "jp.co.oblato.fenleno.search.dialog.ComposableSingletons$SearchBottomSheetKt.lambda-5.<anonymous> (SearchBottomSheet.kt:411)"
                    );
                }
                // Offers only the song and artist categories, with no-op callbacks. The trailing
                // integers are the Compose flags passed through.
                SearchBottomSheetKtKt.SearchBottomSheet(
                    CollectionsKt.listOf(SearchCategory.SONG, SearchCategory.ARTIST),
                    EmptyLambda.INSTANCE, IgnoreArgLambda.INSTANCE,
                    null, composer, 438, 8
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            break; }
            case 1: { if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -590381279, changed, -1,
                        "jp.co.oblato.fenleno.search.group.ComposableSingletons$GroupListKt.lambda-6.<anonymous> (GroupList.kt:221)"
                    );
                }
                // Shows the group list with a single sample group and no-op actions and consumers.
                GroupsFragmentContentKt.GroupList(
                    new GroupsUiState(CollectionsKt.listOf(new ResultGroup(1, "Group name", "", "0", "0")), 251),
                    EmptyAction.INSTANCE,
                    EmptyAction2.INSTANCE,
                    StateConsumer.INSTANCE,
                    StateConsumer2.INSTANCE,
                    EmptyAction3.INSTANCE,
                    composer,
                    224688
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            break; }
            case 2: { if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        488432112, changed, -1,
                        "jp.co.oblato.fenleno.search.movie.ComposableSingletons$MovieListKt.lambda-2.<anonymous> (MovieList.kt:274)"
                    );
                }
                // Shows one sample movie with placeholder title and artist and the current date.
                // The remaining parameters are passed as null.
                MovieListKt.MovieListLayout(
                    new MoviesUiState(
                        CollectionsKt.listOf(
                            // 8388352 (bits 8 to 22) defaults every argument from imageLabelResId
                            // on, so those take MovieUiModel's declared defaults.
                            new MovieUiModel(
                                0, 0, 0, "", "Movie title", "Artist name", "", new Date(), null, CollectionsKt.emptyList(), false, 0, 0, 0,
                                false, null, true, false, true, true, false, null, false
                            )
                        ),
                        111
                    ),
                    null, null, null, null, null, null, null, null, composer, 0, 510
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            break; }
            case 3: { if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        336128405, changed, -1,
                        "jp.co.oblato.fenleno.search.user.recommendeduser.ComposableSingletons$UserItemKt.lambda-2.<anonymous> (UserItem.kt:149)"
                    );
                }
                // Shows a sample row for an official user with a placeholder name and no-op
                // callbacks.
                UserItemKt.UserItem(
                    new UserItemState(0, "User name", "", false, UserType.OFFICIAL_USER, false),
                    NoOpInitializer.INSTANCE,
                    NoOpFallback.INSTANCE,
                    EmptyLambda.INSTANCE,
                    composer,
                    3504
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            break; }
            case 4: { if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        807593070, changed, -1,
                        "jp.co.oblato.fenleno.settings.ComposableSingletons$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:139)"
                    );
                }
                // Reads the version text from string resources.
                TextKt.Text__4IGK_g(
                    StringResources_androidKt.stringResource(R.string.version, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            break; }
            case 5: { if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -438387381, changed, -1,
                        "jp.co.oblato.fenleno.settings.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:140)"
                    );
                }
                // Shows a literal string rather than a resource, so this text is the same in every
                // locale.
                TextKt.Text__4IGK_g(
                    "13.0.9", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            break; }
            case 6: { if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -645299795, changed, -1,
                        "jp.co.oblato.fenleno.settings.ComposableSingletons$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:205)"
                    );
                }
                // Calls the settings content with true as its first argument, a no-op listener and
                // an empty lambda.
                SettingsScreenKtKt.SettingsScreenContent(true, NoOpSettingListener.INSTANCE, EmptyLambda.INSTANCE, composer, 438);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            break; }
            case 7: { if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        911721534, changed, -1,
                        "jp.co.oblato.fenleno.settings.darkmode.ComposableSingletons$DarkModeSettingsScreenKt.lambda-1.<anonymous> (DarkModeSettingsScreen.kt:33)"
                    );
                }
                // Reads the dark-mode label from string resources.
                TextKt.Text__4IGK_g(
                    StringResources_androidKt.stringResource(R.string.dark_mode, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            break; }
            case 8: { if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1752298530, changed, -1,
                        "jp.co.oblato.fenleno.settings.statistics.ComposableSingletons$ContentListKt.lambda-2.<anonymous> (ContentList.kt:268)"
                    );
                }
                // Shows the content list in the SUCCESS load state, holding one sample movie.
                ContentListKt.ContentListBody(
                    new StatisticsUiState(
                        LoadState.SUCCESS,
                        CollectionsKt.listOf(
                            // 8388352 (bits 8 to 22) defaults every argument from imageLabelResId
                            // on, so those take MovieUiModel's declared defaults.
                            new MovieUiModel(
                                0, 0, 0, "", "Movie title", "Artist name", "", new Date(), null, CollectionsKt.emptyList(), false, 0, 0, 0,
                                false, null, true, false, true, true, false, null, false
                            )
                        ),
                        507899
                    ),
                    null, null, null, null, null, null, null, null, composer, 0, 510
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            break; }
            // Index 9 lands here, as does any index the cases above do not list. So calling this
            // overload directly with such an index also draws the video-quality description.
            default: { if (((changed & 0xb)) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -148167032, changed, -1,
                        "jp.co.oblato.fenleno.settings.videoquality.ComposableSingletons$VideoQualitySettingsScreenKt.lambda-1.<anonymous> (VideoQualitySettingsScreen.kt:33)"
                    );
                }
                TextKt.Text__4IGK_g(
                    StringResources_androidKt.stringResource(R.string.video_quality_settings_description, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            break; }
        }
    }

    /**
     * One shared instance per index, 0 through 18. The names are labels only; the behavior comes
     * from the index.
     */
    public static final IndexedLambda searchBottomSheetLambda = new IndexedLambda(0);
    public static final IndexedLambda groupListLambda = new IndexedLambda(1);
    public static final IndexedLambda movieListLambda = new IndexedLambda(2);
    public static final IndexedLambda userItemLambda = new IndexedLambda(3);
    public static final IndexedLambda settingsVersionLambda = new IndexedLambda(4);
    public static final IndexedLambda settingsVersionTextLambda = new IndexedLambda(5);
    public static final IndexedLambda settingsToggleLambda = new IndexedLambda(6);
    public static final IndexedLambda darkModeLambda = new IndexedLambda(7);
    public static final IndexedLambda contentListLambda = new IndexedLambda(8);
    public static final IndexedLambda videoQualityLambda = new IndexedLambda(9);
    /**
     * Indexes 10 to 18 are reached through invoke(Object, Object) as folds over coroutine context
     * elements.
     */
    public static final IndexedLambda joinNamesLambda = new IndexedLambda(10);
    public static final IndexedLambda plusElementLambda = new IndexedLambda(11);
    public static final IndexedLambda coroutinePlusLambda = new IndexedLambda(12);
    public static final IndexedLambda booleanLambda = new IndexedLambda(13);
    public static final IndexedLambda equalsLambda = new IndexedLambda(14);
    public static final IndexedLambda incrementLambda = new IndexedLambda(15);
    public static final IndexedLambda countThreadLocalLambda = new IndexedLambda(16);
    public static final IndexedLambda findThreadLocalLambda = new IndexedLambda(17);
    public static final IndexedLambda threadContextLambda = new IndexedLambda(18);
}
