/*
 * Returns the wrapped activity's default ViewModelProvider.Factory on every invoke, for use
 * wherever a zero-argument factory supplier is required.
 */
package app.sing.preview

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * ViewModel生成時のFactoryを提供するクラス
 */
class DefaultFactoryProviderAlt(
    val activity: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
