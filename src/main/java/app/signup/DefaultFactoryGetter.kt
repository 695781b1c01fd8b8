package app.signup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the default view model factory of [activity]. */
class DefaultFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * The factory is read from the activity on every call instead of being cached.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
