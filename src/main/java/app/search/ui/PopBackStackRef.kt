/*
 * Adapts `NavController.popBackStack` into a no-argument callback and discards its Boolean result.
 */
package app.search.ui

import androidx.navigation.NavController

class PopBackStackRef(
    private val controller: NavController
) : () -> Unit {

    override fun invoke() {
        controller.popBackStack()
    }
}
