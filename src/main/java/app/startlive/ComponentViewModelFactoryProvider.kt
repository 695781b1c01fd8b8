/*
 * Returns the activity's default ViewModel factory, which is read again on each call.
 */
package app.startlive

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentViewModelFactoryProvider(
    val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
