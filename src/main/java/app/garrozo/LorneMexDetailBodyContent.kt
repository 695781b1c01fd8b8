package app.garrozo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.ui.compose.AnimatedNavHost
import eventdetail.EventDetailLambda
import app.navigation.CoreNavigator

/**
 * Scaffold body for the live-archive detail host. It lays the nav host out inside the scaffold's
 * padding.
 */
class LorneMexDetailBodyContent(
    val navController: NavHostController,
    val actions: CoreNavigator,
    val onBack: () -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {

    override operator fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // If the caller passed no change information for paddingValues, it is compared with the
        // stored value. 4 marks it changed and 2 marks it unchanged.
        if ((changed and 0x0000_000E) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // Skipped only when the padding is unchanged and the composer allows skipping.
        if ((dirty and 0x0000_005B) != 0x12 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1_386_642_423,
                    changed,
                    -1,
                    "jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailNavHost.<anonymous>.<anonymous> (LorneMexDetailNavHost.kt:82)"
                )
            }
            // Throws IllegalStateException with this message when composed outside any ViewModel
            // store owner.
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // Owners with a default factory supply their own creation extras, such as saved-state
            // arguments. Other owners get empty extras.
            val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            // Scoped to the enclosing owner rather than a nav entry, so every destination in this
            // host shares one instance.
            val lorneMexViewModel: LorneMexViewModel2 = viewModel(
                LorneMexViewModel2::class.java,
                viewModelStoreOwner,
                null,
                null,
                extras
            )

            // Starts on "update_live_archive". The route strings registered here must match the
            // ones TopBarContent switches on, or the bar shows no title.
            AnimatedNavHost(
                navController,
                "update_live_archive",
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                null,
                null,
                EventDetailLambda(
                    actions,
                    navController,
                    lorneMexViewModel,
                    onBack
                ),
                composer,
                0x38,
                0b11000
            )
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
