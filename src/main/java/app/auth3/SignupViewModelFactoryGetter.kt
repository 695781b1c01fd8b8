/*
 * No-argument function that returns the activity's default ViewModel factory each time it is
 * invoked.
 */
package app.auth3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SignupViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
