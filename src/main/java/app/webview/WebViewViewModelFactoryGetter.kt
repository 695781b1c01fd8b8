/*
 * No-argument function that returns the activity's default ViewModel factory each time it is
 * invoked.
 */
package app.webview

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class WebViewViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
