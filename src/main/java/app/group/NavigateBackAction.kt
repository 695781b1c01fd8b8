/*
 * A back action that calls fallback when the NavHostController cannot go back. Indexes 1 and 2 use
 * navigateUp, and every other index uses popBackStack.
 */
package app.group

import androidx.navigation.NavHostController

class NavigateBackAction(private val navController: NavHostController, private val fallback: () -> Unit, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> if (!navController.popBackStack()) fallback.invoke()
            1, 2 -> if (!navController.navigateUp()) fallback.invoke()
            else -> if (!navController.popBackStack()) fallback.invoke()
        }
    }
}
