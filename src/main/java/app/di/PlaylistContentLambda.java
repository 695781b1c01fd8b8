/*
 * Builds the playlist screen's Compose content in two layers that share one activity. The outer
 * layer puts FenlenoTheme around a remembered inner instance, and the inner layer hands the
 * activity's navigator and an action reference to PlaylistNavHost. Both layers follow the same
 * skip rule. When Compose reports no change and the composer may skip, they keep their previous
 * output instead of recomposing.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.FenlenoThemeKt;
import jp.co.oblato.fenleno.playlist.PlaylistActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navhost.CardComposables;

/**
 * Content lambdas of [PlaylistActivity]'s `onCreate`: case 0 shows the playlist navigation
 * host, any other case wraps case 0 in the app theme.
 */
public final class PlaylistContentLambda implements Function2<Composer, Integer, Unit> {
    public final PlaylistActivity activity;
    public final int caseIndex;

    public PlaylistContentLambda(PlaylistActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    /** The activity's setContent lambda: the themed case. */
    public PlaylistContentLambda(PlaylistActivity activity) {
        // A caseIndex of 1 takes the default branch, since every value except 0 selects the themed
        // layer.
        this(activity, 1);
    }

    @Override
    public Unit invoke(Composer composer, Integer changedBoxed) {
        // Unboxing the Integer would throw if Compose passed null.
        int changed = changedBoxed;
        switch (caseIndex) {
            case 0: {
                // The body runs unless the changed flags report unchanged input and the composer
                // is skipping. Traces are recorded only while tracing is active.
                if ((changed & 0b1011) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(883879166, changed, -1,
                        "jp.co.oblato.fenleno.playlist.PlaylistActivity.onCreate.<anonymous>.<anonymous> (PlaylistActivity.kt:30)");

                    CardComposables.PlaylistNavHost(activity.getAppNavigator(), new PlaylistActionRef(activity, 0), composer, 0b1000);

                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                } else {
                    // Skipping jumps past this group, so the host drawn earlier stays on screen.
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                if ((changed & 0b1011) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1501692070, changed, -1,
                        "jp.co.oblato.fenleno.playlist.PlaylistActivity.onCreate.<anonymous> (PlaylistActivity.kt:29)");

                    // composableLambda remembers the inner content under the same key that case 0
                    // traces with, so recompositions reuse one lambda instead of allocating a new
                    // one each time.
                    FenlenoThemeKt.FenlenoTheme(false, (Function2) ComposableLambdaKt.composableLambda(composer, 883879166, true, new PlaylistContentLambda(activity, 0)), composer, 0x30, 0x01);

                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
