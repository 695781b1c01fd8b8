package app.search.ui

import androidx.navigation.NavController
import kotlin.jvm.internal.AdaptedFunctionReference

class PopBackStackRef(
    controller: NavController
) : AdaptedFunctionReference(
    0,
    controller,
    NavController::class.java,
    "popBackStack",
    "popBackStack()Z",
    8
), Function0<Unit> {

    /**
     * The Boolean result of popBackStack is dropped, even when nothing was popped.
     */
    override fun invoke() {
        val navController = this.receiver as NavController
        navController.popBackStack()
    }
}
