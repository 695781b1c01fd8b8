/*
 * A no-argument function that reads the default ViewModelProvider.Factory from the activity at
 * call time rather than at construction.
 */
package app.dialog.followmessage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DefaultViewModelFactoryProvider(val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory>, Lambda<ViewModelProvider.Factory>(0) {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
