/*
 * Draws the body of the live-archive detail screen inside the padding its scaffold hands in. Each
 * time it runs it looks up the nearest ViewModelStoreOwner and gets a LorneMexViewModel2 from it.
 * It then hosts an animated navigation graph that starts at "update_live_archive" and fills the
 * available space. The graph is built by EventDetailLambda from the actions, the controller, that
 * view model and onBack. All three fields are fixed at construction and only passed on.
 */
package app.garrozo;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;
import app.navigation.CoreNavigator;
import app.ui.compose.AnimatedNavHostKt;
import eventdetail.EventDetailLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LorneMexDetailBodyContent implements Function3<PaddingValues, Composer, Integer, Unit> {
    public final NavHostController navController;
    public final CoreNavigator actions;
    public final Function0<Unit> onBack;

    public LorneMexDetailBodyContent(NavHostController navController, CoreNavigator actions, Function0<Unit> onBack) {
        this.navController = navController;
        this.actions = actions;
        this.onBack = onBack;
    }

    @Override
    public Unit invoke(PaddingValues paddingValues, Composer composer, Integer changedBoxed) {
        int changed = changedBoxed;
        int dirty = changed;
        // When the caller's flags for paddingValues are all zero, it has not said whether the
        // padding changed, so the composer is asked: 4 marks it changed, 2 marks it the same as
        // last time.
        if ((changed & 0x0000_000E) == 0) {
            dirty |= composer.changed(paddingValues) ? 4 : 2;
        }
        // The body is skipped only when the composer is allowed to skip and the flags report no
        // change; otherwise it runs in full.
        if ((dirty & 0x0000_005B) != 0x12 || !composer.getSkipping()) {
            // Tracing is recorded only while a trace is running, and each start is paired with the
            // traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1_386_642_423,
                    changed,
                    -1,
                    "jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailNavHost.<anonymous>.<anonymous> (LorneMexDetailNavHost.kt:82)"
                );
            }
            // Without an owner there is nowhere to keep the view model, so composition stops with
            // an exception rather than going on without one.
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // The owner's default creation extras are used when it offers them; otherwise empty
            // extras are passed.
            CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
            // No key and no factory are given, so the owner's store keeps one instance per class,
            // and the same view model comes back on every recomposition.
            LorneMexViewModel2 lorneMexViewModel = ViewModelKt.viewModel(
                LorneMexViewModel2.class,
                viewModelStoreOwner,
                null,
                null,
                extras,
                composer,
                36936,
                0
            );

            // The size fill is applied before the padding, so the graph takes the whole area but
            // its content stays inside the scaffold's bars.
            AnimatedNavHostKt.AnimatedNavHost(
                navController,
                "update_live_archive",
                PaddingKt.padding(
                    SizeKt.fillMaxSize(Modifier.Companion, 1f),
                    paddingValues),
                null,
                null,
                new EventDetailLambda(
                    actions,
                    navController,
                    lorneMexViewModel,
                    onBack
                ),
                composer,
                0x38,
                0b11000
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // When skipping, the output of the previous composition is kept unchanged.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
