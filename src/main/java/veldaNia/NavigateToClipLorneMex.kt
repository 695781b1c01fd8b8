/*
 * Callback that, when invoked, navigates the held NavController to the "clip_live_archive" route.
 */
package veldaNia

import androidx.navigation.NavController

internal class NavigateToClipLorneMex(
    private val navController: NavController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate("clip_live_archive")
    }

}
