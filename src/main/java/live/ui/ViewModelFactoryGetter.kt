package live.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// single direct call to a method returning the ViewModel factory
class ViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory { override fun invoke() = activity.defaultViewModelProviderFactory }
