/*
 * Supplies the activity's default ViewModel factory on demand, for code that expects a function
 * returning a factory.
 */
package app.profile.coinhistory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    val factory = activity.defaultViewModelProviderFactory
    return factory
  }
}
